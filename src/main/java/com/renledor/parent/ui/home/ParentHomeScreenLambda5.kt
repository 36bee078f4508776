/*
 * Holds row content with the plain label "Cancel", and lambda#2 and lambda#9 render the same text.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentHomeScreenLambda5 {
    @JvmField
    val `lambda#5`: @Composable RowScope.() -> Unit = { Text("Cancel") }
}
