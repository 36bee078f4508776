/*
 * Holds row content with the plain label "Cancel", the third copy alongside lambda#2 and lambda#5.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentHomeScreenLambda9 {
    @JvmField
    val `lambda#9`: @Composable RowScope.() -> Unit = { Text("Cancel") }
}
