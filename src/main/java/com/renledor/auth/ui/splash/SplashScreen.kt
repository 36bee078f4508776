/*
 * Shows an animated splash with the logo and tagline while the auth view model checks for a saved
 * session, then routes once the session state settles. A one-time effect starts the fade and
 * scale-in and triggers the session check. A second effect, keyed on the collected auth state,
 * waits briefly and then picks the destination. A successful session goes to the dashboard
 * callback with its role, or with "paywall" when isTrialExpired reports an ended trial. Error,
 * idle and email-verification states go to the welcome screen.
 */
package com.renledor.auth.ui.splash

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.auth.ui.AuthState
import com.renledor.auth.ui.AuthViewModel
import com.renledor.core.ui.components.RenleDorLogo
import com.renledor.core.ui.components.PremiumBackground
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.delay

@Composable
fun SplashScreen(
    onNavigateToWelcome: () -> Unit,
    onNavigateToDashboard: (String) -> Unit,
    viewModel: AuthViewModel = hiltViewModel()
) {
    // Drives both animation targets and gates the routing effect, so a state seen before the first
    // effect has run is not acted on.
    val isStarted = remember { mutableStateOf(false) }
    
    // Fades from 0 to 1 over 400 ms once isStarted flips.
    val alpha = animateFloatAsState(
        targetValue = if (isStarted.value) 1f else 0f,
        animationSpec = tween(400), 
        label = "Splash Alpha"
    )
    
    val scale = animateFloatAsState(
        targetValue = if (isStarted.value) 1f else 0.85f,
        animationSpec = tween(400), 
        label = "Splash Scale"
    )

    // Each new emission recomposes and restarts the routing effect below.
    val authState by viewModel.authState.collectAsState()

    // Keyed on a constant, so this runs once while the screen stays in composition. isStarted is
    // set before checkSession, so any state the check produces finds the gate already open.
    LaunchedEffect(true) {
        isStarted.value = true
        viewModel.checkSession()
    }

    // Wait for minimum splash duration before transitioning
    LaunchedEffect(authState) {
        if (isStarted.value) {
            // If authState changes during this wait, the effect is cancelled and restarted, so
            // only the latest state navigates.
            delay(350)
            when (val state = authState) {
                is AuthState.Success -> {
                    // Non-premium accounts older than 30 days are sent to the paywall
                    val isExpired = isTrialExpired(state)

                    if (isExpired) {
                        // "paywall" travels through the same callback as a role string.
                        onNavigateToDashboard("paywall")
                    } else {
                        onNavigateToDashboard(state.role)
                    }
                }
                is AuthState.Error, is AuthState.Idle, is AuthState.NeedsEmailVerification -> {
                    // Loading and any other state fall through and do nothing; routing waits for
                    // the next state change.
                    onNavigateToWelcome()
                }
                else -> { /* Loading */ }
            }
        }
    }

    PremiumBackground {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Alpha and scale apply to the whole column, so the logo and both texts animate
            // together.
            Column(
                modifier = Modifier
                    .alpha(alpha.value)
                    .scale(scale.value),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                RenleDorLogo(size = 140f)

                Spacer(modifier = Modifier.height(24.dp))
                
                Text(
                    text = "RenleDor",
                    style = MaterialTheme.typography.headlineMedium.copy(
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold
                    )
                )

                Spacer(modifier = Modifier.height(8.dp))
                
                Text(
                    text = "Transform Screen Time Into Learning Time.",
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/** The free trial's end, which the splash and the log-in screen both apply before routing by role. */
internal fun isTrialExpired(state: AuthState.Success): Boolean = try {
    // Premium accounts and accounts without createdAt never expire. toDays truncates, so an
    // account created 30 days and 23 hours ago gives 30 and is not expired, while 31 full days is.
    if (state.tier != "premium" && state.createdAt != null) {
        // createdAt must be an ISO-8601 instant. A parse failure is caught below and treated as
        // not expired.
        val createdInstant = Instant.parse(state.createdAt)
        Duration.between(createdInstant, Instant.now()).toDays() > 30
    } else false
} catch (e: Exception) { false }
