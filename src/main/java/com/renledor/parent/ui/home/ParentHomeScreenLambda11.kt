/*
 * Holds a composable that renders the hint text for a reward title, with the example included in
 * the same string.
 */
package com.renledor.parent.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentHomeScreenLambda11 {
    @JvmField
    val `lambda#11`: @Composable () -> Unit = { Text("Reward Title (e.g., Pizza Night)") }
}
