/*
 * Holds a composable showing the plain label "Unlink Student".
 */
package com.renledor.parent.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentHomeScreenLambda6 {
    @JvmField
    val `lambda#6`: @Composable () -> Unit = { Text("Unlink Student") }
}
