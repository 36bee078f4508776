/*
 * Shows a preset reason string as a small chip label in a fixed light color, using the theme's
 * labelSmall style.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal class PresetChipLabel(
    private val preset: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The preset text is shown as given, with 8 dp of horizontal and 4 dp of vertical padding,
        // and the padding still applies when preset is empty.
        Text(
            text = preset,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color(0xFFCBD5E1),
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
