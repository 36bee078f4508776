/*
 * Draws a header row made of an outlined star icon, an 8dp gap and bold text, all centred
 * vertically. It extends RowScope, so it can only be called inside a parent Row, where it nests
 * its own row as a single child.
 */
package com.renledor.teacher.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.generateAssignmentContent() {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription makes accessibility services skip the icon, so only the text
        // beside it is read.
        Icon(imageVector = Icons.Outlined.Star, contentDescription = null)
        Spacer(modifier = Modifier.size(8.dp))
        Text("Generate Custom Assignment", fontWeight = FontWeight.Bold)
    }
}
