/*
 * Holds a column for "Analytics" over "Study trends": a 22 dp filled info icon, a bold white 14 sp
 * title and a labelSmall subtitle, spaced 6 dp apart.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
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
 * The icon tint is the same literal as the lock icon in lambda#1. The subtitle color matches
 * lambda#20, lambda#21 and lambda#23, and the icon has no content description.
 */
internal object ParentHomeScreenLambda22 {
    @JvmField
    val `lambda#22`: @Composable () -> Unit = { Column(verticalArrangement = Arrangement.spacedBy(6.dp)) { Icon(Icons.Filled.Info, null, Modifier.size(22.dp), Color(4278248959L)); Text("Analytics", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold); Text("Study trends", color = Color(4287931320L), style = MaterialTheme.typography.labelSmall) } }
}
