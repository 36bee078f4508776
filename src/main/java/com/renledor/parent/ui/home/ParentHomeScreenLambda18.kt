/*
 * Holds row content with the label "Deny" in a fixed color literal, and lambda#19 is identical to
 * it, color included.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ParentHomeScreenLambda18 {
    @JvmField
    val `lambda#18`: @Composable RowScope.() -> Unit = { Text("Deny", color = Color(4294922834L)) }
}
