/*
 * Draws a confirmation card that asks the user whether to end the current study session and shows
 * the whole minutes focused so far. The caller owns every piece of state. The card only reads
 * elapsedSeconds for its message and hands the state holders on to two click actions. The outlined
 * button wraps showWrapUpDialog in a HideDialogAction. The filled button gets a
 * StopStudySessionAction that holds the context, elapsed time, dialog flag, haptics, settings,
 * onComplete callback and coroutine scope, and what happens on that click is decided inside that
 * action type rather than here.
 */
package com.renledor.student.ui.study

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renledor.database.manager.SettingsManager
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun WrapUpCardContent(
    isHighlighted: Boolean,
    elapsedSeconds: MutableLongState,
    showWrapUpDialog: MutableState<Boolean>,
    haptic: HapticFeedback,
    context: Context,
    scope: CoroutineScope,
    onComplete: () -> Unit,
    settingsManager: SettingsManager,
) {
    // One tint is shared by the card border, the badge fill and outline, and the end button, so
    // changing it restyles all of them together.
    val warning = Color(0xFFEF4444)

    // The background switches on isHighlighted, but the border is always the warning tint at half
    // alpha, whichever background is shown.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(24.dp),
        color = if (isHighlighted) Color(0xFF0F172A) else Color.White,
        shadowElevation = 16.dp,
        border = BorderStroke(1.5.dp, warning.copy(alpha = 0.5f))
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The clip comes before background so the 15% alpha fill is cut to the circle, and the
            // border is given CircleShape too so its outline matches the clipped edge.
            Box(
                modifier = Modifier
                    .size(54.dp)
                    .clip(CircleShape)
                    .background(warning.copy(alpha = 0.15f))
                    .border(1.dp, warning.copy(alpha = 0.5f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The glyph sits in the middle of the 54dp badge because of the Box's
                // contentAlignment.
                Text(
                    text = "\uD83D\uDED1",
                    fontSize = 26.sp
                )
            }

            Spacer(Modifier.height(14.dp))

            Text(
                text = "Wrap Up Study Session?",
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(Modifier.height(6.dp))

            // Reading longValue during composition makes the card recompose as the counter
            // changes. Integer division drops partial minutes, so 119 seconds shows 1, and
            // anything under 60 seconds shows 0.
            val elapsedMinutes = (elapsedSeconds.longValue / 60).toInt()
            val completionMessage = "You completed $elapsedMinutes focused minutes. Apps will be unlocked."
            Text(
                text = completionMessage,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )

            Spacer(Modifier.height(24.dp))

            // Both buttons take weight 1f, so they split the row width evenly after the 12dp gap
            // between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                OutlinedButton(
                    onClick = remember {
                        // remember has no keys, so this action is built once and keeps the first
                        // showWrapUpDialog passed in. A different state holder passed on a later
                        // recomposition would not reach this button. It closes the dialog.
                        HideDialogAction(
                            showWrapUpDialog
                        )
                    },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    content = ActiveStudyScreenComposables.keepFocusingButtonContent
                )
                // Unlike the dismiss action, this action is not remembered, so a new one is built
                // on every recomposition with the current arguments, including the latest
                // showWrapUpDialog and onComplete.
                Button(
                    onClick = StopStudySessionAction(
                        context,
                        elapsedSeconds,
                        showWrapUpDialog,
                        haptic,
                        settingsManager,
                        onComplete,
                        scope
                    ),
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = warning),
                    content = ActiveStudyScreenComposables.endNowButtonContent
                )
            }
        }
    }
}
