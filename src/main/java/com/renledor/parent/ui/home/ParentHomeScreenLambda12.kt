/*
 * Holds a composable that emits nothing, so any slot given it stays empty.
 */
package com.renledor.parent.ui.home

import androidx.compose.runtime.Composable

internal object ParentHomeScreenLambda12 {
    @JvmField
    val `lambda#12`: @Composable () -> Unit = { }
}
