/*
 * Holds a composable showing the plain label "Select Student".
 */
package com.renledor.parent.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentHomeScreenLambda3 {
    @JvmField
    val `lambda#3`: @Composable () -> Unit = { Text("Select Student") }
}
