/*
 * Draws a duration chip's label, such as "15 mins", centered in a Box, with its color and font
 * weight chosen by the selected flag given at construction.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Suppress("ktlint:standard:function-naming")
internal class DurationChipLabel(
    private val mins: Int,
    private val selected: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            // The selected flag is fixed per instance, so a restyle needs a new instance; for mins
            // = 15 and selected = true this shows "15 mins" in white, semibold.
            Text(
                text = "$mins mins",
                color = if (selected) Color.White else Color(0xFF94A3B8),
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
