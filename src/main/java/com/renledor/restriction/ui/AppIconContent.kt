/*
 * Shows the restricted app's icon centered in a box, with a lock icon as the fallback when no
 * bitmap is given.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

internal class AppIconContent(
    private val appIcon: ImageBitmap?,
    private val appName: String,
    private val primaryAccent: Color,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            // A non-null bitmap is drawn at 58 dp with 14 dp rounded corners, scaled to fit, and
            // uses the app name as its accessibility description.
            if (appIcon != null) {
                Image(
                    bitmap = appIcon,
                    contentDescription = appName,
                    modifier = Modifier.size(58.dp).clip(RoundedCornerShape(14.dp)),
                    contentScale = ContentScale.Fit
                )
            } else {
                // With no bitmap, a smaller 42 dp lock glyph tinted with the accent color stands
                // in and is described as locked, so the app name goes unused.
                Icon(
                    imageVector = Icons.Filled.Lock,
                    contentDescription = "Locked",
                    modifier = Modifier.size(42.dp),
                    tint = primaryAccent
                )
            }
        }
    }
}
