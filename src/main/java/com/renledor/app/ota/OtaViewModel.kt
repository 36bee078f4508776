/*
 * Looks for an app update and exposes it as a nullable StateFlow. A value appears only when the
 * repository returns an update whose version_code is above the installed one. checkForUpdates runs
 * on viewModelScope, so a check still running is cancelled when the view model is cleared.
 * downloadUpdate and dismissUpdate are the two answers to the shown update: one hands its URL to
 * OtaUpdateManager, the other sets the flow back to null.
 */
package com.renledor.app.ota

import android.content.Context
import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.network.data.ota.AppUpdateInfo
import com.renledor.network.data.ota.OtaUpdateRepository
import com.renledor.network.manager.OtaUpdateManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the newest update that is above the installed version code, for MainActivity's update
 * dialog, and starts its download.
 */
@HiltViewModel
class OtaViewModel @Inject constructor(
    private val repository: OtaUpdateRepository,
    private val otaUpdateManager: OtaUpdateManager,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Starts as null, so nothing is offered until a check finds a newer build.
     */
    private val _updateInfo = MutableStateFlow<AppUpdateInfo?>(null)
    val updateInfo: StateFlow<AppUpdateInfo?> = _updateInfo.asStateFlow()

    fun checkForUpdates() {
        viewModelScope.launch {
            // A null result ends the check and leaves any update already shown untouched.
            val latest = repository.getLatestUpdateInfo() ?: return@launch
            // The comparison is strict: an equal version code, for example 42 against an installed
            // 42, offers nothing.
            if (latest.version_code > installedVersionCode()) {
                _updateInfo.value = latest
            }
        }
    }

    fun downloadUpdate(url: String) {
        otaUpdateManager.downloadApk(url)
    }

    /**
     * Clearing the value hides the update, but a later checkForUpdates can set it again.
     */
    fun dismissUpdate() {
        _updateInfo.value = null
    }

    private fun installedVersionCode(): Long {
        val info: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // PackageInfoCompat returns the long version code on newer platforms and falls back to the
        // int versionCode on older ones.
        return PackageInfoCompat.getLongVersionCode(info)
    }
}
