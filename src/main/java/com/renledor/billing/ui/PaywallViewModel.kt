/*
 * Drives a paywall screen. On creation it configures the purchases SDK with the current user's id,
 * and on request it buys the first offered package, then marks the user premium. Two state flows
 * report progress to the UI: isUpgrading is true while a purchase attempt is under way, and
 * upgradeSuccess becomes true once a purchase succeeds.
 */
package com.renledor.billing.ui

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.billing.data.RevenueCatManager
import com.renledor.network.data.UserRepository
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PaywallViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val revenueCatManager: RevenueCatManager
) : ViewModel() {

    private val _isUpgrading = MutableStateFlow(false)
    val isUpgrading: StateFlow<Boolean> = _isUpgrading.asStateFlow()

    private val _upgradeSuccess = MutableStateFlow(false)
    val upgradeSuccess: StateFlow<Boolean> = _upgradeSuccess.asStateFlow()

    init {
        // Ensure RevenueCat is configured with the current user
        viewModelScope.launch {
            // With no current user id, the whole configuration step is skipped.
            val userId = userRepository.getCurrentUserId()
            if (userId != null) {
                // The manager's flag is set right after configure, so later view models using the
                // same manager skip configuration.
                if (!revenueCatManager.isConfigured) {
                    Purchases.logLevel = LogLevel.DEBUG
                    Purchases.configure(
                        PurchasesConfiguration.Builder(revenueCatManager.context, "YOUR_REVENUECAT_API_KEY")
                            .appUserID(userId)
                            .build()
                    )
                    revenueCatManager.isConfigured = true
                }
            }
        }
    }

    /**
     * Starts a purchase of the first available package through RevenueCat.
     */
    fun upgradeToPremium(activity: Activity) {
        viewModelScope.launch {
            _isUpgrading.value = true
            
            val packages = revenueCatManager.loadPackages()
            // Only the first package is tried; an empty list ends the attempt with upgradeSuccess
            // left false.
            val targetPackage = packages.firstOrNull()
            
            if (targetPackage != null) {
                val purchaseResult = revenueCatManager.purchasePackage(activity, targetPackage)
                if (purchaseResult) {
                    // The user is marked premium only after the purchase call returns true.
                    userRepository.upgradeToPremium()
                    _upgradeSuccess.value = true
                }
            }
            
            // Reached after a failed purchase, and also when no package was offered.
            _isUpgrading.value = false
        }
    }
}
