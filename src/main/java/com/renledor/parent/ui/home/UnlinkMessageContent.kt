/*
 * Shows the unlink confirmation text, naming the child with the childName given at construction.
 */
package com.renledor.parent.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class UnlinkMessageContent(private val childName: String) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Text("Are you sure you want to unlink $childName? This will remove them from your dashboard.")
    }
}
