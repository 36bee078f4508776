/*
 * Holds two composable lambdas stored in top-level values, so every caller that passes one as
 * content gets the same instance. The first draws a card body from top to bottom: a header row
 * with a label and a score, a rounded bar filled to that score, and a row of three sub-scores. All
 * of these figures are literal constants and are not read from any state. The second is row
 * content for a button: a star icon, an 8 dp gap and a bold label.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Learning confidence card with a progress bar and the score breakdown. */
internal val learningConfidenceLambda: @Composable () -> Unit = {

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // SpaceBetween across the full width pushes the title to the left edge and the score to
        // the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            Text("Learning Confidence", color = Color.White, fontWeight = FontWeight.Bold)
            // The "91%" text and the bar's 0.91f progress are separate literals, so changing one
            // does not update the other; the green matches the bar colour.
            Text("91% (Strong)", color = Color(0xFF10B981), fontWeight = FontWeight.SemiBold)

        }

        // Progress is passed as a lambda that is read when the bar draws; 0.91f fills 91% of the
        // width, and 4 dp corners on an 8 dp height give fully rounded ends.
        LinearProgressIndicator(
            progress = { 0.91f },
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .clip(RoundedCornerShape(4.dp)),
            color = Color(0xFF10B981),
            trackColor = Color(0xFF334155)
        )

        // SpaceBetween leaves equal gaps between the three texts; the sub-scores are not combined
        // by any code into the 91% shown above.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text("Concept: 92%", color = Color(0xFF94A3B8), style = MaterialTheme.typography.bodySmall)
            Text("Reasoning: 86%", color = Color(0xFF94A3B8), style = MaterialTheme.typography.bodySmall)
            Text("Accuracy: 94%", color = Color(0xFF94A3B8), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** Content of the "View Rewards Store" button. */
internal val rewardsButtonLambda: @Composable RowScope.() -> Unit = {

    Icon(Icons.Outlined.Star, contentDescription = null, tint = Color.White)
    Spacer(Modifier.width(8.dp))
    Text("View Rewards Store", fontSize = 16.sp, fontWeight = FontWeight.Bold)

}
