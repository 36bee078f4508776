/*
 * Holds a column for "App Rules": a 22 dp outlined lock icon, a bold white 14 sp title and the
 * subtitle "Restricted apps" in labelSmall. The three children are stacked with 6 dp between each
 * one.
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
 * The icon tint is the same literal as the badge in lambda#17, and the subtitle color literal is
 * shared with lambda#21 to lambda#23. The null description leaves the icon unannounced.
 */
internal object ParentHomeScreenLambda20 {
    @JvmField
    val `lambda#20`: @Composable () -> Unit = { Column(verticalArrangement = Arrangement.spacedBy(6.dp)) { Icon(Icons.Outlined.Lock, null, Modifier.size(22.dp), Color(4281908728L)); Text("App Rules", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold); Text("Restricted apps", color = Color(4287931320L), style = MaterialTheme.typography.labelSmall) } }
}
