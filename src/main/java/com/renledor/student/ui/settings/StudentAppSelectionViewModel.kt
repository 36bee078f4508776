/*
 * Lists the device's launchable apps, marks which ones are restricted in the database, and lets
 * the screen restrict more apps or run an automatic reshuffle. The init coroutine reads the
 * subscription tier and builds the installed-app list once. It then keeps collecting the database
 * flow, so every change to restricted apps rebuilds the paired UI list. restrictApp counts from
 * the last collected list. Errors and reshuffle results stay in nullable state until the screen
 * clears them.
 */
package com.renledor.student.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.core.common.util.PackageSafetyUtils
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.RestrictedAppEntity
import com.renledor.database.manager.SettingsManager
import com.renledor.restriction.manager.DynamicAppReshuffleEngine
import com.renledor.restriction.manager.ReshuffleResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class StudentAppSelectionViewModel @Inject constructor(
    private val dao: RenleDorDao,
    private val settingsManager: SettingsManager,
    private val reshuffleEngine: DynamicAppReshuffleEngine,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Latest restricted rows from the database; restrictApp takes its free-tier count from here,
     * and it stays empty until the first flow emission arrives.
     */
    private val _restrictedApps = MutableStateFlow<List<RestrictedAppEntity>>(emptyList())

    /**
     * Each installed app paired with true when its package appears in the restricted table.
     */
    private val _uiState = MutableStateFlow<List<Pair<RestrictedAppEntity, Boolean>>>(emptyList())
    val uiState: StateFlow<List<Pair<RestrictedAppEntity, Boolean>>> = _uiState.asStateFlow()

    private val _tier = MutableStateFlow("free")
    val tier: StateFlow<String> = _tier.asStateFlow()

    private val _isReshuffling = MutableStateFlow(false)
    val isReshuffling: StateFlow<Boolean> = _isReshuffling.asStateFlow()

    private val _reshuffleResult = MutableStateFlow<ReshuffleResult?>(null)
    val reshuffleResult: StateFlow<ReshuffleResult?> = _reshuffleResult.asStateFlow()

    private val _errorEvent = MutableStateFlow<String?>(null)
    val errorEvent: StateFlow<String?> = _errorEvent.asStateFlow()

    init {
        viewModelScope.launch {
            // A missing tier falls back to "free", and lowercasing lets "FREE" and "free" compare
            // equal.
            val currentTier = settingsManager.subscriptionTier.first()?.lowercase() ?: "free"
            _tier.value = currentTier

            // Retrieve launchable apps using Android PackageManager
            val pm = context.packageManager
            val intent = android.content.Intent(android.content.Intent.ACTION_MAIN, null)
            intent.addCategory(android.content.Intent.CATEGORY_LAUNCHER)
            // One entry comes back per launcher activity, so an app with several launcher
            // activities appears more than once until distinctBy removes the repeats.
            val resolveInfos = pm.queryIntentActivities(intent, 0)
            
            val installedApps = resolveInfos.mapNotNull { resolveInfo ->
                val packageName = resolveInfo.activityInfo.applicationInfo.packageName
                val appName = resolveInfo.loadLabel(pm).toString()
                
                // The app itself and packages flagged as sensitive are dropped, so they can never
                // be offered for restriction.
                if (packageName == context.packageName || PackageSafetyUtils.isSensitivePackage(packageName)) {
                    null
                } else {
                    // Every listed app gets the same defaults: 15 credits and a 60-minute daily
                    // limit, whatever the app actually is.
                    RestrictedAppEntity(
                        packageName = packageName,
                        appName = appName,
                        category = "Entertainment / Social",
                        creditsRequired = 15,
                        dailyLimitMinutes = 60
                    )
                }
            }.distinctBy { it.packageName }.sortedBy { it.appName }

            // Combine the apps list with the flow from the database
            dao.getAllRestrictedAppsFlow().collect { restricted ->
                _restrictedApps.value = restricted
                // A set keeps each membership check constant-time while pairing.
                val restrictedPackages = restricted.map { it.packageName }.toSet()
                
                // Map the pairings of (RestrictedAppEntity, isBlocked)
                val combined = installedApps.map { app ->
                    Pair(app, restrictedPackages.contains(app.packageName))
                }
                // Restricted packages that are not installed, or were excluded above, do not
                // appear in this list.
                _uiState.value = combined
            }
        }
    }

    fun restrictApp(app: RestrictedAppEntity) {
        viewModelScope.launch {
            // Verifying if user is allowed to execute this
            val currentTier = settingsManager.subscriptionTier.first()?.lowercase() ?: "free"
            val currentCount = _restrictedApps.value.size
            val limit = if (currentTier == "free") 5 else 50
            
            // On the free tier with 5 apps already restricted, 5 >= 5 blocks the insert; with 4
            // restricted, the fifth is allowed.
            if (currentTier == "free" && currentCount >= limit) {
                _errorEvent.value = "Free plan allows up to 5 restricted apps. Use Smart Auto-Reshuffle to swap them based on your screen time, or upgrade to Pro!"
                return@launch
            }
            dao.insertRestrictedApp(app)
        }
    }

    fun runAutoReshuffle() {
        viewModelScope.launch {
            // The flag is raised before the call and lowered in finally, so it resets after both
            // success and failure.
            _isReshuffling.value = true
            try {
                val result = reshuffleEngine.executeDynamicReshuffle()
                _reshuffleResult.value = result
            } catch (e: Exception) {
                // Uses "Permission required" when the exception carries no localized message.
                _errorEvent.value = "Failed to analyze usage stats: ${e.localizedMessage ?: "Permission required"}"
            } finally {
                _isReshuffling.value = false
            }
        }
    }

    fun clearError() {
        // The message stays in the StateFlow until this resets it to null.
        _errorEvent.value = null
    }

    fun dismissReshuffleDialog() {
        // Clearing the result to null tells observers there is no reshuffle result to show.
        _reshuffleResult.value = null
    }
}
