// Stand-in for the RevenueCat `purchases` client (billing is a store service, not rebuilt here).
// Only the members the app calls. The store always answers unpaid: a purchase ends in
// PurchasesTransactionException and no entitlement becomes active.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String, val appUserID: String?) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null
        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }
        fun build() = PurchasesConfiguration(context, apiKey, appUserID)
    }
}

class Package(val identifier: String, val offering: String)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Offerings(val current: Offering?)

class PurchaseParams private constructor(val activity: Activity, val packageToPurchase: Package) {
    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(activity, packageToPurchase)
    }
}

class EntitlementInfos(val active: Map<String, String>)

class CustomerInfo(val originalAppUserId: String, val entitlements: EntitlementInfos)

class PurchaseResult(val storeTransaction: String, val customerInfo: CustomerInfo)

class PurchasesError(val message: String)

class PurchasesTransactionException(val error: PurchasesError, val userCancelled: Boolean) : Exception(error.message)

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    /** Answers whether the store completes a purchase; false is the store's answer here. */
    internal fun storeCompletesPurchase(): Boolean = StoreStandIn.purchasesComplete

    companion object {
        var logLevel: LogLevel = LogLevel.INFO

        private var instance: Purchases? = null

        val sharedInstance: Purchases
            get() = instance ?: throw IllegalStateException("Purchases.configure has not been called")

        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}

/** The stand-in store's one setting: whether a purchase goes through. Unpaid unless set. */
object StoreStandIn {
    @Volatile
    var purchasesComplete: Boolean = false
}

private const val PREMIUM_ENTITLEMENT = "premium"

suspend fun Purchases.awaitOfferings(): Offerings =
    Offerings(Offering("default", listOf(Package("\$rc_monthly", "default"))))

suspend fun Purchases.awaitPurchase(purchaseParams: PurchaseParams): PurchaseResult {
    val userId = configuration.appUserID ?: "anonymous"
    if (!storeCompletesPurchase()) {
        throw PurchasesTransactionException(PurchasesError("The store did not complete the purchase."), userCancelled = false)
    }
    val pkg = purchaseParams.packageToPurchase
    return PurchaseResult(
        storeTransaction = "${pkg.offering}:${pkg.identifier}:$userId",
        customerInfo = CustomerInfo(userId, EntitlementInfos(mapOf(PREMIUM_ENTITLEMENT to pkg.identifier)))
    )
}
