/*
 * Provides one shared row-scoped composable that draws a check icon followed by a bold white
 * "Return to Focus" label, built once in the object and reused wherever that row content is
 * passed.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object `ComposableSingletons$StudyHoursBlockScreenKt` {
    /**
     * The row places its children left to right: a 20 dp icon with no content description, so
     * accessibility services read only the label, then an 8 dp gap before the text.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Outlined.Check,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color.White
        )
        Spacer(Modifier.width(8.dp))
        Text(
            "Return to Focus",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
