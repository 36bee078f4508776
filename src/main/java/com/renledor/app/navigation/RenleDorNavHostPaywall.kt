/*
 * Maps a navigation destination to the billing module's paywall screen, calling it with no
 * arguments.
 */
package com.renledor.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.renledor.billing.ui.PaywallScreen

@Composable
fun RenleDorNavHostPaywall(backStackEntry: NavBackStackEntry) {
    PaywallScreen()
}
