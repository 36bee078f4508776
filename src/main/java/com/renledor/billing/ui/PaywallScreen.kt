/*
 * Renders the paywall: PaywallScreen puts Paywall on the premium background, and Paywall reads
 * isUpgrading and upgradeSuccess from PaywallViewModel to choose between a busy, an idle and an
 * already-subscribed button. A tap passes the hosting Activity, found by unwrapping the Compose
 * context, to upgradeToPremium; the view model then changes its flows and this screen recomposes.
 * When upgradeSuccess turns true, an effect calls onSubscribe.
 */
package com.renledor.billing.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.liquidGlass

/**
 * The "Family Pro" offer: prices, features, a promo field and the subscribe button, which buys
 * the first RevenueCat package through [PaywallViewModel]. onSubscribe runs once the purchase
 * has gone through and the account is premium; an unpaid purchase leaves the paywall as it is.
 */
@Composable
fun Paywall(
    onSubscribe: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PaywallViewModel = hiltViewModel()
) {
    // isUpgrading drives the spinner and disables the button, so a second purchase cannot start
    // while one is running.
    val isUpgrading by viewModel.isUpgrading.collectAsState()
    val upgradeSuccess by viewModel.upgradeSuccess.collectAsState()
    var promoCode by remember { mutableStateOf("") }
    // Null when the context chain holds no Activity; the subscribe button then stays disabled,
    // since a purchase needs an Activity.
    val activity = LocalContext.current.findActivity()

    // Keyed on the flag, so onSubscribe runs when it becomes true, or at first composition if it
    // is already true, and not again on later recompositions.
    LaunchedEffect(upgradeSuccess) {
        if (upgradeSuccess) onSubscribe()
    }

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Upgrade to Family Pro", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(16.dp))
        // The offer body drawn by paywallBodyLambda sits in one glass panel with 24 dp corners.
        Column(modifier = Modifier.fillMaxWidth().liquidGlass(RoundedCornerShape(24.dp))) {
            paywallBodyLambda()
        }
        Spacer(Modifier.height(16.dp))
        // The typed promo code is kept in remembered local state, so it resets when the paywall
        // leaves composition.
        OutlinedTextField(
            value = promoCode,
            onValueChange = { promoCode = it },
            label = promoCodeFieldLambda,
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(24.dp))
        // After a successful upgrade the button becomes a disabled label with a no-op click, so no
        // second purchase can start.
        if (upgradeSuccess) {
            Button(onClick = { }, enabled = false, modifier = Modifier.fillMaxWidth().height(56.dp), content = currentPlanLabelLambda)
        } else {
            // The let guard and the enabled check both cover a null activity; enabled also turns
            // false while isUpgrading is true.
            Button(
                onClick = { activity?.let { viewModel.upgradeToPremium(it) } },
                enabled = !isUpgrading && activity != null,
                modifier = Modifier.fillMaxWidth().height(56.dp),
                shape = RoundedCornerShape(24.dp)
            ) {
                // The spinner replaces the label inside the same 56 dp button, so the layout does
                // not shift.
                if (isUpgrading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                } else {
                    Text("Subscribe", fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

/**
 * The paywall as a full screen over the app's background.
 */
@Composable
fun PaywallScreen(onSubscribe: () -> Unit = {}) {
    PremiumBackground {
        // fillMaxSize lets Paywall's scrolling column cover the whole background.
        Paywall(onSubscribe = onSubscribe, modifier = Modifier.fillMaxSize())
    }
}

/**
 * One included feature: a check mark and its name.
 */
@Composable
fun FeatureItem(text: String) {
    Row(
        modifier = Modifier.padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services read only the feature text beside
        // the icon.
        Icon(Icons.Outlined.CheckCircle, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(12.dp))
        Text(text, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * The Activity behind a Compose context, unwrapping ContextWrappers; null when there is none.
 */
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
