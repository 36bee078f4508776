/*
 * Holds a column for "Pause Apps" with the subtitle "Emergency lock": a 22 dp outlined lock icon
 * in its own fixed tint, then a bold white 14 sp title and a labelSmall subtitle, with 6 dp
 * between the children.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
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
 * Layout, sizes and the subtitle color match lambda#20, lambda#22 and lambda#23, so only the icon,
 * its tint and the two texts differ among them.
 */
internal object ParentHomeScreenLambda21 {
    @JvmField
    val `lambda#21`: @Composable () -> Unit = { Column(verticalArrangement = Arrangement.spacedBy(6.dp)) { Icon(Icons.Outlined.Lock, null, Modifier.size(22.dp), Color(4294286859L)); Text("Pause Apps", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold); Text("Emergency lock", color = Color(4287931320L), style = MaterialTheme.typography.labelSmall) } }
}
