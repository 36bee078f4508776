/*
 * Builds the content for a row-shaped slot: an 18 dp send icon, an 8 dp gap, then a semibold
 * "Submit Report" label in the theme's titleMedium style.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object QuestionReportBottomSheetLambda6 {
    /**
     * The RowScope receiver means this lambda can only run inside a Row-like parent, which places
     * the three children side by side in order. The icon and text share one dark color, so they
     * read as one label.
     */
    @JvmField
    val instance: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Send,
            contentDescription = "Send",
            modifier = Modifier.size(18.dp),
            tint = Color(0xFF060911),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "Submit Report",
            color = Color(0xFF060911),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
