/*
 * Draws the blocked-app screen as one centered column: a pulsing icon badge, a status chip, a
 * headline and an explanation, optional quick-pass and shortfall notices, a credit board, and then
 * the action buttons. All inputs come in through the constructor, and invoke reads them on each
 * composition. isDailyLimitExceeded switches the wording. quickPassStatus chooses which notice
 * panel appears, and canAfford chooses both the shortfall notice and the button set. Click
 * handlers are built from hapticEngine plus a caller callback; the unlock handler shown below
 * plays haptics before calling onUnlockWithCredits.
 */
package com.renledor.restriction.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renledor.core.ui.components.SkeuoGlossButton
import com.renledor.core.ui.components.SkeuomorphicSkyPaperBoard
import com.renledor.core.ui.util.HapticEngine

// Content of the restricted app screen, shown inside its AnimatedVisibility
internal class RestrictedAppEarnScreenLambda412(
    private val primaryAccent: Color,
    private val isDailyLimitExceeded: Boolean,
    private val appName: String,
    private val dailyLimitMinutes: Int,
    private val quickPassStatus: String?,
    private val primaryGold: Color,
    private val canAfford: Boolean,
    private val primaryEmerald: Color,
    private val pulseScale: State<Float>,
    private val appIcon: ImageBitmap?,
    private val onCancelQuickPass: () -> Unit,
    private val selectedDuration: MutableState<Int>,
    private val creditsRequired: Int,
    private val creditsAvailable: Int,
    private val maxUnlockMinutes: Int,
    private val hapticEngine: HapticEngine,
    private val onUnlockWithCredits: () -> Unit,
    private val onEarnCredits: () -> Unit,
    private val showQuickPassDialog: MutableState<Boolean>,
    private val onCancel: () -> Unit,
) {
  /**
   * Declared as operator invoke, so an instance can be called like a composable function with the
   * visibility scope as its argument.
   */
  @Composable
  operator fun invoke(
    scope: AnimatedVisibilityScope,
  ) {
      Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Spacer(modifier = Modifier.height(12.dp))

        // Reading pulseScale.value here makes this box recompose whenever the animated value
        // changes. The glow, the icon tile and the lock badge scale together. Scale is a draw
        // transform, so layout still reserves 96dp; at 1.05 the badge draws about 100.8dp wide.
        Box(
          modifier = Modifier.size(96.dp).scale(pulseScale.value),
          contentAlignment = Alignment.Center,
        ) {
          // The 90dp glow sits behind the 80dp tile and shows 5dp on each side, fading from the
          // accent at 35% alpha to transparent.
          Box(
            modifier = Modifier.size(90.dp).clip(RoundedCornerShape(26.dp)).background(Brush.radialGradient(listOf(primaryAccent.copy(alpha=0.35f), Color.Transparent))),
          )

          // The same 22dp rounded shape goes to shadow and to Surface, so the accent-tinted shadow
          // follows the tile's corners instead of a square outline.
          Surface(
            modifier = Modifier.size(80.dp).shadow(elevation=14.dp, shape=RoundedCornerShape(22.dp), ambientColor=primaryAccent.copy(alpha=0.35f), spotColor=primaryAccent.copy(alpha=0.5f)),
            shape = RoundedCornerShape(22.dp),
            color = Color(0xFF0F172A),
            border = BorderStroke(1.5f.dp, Brush.verticalGradient(listOf(Color.White.copy(alpha=0.6f), primaryAccent.copy(alpha=0.4f), Color(0xFF0F172A)))),
          ) {
            // The 8dp padding leaves a 48dp area inside the 64dp box. The clip comes after the
            // padding, so it rounds the corners of that inner area.
            // Without an icon (package not installed or unnamed) the lock glyph stands in.
            if (appIcon != null) androidx.compose.foundation.Image(modifier=Modifier.size(64.dp).padding(8.dp).clip(RoundedCornerShape(14.dp)), bitmap=appIcon, contentDescription=appName, contentScale=androidx.compose.ui.layout.ContentScale.Fit)
            else AppIconContent(appIcon, appName, primaryAccent)()
          }

          // The badge is aligned to the bottom-end corner and then offset 4dp right and down, so
          // it overhangs the 96dp box. Shadow comes before clip so the shadow is not clipped away,
          // and border comes last so it draws over the gradient.
          Box(
            modifier = Modifier.size(32.dp).align(Alignment.BottomEnd).offset(x=4.dp, y=4.dp).shadow(elevation=6.dp, shape=CircleShape).clip(CircleShape).background(Brush.linearGradient(listOf(Color(0xFF0284C7), Color(0xFF0F172A)))).border(1.5f.dp, Color.White.copy(alpha=0.8f), CircleShape),
            contentAlignment = Alignment.Center,
          ) {
            Icon(imageVector=Icons.Filled.Lock, contentDescription="FocusShield", modifier=Modifier.size(16.dp), tint=Color.White)
          }
        }

        Spacer(modifier = Modifier.height(18.dp))

        // RoundedCornerShape(50) means 50 percent of the size, which gives a pill-shaped chip
        // whatever the label width.
        Surface(
          shape = RoundedCornerShape(50),
          color = Color(0xFF0B1324),
          border = BorderStroke(1.dp, Brush.horizontalGradient(listOf(primaryAccent.copy(alpha=0.5f), Color.White.copy(alpha=0.15f), primaryAccent.copy(alpha=0.5f))))
        ) {
          AccentStatusLabel(primaryAccent, isDailyLimitExceeded)()
        }

        Spacer(modifier = Modifier.height(14.dp))

        Text(
          text = if (isDailyLimitExceeded) "Daily Limit Reached" else "$appName is Protected",
          color = Color.White,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.headlineSmall,
        )

        Spacer(modifier = Modifier.height(6.dp))

        // dailyLimitMinutes is inserted as a number; for example, 30 reads as "30-minute limit".
        Text(
          text = if (isDailyLimitExceeded) "You have used your $dailyLimitMinutes-minute limit for $appName today. Unlock with Focus Credits or parent pass." else "$appName is paused to protect your deep focus. Solve a quick challenge or use Focus Credits to open.",
          modifier = Modifier.padding(horizontal = 12.dp),
          color = Color(0xFF94A3B8),
          lineHeight = 20.sp,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.bodyLarge,
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The status is matched as an exact, case-sensitive string. Only "PENDING" and "DENIED"
        // show a panel; null or any other value shows none, and the rest of the screen is
        // unchanged.
        if (quickPassStatus == "PENDING") {
          Surface(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            shape = RoundedCornerShape(18.dp),
            color = primaryGold.copy(alpha=0.15f),
            border = BorderStroke(1.dp, primaryGold.copy(alpha=0.5f)),
          ) {
            // The panel receives the shared selectedDuration state and the cancel callback rather
            // than copies of their values.
            QuickPassRequestedPanel(onCancelQuickPass, primaryGold, selectedDuration)()
          }
        } else if (quickPassStatus == "DENIED") {
          Surface(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            shape = RoundedCornerShape(18.dp),
            color = Color(0xFFEF4444).copy(alpha=0.15f),
            border = BorderStroke(1.dp, Color(0xFFEF4444).copy(alpha=0.5f)),
          ) {
            ComposableSingletonsRestrictedAppEarnScreen2.lambda1()
          }
        }

        // canAfford comes from the caller and is not computed here from creditsRequired and
        // creditsAvailable, so the caller keeps the flag and the two counts in agreement.
        if (!canAfford) {
          Surface(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            shape = RoundedCornerShape(16.dp),
            color = Color(0xFF451A03).copy(alpha=0.5f),
            border = BorderStroke(1.dp, Color(0xFFF59E0B).copy(alpha=0.6f)),
          ) {
            RestrictedAppEarnInsufficientCredits(creditsRequired, creditsAvailable)()
          }
        }

        // The board is shown in both affordability states; only its inner content varies with
        // canAfford.
        SkeuomorphicSkyPaperBoard(
          modifier = Modifier.fillMaxWidth(),
          panelShape = RoundedCornerShape(22.dp),
        ) {
          RestrictedAppEarnScreenLambdaSkeu(creditsRequired, creditsAvailable, canAfford, primaryEmerald, maxUnlockMinutes)
        }

        Spacer(modifier = Modifier.height(20.dp))

        // With enough credits, a gloss unlock button leads and a 52dp outlined earn button
        // follows. Otherwise the only credit action is a 56dp earn button with an emerald shadow.
        if (canAfford) {
          SkeuoGlossButton(
            onClick = RestrictedAppEarnScreenLambdaUnlock(hapticEngine, onUnlockWithCredits),
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(18.dp),
          ) {
            RestrictedAppEarnScreenLambdaUnlockLabel(appName)
          }

          Spacer(modifier = Modifier.height(12.dp))

          // Both branches build the earn handler from the same hapticEngine and onEarnCredits, so
          // earning behaves the same whichever layout shows.
          Surface(
            onClick = EarnCreditsClick(hapticEngine, onEarnCredits),
            shape = RoundedCornerShape(18.dp),
            color = primaryEmerald.copy(alpha=0.12f),
            border = BorderStroke(1.dp, primaryEmerald.copy(alpha=0.45f)),
            modifier = Modifier.fillMaxWidth().height(52.dp),
          ) {
            RestrictedAppEarnScreenLambdaEarnLabel(primaryEmerald)
          }
        } else {
          // The surface colour is transparent, so this button's look comes from the emerald shadow
          // and its content lambda.
          Surface(
            onClick = EarnCreditsClick(hapticEngine, onEarnCredits),
            shape = RoundedCornerShape(18.dp),
            color = Color.Transparent,
            modifier = Modifier.fillMaxWidth().height(56.dp).shadow(elevation=8.dp, shape=RoundedCornerShape(18.dp), ambientColor=primaryEmerald, spotColor=primaryEmerald),
          ) {
            ComposableSingletonsRestrictedAppEarnScreen4.lambda1()
          }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // The quick pass button appears in every state, even while a request is pending. It is
        // handed the showQuickPassDialog state itself so its click can change the flag.
        Surface(
          onClick = QuickPassRequestClick(hapticEngine, showQuickPassDialog),
          shape = RoundedCornerShape(18.dp),
          color = Color(0xFF1E1B4B).copy(alpha=0.6f),
          border = BorderStroke(1.dp, Color(0xFF818CF8).copy(alpha=0.4f)),
          modifier = Modifier.fillMaxWidth().height(50.dp)
        ) {
          ComposableSingletonsRestrictedAppEarnScreen5.lambda1()
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The content lambda receives the TextButton's row scope as this.
        TextButton(onClick= CancelClick(hapticEngine, onCancel), modifier = Modifier.padding(vertical=4.dp)) {
          ComposableSingletonsRestrictedAppEarnScreen6.lambda1(this)
        }
      }
  }
}

/**
 * The credit board: the balance box and the session-time box side by side, split by a thin rule.
 */
@Composable
private fun RestrictedAppEarnScreenLambdaSkeu(
    creditsRequired: Int,
    creditsAvailable: Int,
    canAfford: Boolean,
    primaryEmerald: Color,
    maxUnlockMinutes: Int,
) {
  // The two halves each take weight 1f, so they split the width the 1dp rule leaves after the 12dp
  // side padding.
  Row(
    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp, horizontal = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
      // The Box scope is passed along so the content can align itself within its half.
      RestrictedAppEarnCreditsBox(creditsRequired, creditsAvailable, canAfford)(this)
    }
    // The divider is 1dp wide and 56dp tall at 12% white. Its fixed height does not follow the
    // height of the boxes on either side.
    Box(modifier = Modifier.width(1.dp).height(56.dp).background(Color.White.copy(alpha = 0.12f)))
    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
      RestrictedAppEarnSessionTime(canAfford, primaryEmerald, maxUnlockMinutes)(this)
    }
  }
}

// Unlocking plays the unlock surge before the callback, like the quick pass confirm button.
private fun RestrictedAppEarnScreenLambdaUnlock(
    hapticEngine: HapticEngine,
    onUnlockWithCredits: () -> Unit,
): () -> Unit = {
  hapticEngine.performUnlockSurge()
  onUnlockWithCredits()
}

/**
 * The 56dp box sets the content height inside the gloss button, with the label centered in it.
 */
@Composable
private fun RestrictedAppEarnScreenLambdaUnlockLabel(appName: String) {
  Box(modifier = Modifier.fillMaxWidth().height(56.dp), contentAlignment = Alignment.Center) {
    Text(
      text = "Unlock $appName",
      color = Color.White,
      fontWeight = FontWeight.Bold,
      style = MaterialTheme.typography.titleMedium,
    )
  }
}

@Composable
private fun RestrictedAppEarnScreenLambdaEarnLabel(primaryEmerald: Color) {
  // fillMaxSize stretches to the 52dp surface around this label, which centers the text vertically
  // there.
  Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    Text(
      text = "Earn More Credits",
      color = primaryEmerald,
      fontWeight = FontWeight.SemiBold,
      style = MaterialTheme.typography.titleSmall,
    )
  }
}
