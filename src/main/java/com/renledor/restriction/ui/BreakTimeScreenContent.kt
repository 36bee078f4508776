/*
 * Two reusable composable lambdas: a status row with two short labels, and an icon-plus-text body
 * for a RowScope slot such as a Material3 Button's content.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * This is stored as a value rather than declared as a function, so callers invoke it or hand it to
 * a slot. The Row sets no width, so SpaceBetween only separates the labels when a caller gives the
 * Row extra width.
 */
val progressSavedContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colors are fixed opaque ARGB values, so unlike the typography they do not follow the
        // MaterialTheme color scheme.
        Text(
            "Progress Saved:",
            style = MaterialTheme.typography.bodySmall,
            color = Color(0xFF94A3B8)
        )
        // Bold overrides the weight that bodySmall supplies.
        Text(
            "100% Intact ✓",
            style = MaterialTheme.typography.bodySmall,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF00E5FF)
        )
    }
}

/**
 * The null contentDescription keeps the icon out of accessibility output, so the Text carries the
 * meaning. In a Row, the Spacer's width is the gap between the icon and the text.
 */
val resumeButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Outlined.Check, contentDescription = null, tint = Color.White)
    Spacer(Modifier.size(8.dp))
    Text("Resume Focus When Ready", fontWeight = FontWeight.Bold, fontSize = 15.sp)
}
