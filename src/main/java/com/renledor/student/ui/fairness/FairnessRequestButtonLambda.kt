/*
 * Holds one shared composable with a RowScope receiver, so it runs only inside a Row-based slot,
 * laying out a send icon, an 8dp gap and a bold 16sp label.
 */
package com.renledor.student.ui.fairness

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class FairnessRequestButtonLambda {

    companion object {
        /**
         * The icon's null description leaves the label as the only text screen readers announce.
         */
        val INSTANCE: @Composable RowScope.() -> Unit = {
            Icon(Icons.Outlined.Send, null, tint = Color.White)
            Spacer(Modifier.width(8.dp))
            Text("Request a Change", fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }
}
