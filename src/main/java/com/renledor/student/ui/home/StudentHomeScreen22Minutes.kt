/*
 * Draws one minute label, such as "30m" for 30, in bold 13sp text, centred, with 10dp vertical
 * padding. A highlighted label is white, and any other label uses the theme's onSurface color.
 */
package com.renledor.student.ui.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun StudentHomeScreen22Minutes(minutes: Int, highlighted: Boolean) {
    Text(modifier = Modifier.padding(vertical = 10.dp), text = "${minutes}m", color = if (highlighted) Color.White else MaterialTheme.colorScheme.onSurface, fontSize = 13.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
}
