/*
 * Draws the landing page on the shared premium background: logo, app name, tagline, then two large
 * buttons and a text link, each wired straight to one of the three callbacks. No state is kept
 * apart from the theme's dark flag, which picks the fixed text colors. The primary action, Create
 * Account, uses the gloss button and sits above Sign In.
 */
package com.renledor.auth.ui.welcome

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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.RenleDorLogo
import com.renledor.core.ui.components.SkeuoButton
import com.renledor.core.ui.components.SkeuoGlossButton
import com.renledor.core.ui.theme.LocalThemeController

/**
 * Landing page for a visitor without a session: sign in, create an account (role selection first),
 * or open the fluid glass preview. Each callback only navigates.
 */
@Composable
fun WelcomeScreen(
    onNavigateToLogin: () -> Unit,
    onNavigateToSignup: () -> Unit,
    onNavigateToFluidGlass: () -> Unit
) {
    // Only the tagline and the Sign In label depend on this flag; the Create Account label is
    // always white.
    val isDark = LocalThemeController.current.isDarkTheme
    PremiumBackground {
        // Scrolls so the buttons stay reachable on short screens or at large font scales.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The size goes to the logo component as a plain Float, not as dp.
            RenleDorLogo(size = 120f)
            Spacer(modifier = Modifier.height(24.dp))
            // The title color comes from MaterialTheme.colorScheme.primary, so it follows the
            // Material theme rather than isDark.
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
                    color = if (isDark) Color(0xFF94A3B8) else Color(0xFF1E3A8A),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(40.dp))
            // Both main buttons share full width, 56 dp height and 18 dp corners so they line up
            // as a pair.
            SkeuoGlossButton(
                onClick = onNavigateToSignup,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                shape = RoundedCornerShape(18.dp)
            ) {
                // align comes from the button's content scope and centres the label in the 56 dp
                // button.
                Text(
                    text = "Create Account",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.height(14.dp))
            // Sign In uses the plain skeuomorphic button, giving it less visual weight than Create
            // Account.
            SkeuoButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                shape = RoundedCornerShape(18.dp),
                onClick = onNavigateToLogin
            ) {
                Text(
                    text = "Sign In",
                    modifier = Modifier.align(Alignment.Center),
                    color = if (isDark) Color.White else Color(0xFF0F172A),
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // A text link only, placed below the two main actions.
            TextButton(onClick = onNavigateToFluidGlass) {
                Text(text = "Fluid Glass Preview", color = Color(0xFF38BDF8))
            }
        }
    }
}
