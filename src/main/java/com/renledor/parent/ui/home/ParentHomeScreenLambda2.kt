/*
 * Holds row content with the plain label "Cancel", identical to lambda#5 and lambda#9.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentHomeScreenLambda2 {
    @JvmField
    val `lambda#2`: @Composable RowScope.() -> Unit = { Text("Cancel") }
}
