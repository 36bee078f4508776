/*
 * Renders a rewards wallet that shows the student's focus-credit balance and lets them spend
 * credits on timed breaks. StudentRewardsScreen collects the balance and the parent-assigned
 * rewards from its view model, then draws a balance card, four built-in break options and, when
 * present, the custom rewards, each through RewardItem. Every Unlock tap goes through one shared
 * handler that asks the view model to redeem and reacts to the boolean result with haptics, a
 * toast and, if overlay permission is granted, a floating break timer. RewardItem only compares
 * balance with cost for display and never redeems anything itself.
 */
package com.renledor.student.ui.rewards

import android.provider.Settings
import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.liquidGlass
import com.renledor.core.ui.util.rememberHapticFeedback
import com.renledor.restriction.overlay.MicroBreakOverlayService

/**
 * Draws one reward card. The Unlock button appears only when isLocked is false and the balance
 * covers the cost; every other case shows the same lock icon. Callers here pass isLocked as
 * balance < credits, so both conditions agree: with balance 35 and cost 40, the cost text turns
 * red and the lock shows.
 */
@Composable
fun RewardItem(
    title: String,
    credits: Int,
    balance: Int,
    isLocked: Boolean = false,
    onRedeem: () -> Unit
) {
    // An equal balance counts as affordable, so a balance of 40 with a cost of 40 gives true.
    val canAfford = balance >= credits
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .liquidGlass(RoundedCornerShape(24.dp))
            .padding(20.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the text column all the leftover width, which keeps the button or
            // icon pinned to the right edge even with long titles.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(4.dp))
                // The cost text uses the error color whenever the balance falls short,
                // independently of isLocked.
                Text("$credits Credits", color = if (canAfford) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelLarge)
            }
            // The nesting gives isLocked priority: a locked item shows the lock even when
            // canAfford is true.
            if (!isLocked) {
                if (canAfford) {
                    Button(
                        onClick = onRedeem,
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primaryContainer, contentColor = MaterialTheme.colorScheme.onPrimaryContainer)
                    ) { Text("Unlock") }
                } else {
                    Icon(Icons.Outlined.Lock, "Locked", tint = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            } else {
                Icon(Icons.Outlined.Lock, "Locked", tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

@Composable
fun StudentRewardsScreen(viewModel: StudentRewardsViewModel = hiltViewModel()) {
    // Each emission recomposes the screen, and this one value drives the header number plus every
    // item's balance and lock state.
    val focusCredits by viewModel.focusCredits.collectAsState()
    val customRewards by viewModel.customRewards.collectAsState()

    PremiumBackground {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            Text("Rewards Wallet", color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
            
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .liquidGlass(RoundedCornerShape(32.dp))
                    .padding(24.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(Icons.Outlined.Star, "Credits", modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary)
                    Spacer(Modifier.height(8.dp))
                    // Keyed on the balance, so each change cross-fades the old number out and the
                    // new one in, both over 300 ms at the same time.
                    AnimatedContent(
                        targetState = focusCredits,
                        transitionSpec = {
                            fadeIn(animationSpec = tween(300), initialAlpha = 0f) togetherWith
                            fadeOut(animationSpec = tween(300))
                        },
                        label = "CreditsAnimation"
                    ) { targetValue ->
                        Text("$targetValue", color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.displayLarge)
                    }
                    Text("Available Balance", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyLarge)
                }
            }
            
            Text("⚡ Timed Micro-Breaks", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Medium)
            
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // Both values are read in composition so the handler below can capture them,
                // because the redeem callback runs outside composition.
                val context = LocalContext.current
                val engine = rememberHapticFeedback()
                
                // This handler is shared by the built-in and parent-assigned lists. Whether the
                // credits suffice is decided inside redeemReward, and this lambda only reacts to
                // the success flag it receives. The minutes value is used only on success, to size
                // the floating timer.
                val handleRedeem = { title: String, credits: Int, minutes: Int ->
                    viewModel.redeemReward(title, credits) { success ->
                        if (success) {
                            // Success feedback
                            engine.performSuccess()
                            // This toast and the success haptic fire before the permission check,
                            // so they appear even when no timer is started.
                            Toast.makeText(context, "Unlocked $title! Floating timer active.", Toast.LENGTH_LONG).show()
                            
                            // Activate Floating Timer if overlay permission is granted
                            if (Settings.canDrawOverlays(context)) {
                                // The service is started only when the app may draw overlays.
                                // Without that permission, the redemption still completes and no
                                // timer runs. The second argument is the literal "*GLOBAL*" as
                                // written.
                                MicroBreakOverlayService.startBreak(
                                    context,
                                    "*GLOBAL*",
                                    title,
                                    minutes
                                )
                            }
                        } else {
                            // Haptic Error buzz
                            engine.performError()
                            // The failure path uses a shorter toast and an error haptic, and it
                            // starts no timer.
                            Toast.makeText(context, "Not enough Focus Credits to unlock $title.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                // Each Triple holds a title, a credit cost and a break length in minutes. For
                // example, the gaming unlock costs 40 credits for 30 minutes. List order is
                // display order.
                val options = listOf(
                    Triple("🎮 Gaming Unlock (30 min)", 40, 30),
                    Triple("▶️ Entertainment & Video (45 min)", 50, 45),
                    Triple("📱 Social Apps (20 min)", 30, 20),
                    Triple("⚡ Quick Refresh Break (15 min)", 20, 15)
                )

                // The Triple is destructured per item, and each onRedeem closure captures that
                // item's own title, cost and minutes.
                options.forEach { (title, credits, minutes) ->
                    RewardItem(
                        title = title,
                        credits = credits,
                        balance = focusCredits,
                        isLocked = focusCredits < credits,
                        onRedeem = { handleRedeem(title, credits, minutes) }
                    )
                }

                // The section header and the custom items appear only when at least one
                // parent-assigned reward exists. Only title and creditsRequired are read from each
                // one, and every custom reward gets a fixed 30-minute break.
                if (customRewards.isNotEmpty()) {
                    Spacer(Modifier.height(8.dp))
                    Text("👨‍👩‍👧 Parent Assigned Rewards", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Medium)
                    customRewards.forEach { reward ->
                        RewardItem(
                            title = reward.title,
                            credits = reward.creditsRequired,
                            balance = focusCredits,
                            isLocked = focusCredits < reward.creditsRequired,
                            onRedeem = { 
                                handleRedeem(reward.title, reward.creditsRequired, 30) // default minutes for custom
                            }
                        )
                    }
                }
            }
        }
    }
}
