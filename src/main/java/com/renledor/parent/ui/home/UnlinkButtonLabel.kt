/*
 * Row-scoped label composable that draws the given text as a plain Text.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.UnlinkButtonLabel(text: String) {
    Text(text)
}
