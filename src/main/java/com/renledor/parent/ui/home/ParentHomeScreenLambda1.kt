/*
 * Holds a composable that draws the outlined lock icon, announced to accessibility services as
 * "Lock Dashboard" and tinted with a fixed color literal that lambda#22 also uses.
 */
package com.renledor.parent.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ParentHomeScreenLambda1 {
    @JvmField
    val `lambda#1`: @Composable () -> Unit = { Icon(Icons.Outlined.Lock, "Lock Dashboard", tint = Color(4278248959L)) }
}
