package com.renledor.billing.data

import android.app.Activity
import android.content.Context
import android.util.Log
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.awaitPurchase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the RevenueCat setup state shared by every paywall and runs offerings and purchases.
 * PaywallViewModel configures Purchases once and sets [isConfigured].
 */
@Singleton
class RevenueCatManager @Inject constructor(
    @ApplicationContext val context: Context
) {
    var isConfigured: Boolean = false

    /**
     * Packages of the current offering; empty when RevenueCat is not configured or fails.
     */
    suspend fun loadPackages(): List<Package> {
        if (!isConfigured) return emptyList()
        return try {
            Purchases.sharedInstance.awaitOfferings().current?.availablePackages ?: emptyList()
        } catch (e: Exception) {
            Log.e("RevenueCatManager", "Loading offerings failed: ${e.message}")
            emptyList()
        }
    }

    /**
     * True only when the purchase completes with an active entitlement.
     */
    suspend fun purchasePackage(activity: Activity, pkg: Package): Boolean {
        return try {
            val result = Purchases.sharedInstance.awaitPurchase(PurchaseParams.Builder(activity, pkg).build())
            result.customerInfo.entitlements.active.isNotEmpty()
        } catch (e: Exception) {
            Log.e("RevenueCatManager", "Purchase failed: ${e.message}")
            false
        }
    }
}
