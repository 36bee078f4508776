/*
 * Holds row content with the plain label "Save Reward" in default text styling.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentHomeScreenLambda8 {
    @JvmField
    val `lambda#8`: @Composable RowScope.() -> Unit = { Text("Save Reward") }
}
