/*
 * Holds row content with the plain label "Edit Settings", so it can only be invoked from a
 * RowScope.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentHomeScreenLambda7 {
    @JvmField
    val `lambda#7`: @Composable RowScope.() -> Unit = { Text("Edit Settings") }
}
