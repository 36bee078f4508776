/*
 * Holds a composable showing the label "Cost (Focus Credits)" in default text style.
 */
package com.renledor.parent.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentHomeScreenLambda13 {
    @JvmField
    val `lambda#13`: @Composable () -> Unit = { Text("Cost (Focus Credits)") }
}
