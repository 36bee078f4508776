/*
 * Holds a composable showing the fixed label "Add Custom Reward" with default text styling.
 */
package com.renledor.parent.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentHomeScreenLambda10 {
    @JvmField
    val `lambda#10`: @Composable () -> Unit = { Text("Add Custom Reward") }
}
