/*
 * Shows three tappable cards, one per account role, on the shared premium background, and hands
 * the chosen role key to the caller. The list of role triples supplies both the card text and the
 * key passed on, so adding a role means adding one triple to it. Text colors switch on the theme
 * controller's dark flag, not on the Material color scheme.
 */
package com.renledor.auth.ui.roleselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.SkeuoCard
import com.renledor.core.ui.theme.LocalThemeController

/**
 * Picks the role an account is created for; onRoleSelected receives "student", "parent" or
 * "teacher", which the route turns into signup/<role>.
 */
@Composable
fun RoleSelectionScreen(onRoleSelected: (String) -> Unit) {
    // Read from the app's theme controller; every text color below picks one of two fixed values
    // from this flag.
    val isDark = LocalThemeController.current.isDarkTheme
    val haptics = LocalHapticFeedback.current
    // Each triple is role key, card title, card description; only the key leaves this screen, so
    // it must match what the caller's route expects.
    val roles = listOf(
        Triple("student", "I'm a Student", "Study, pass quizzes and earn focus credits for your apps."),
        Triple("parent", "I'm a Parent", "Link your child's account and set the screen-time rules."),
        Triple("teacher", "I'm a Teacher", "Run classes, set assignments and follow your students.")
    )
    PremiumBackground {
        // Scrolls vertically so all three cards stay reachable on short screens or at large font
        // scales.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Who is this account for?",
                style = MaterialTheme.typography.headlineSmall.copy(
                    color = if (isDark) Color.White else Color(0xFF0F172A),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Destructures each triple; cards appear in list order, student first.
            roles.forEach { (role, title, description) ->
                SkeuoCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .clickable {
                            // The feedback fires before the callback, so the user feels the tap
                            // even when the callback navigates away at once.
                            haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            // Passes the raw key, for example "parent", never the title.
                            onRoleSelected(role)
                        },
                    shape = RoundedCornerShape(20.dp)
                ) {
                    // The padding sits inside the card, and clickable is on the card's own
                    // modifier, so the padded area is part of the click target too.
                    Column(modifier = Modifier.padding(20.dp)) {
                        Text(
                            text = title,
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = if (isDark) Color.White else Color(0xFF0F172A),
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // The description sits 4 dp under the title and picks its own
                        // theme-dependent color.
                        Text(
                            text = description,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = if (isDark) Color(0xFF94A3B8) else Color(0xFF475569)
                            )
                        )
                    }
                }
            }
        }
    }
}
