/*
 * Holds a composable showing the fixed label "Paste Student ID".
 */
package com.renledor.parent.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentHomeScreenLambda14 {
    @JvmField
    val `lambda#14`: @Composable () -> Unit = { Text("Paste Student ID") }
}
