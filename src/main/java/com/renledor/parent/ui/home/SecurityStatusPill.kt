package com.renledor.parent.ui.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One status pill of the device security card: green with a check when the protection is on,
 * red with a cross when it is off.
 */
@Composable
internal fun SecurityStatusPill(label: String, enabled: Boolean) {
    val tint = if (enabled) Color(0xFF10B981) else Color(0xFFEF4444)
    Surface(
        shape = RoundedCornerShape(40.dp),
        color = tint.copy(alpha = 0.12f),
        border = BorderStroke(1.dp, tint.copy(alpha = 0.5f))
    ) {
        Text(
            text = (if (enabled) "✓ " else "✕ ") + label,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = tint,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
