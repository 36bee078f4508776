/*
 * Holds one shared composable lambda for a RowScope that lays out a date-range icon, an 8 dp gap
 * and bold export text.
 */
package com.renledor.parent.ui.analytics

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Content of the weekly PDF export button.
 */
object ComposableSingletonsAnalyticsScreen {
    /**
     * Built once as a val, so every use reuses the same lambda; the icon passes no content
     * description, leaving the text to name the action.
     */
    val exportButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.DateRange, null)
        Spacer(Modifier.width(8.dp))
        Text("Export Weekly PDF", fontWeight = FontWeight.Bold)
    }
}
