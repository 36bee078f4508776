/*
 * Holds a column for "PDF Report" over "Weekly progress": a 22 dp filled star icon, then a bold
 * white 14 sp title and a labelSmall subtitle, with 6 dp between the children.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Its icon tint literal appears in no other holder here, while the subtitle color and all sizes
 * match the other three columns.
 */
internal object ParentHomeScreenLambda23 {
    @JvmField
    val `lambda#23`: @Composable () -> Unit = { Column(verticalArrangement = Arrangement.spacedBy(6.dp)) { Icon(Icons.Filled.Star, null, Modifier.size(22.dp), Color(4279286145L)); Text("PDF Report", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold); Text("Weekly progress", color = Color(4287931320L), style = MaterialTheme.typography.labelSmall) } }
}
