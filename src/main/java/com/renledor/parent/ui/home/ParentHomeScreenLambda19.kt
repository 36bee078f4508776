/*
 * Holds the same "Deny" row label and color literal as lambda#18, so changing one leaves the other
 * as it is.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ParentHomeScreenLambda19 {
    @JvmField
    val `lambda#19`: @Composable RowScope.() -> Unit = { Text("Deny", color = Color(4294922834L)) }
}
