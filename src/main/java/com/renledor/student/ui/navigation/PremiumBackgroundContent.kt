/*
 * Draws the frozen-account screen as one centered column with a warning, the student's ID, either
 * one card per pending invite or a spinner with a waiting message, and a sign-out button. The
 * invite list arrives as a Compose State, so reading its value here ties the screen to it, and the
 * column recomposes whenever the list changes. Each Accept button and the Sign Out button get
 * callable objects built from the view model instead of inline lambdas. Sign-out goes through
 * SignOutAction, which asks the view model to sign out and runs onSignOut from its completion
 * callback.
 */
package com.renledor.student.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.renledor.core.ui.components.FluidGlassCard
import com.renledor.network.data.InviteUiState

/**
 * Declared on BoxScope, so it can only be called inside a Box's content lambda; the Column fills
 * that Box and centers its children both ways.
 */
@Composable
fun BoxScope.PremiumBackgroundContent(
    sixDigitId: String,
    invites: State<List<InviteUiState>>,
    viewModel: StudentDashboardViewModel,
    onSignOut: () -> Unit
) {
    Column(
            modifier =
                    Modifier.fillMaxSize()
                            .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
                text = "Account Frozen",
                style = MaterialTheme.typography.headlineLarge,
                color = MaterialTheme.colorScheme.error
        )
        Spacer(
                modifier =
                        Modifier.height(16.dp)
        )
        Text(
                text =
                        "You must link a parent account within 24 hours to continue using RenleDor.",
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onBackground
        )
        // sixDigitId is shown exactly as passed in; nothing here checks that it has six digits or
        // is non-empty.
        Text(
                text = "Your 6-Digit ID: $sixDigitId",
                style = MaterialTheme.typography.headlineMedium,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold
        )
        Spacer(
                modifier =
                        Modifier.height(4.dp)
        )
        Text(
                text = "Share this 6-digit ID with your Parent or Teacher so they can send an invite.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onBackground
        )
        Spacer(
                modifier =
                        Modifier.height(32.dp)
        )

        // Read once into a local so the empty check and the loop below see the same list within
        // one composition.
        val currentInvites = invites.value
        // An empty list counts as still waiting, so the spinner and message replace the heading
        // and cards; there is no separate no-invites state.
        if (currentInvites.isNotEmpty()) {
            Text(
                    text = "Pending Invites:",
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onBackground
            )
            Spacer(
                    modifier =
                            Modifier.height(8.dp)
            )
            // One FluidGlassCard per invite, in list order; duplicate entries show as duplicate
            // cards because nothing here filters them.
            currentInvites.forEach { invite ->
                FluidGlassCard(
                        Modifier.fillMaxWidth()
                                .padding(
                                        vertical = 4.dp
                                )
                ) {
                    Row(
                            modifier =
                                    Modifier.padding(
                                                    16.dp
                                            )
                                            .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement =
                                    Arrangement.SpaceBetween
                    ) {
                        // Name and UID stack on the left, and SpaceBetween in the Row pushes the
                        // Accept button to the right edge.
                        Column {
                            Text(
                                    text = "Invite from ${invite.requesterName}"
                            )
                            Text(
                                    text = "UID: ${invite.requesterUid}",
                                    style =
                                            MaterialTheme.typography
                                                    .bodySmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                        // A fresh AcceptInviteAction is built for this invite on each
                        // recomposition and used as the click handler, so each button is bound to
                        // its own card's invite.
                        Button(onClick = AcceptInviteAction(invite, viewModel)) {
                            Text("Accept")
                        }
                    }
                }
            }
        } else {
            // The spinner is indeterminate: it signals waiting while the list is empty, not
            // progress toward a result.
            CircularProgressIndicator(
                    modifier = Modifier.size(24.dp)
            )
            Spacer(
                    modifier =
                            Modifier.height(8.dp)
            )
            Text(
                    text = "Waiting for invites...",
                    color = MaterialTheme.colorScheme.onBackground
            )
        }

        Spacer(
                modifier =
                        Modifier.height(32.dp)
        )
        // A transparent container color draws this button without a filled background, unlike the
        // Accept buttons.
        Button(
                onClick = SignOutAction(viewModel, onSignOut),
                colors =
                        ButtonDefaults.buttonColors(
                                containerColor = Color.Transparent
                        )
        ) { Text("Sign Out") }
    }
}
