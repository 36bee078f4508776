package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Weight comes from FontWeight.Bold, and lambda#16 uses the same weight for its label.
 */
internal object ParentHomeScreenLambda15 {
    @JvmField
    val `lambda#15`: @Composable RowScope.() -> Unit = { Text("Link Child Account", fontWeight = FontWeight.Bold) }
}
