/*
 * Full-screen notice asking the user to upgrade or enter a promo code, built as a headline, an
 * explanation and two buttons stacked in a centred, padded column. The Upgrade button calls
 * onUpgradeClick directly. The promo button's handler is built by promoCodeAction from the view
 * model and a lambda that forwards to onPromoCodeClick.
 */
package com.renledor.student.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class SubscriptionRequiredContent(
    private val onUpgradeClick: () -> Unit,
    private val viewModel: StudentDashboardViewModel,
    private val onPromoCodeClick: () -> Unit,
) {
    @Composable
    fun Content() {
        // fillMaxSize together with centred arrangement and alignment places the whole group in
        // the middle of the screen, 24dp from every edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Subscription Required",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.headlineLarge
            )
            Spacer(Modifier.height(16.dp))
            // The 30-day period is fixed text here and is not derived from any state.
            Text(
                text = "Your 30-day free tier has expired. Please upgrade or enter a promo code to continue.",
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(Modifier.height(32.dp))
            Button(onClick = onUpgradeClick) {
                Text("Upgrade")
            }
            Spacer(Modifier.height(16.dp))
            // The trailing lambda is the second argument to promoCodeAction, and it only calls
            // onPromoCodeClick. The transparent container sets this button apart from the filled
            // Upgrade button above it.
            Button(
                onClick = promoCodeAction(viewModel) { onPromoCodeClick() },
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
            ) {
                Text("Enter Promo Code")
            }
        }
    }
}
