/*
 * Backs a settings screen by exposing profile data, linked child profiles and settings-store
 * values as StateFlows, and by running each user action in viewModelScope. Settings values come
 * from SettingsManager flows shared with stateIn. Profile and linked children are pushed into
 * private MutableStateFlows by a collector started from init. Study-hour and blocking changes
 * write to SettingsManager first, then read the parent contact and SMTP values back with first()
 * to send an alert. Sign-out and account deletion share one order: remote sign-out, clearing on
 * Dispatchers.IO, local session clearing, then the caller's callback.
 */
package com.renledor.settings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.database.entity.RenleDorDatabase
import com.renledor.database.manager.SettingsManager
import com.renledor.network.data.AuthRepository
import com.renledor.network.data.LinkRepository
import com.renledor.network.data.ProfileDto
import com.renledor.network.data.RemoteAppRepository
import com.renledor.network.data.UserRepository
import com.renledor.network.data.notifications.AlertRepository
import com.renledor.network.data.notifications.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Settings screen state: profile, linked children, restriction engine, study hours
 * and the SMTP configuration used for parent alerts.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    internal val authRepository: AuthRepository,
    internal val userRepository: UserRepository,
    internal val database: RenleDorDatabase,
    private val notificationRepository: NotificationRepository,
    internal val settingsManager: SettingsManager,
    internal val alertRepository: AlertRepository,
    internal val linkRepository: LinkRepository,
    internal val remoteAppRepository: RemoteAppRepository
) : ViewModel() {

    /**
     * Null until the profile flow first emits, and set back to null whenever it emits null.
     */
    private val _profile = MutableStateFlow<ProfileDto?>(null)
    val profile: StateFlow<ProfileDto?> = _profile.asStateFlow()

    /**
     * Stays empty until a non-null profile arrives; a later null profile leaves the previous list
     * in place.
     */
    private val _linkedChildren = MutableStateFlow<List<ProfileDto>>(emptyList())
    val linkedChildren: StateFlow<List<ProfileDto>> = _linkedChildren.asStateFlow()

    // Reactive Restriction Engine State
    val masterBlockingEnabled = settingsManager.masterBlockingEnabled.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        true
    )

    // Reactive Study Hours State
    val studyHourStart = settingsManager.studyHourStart.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    /**
     * Like the other stateIn properties, the upstream stays collected for 5000 ms after the last
     * subscriber leaves, and the value is the given initial one (null here) until the settings
     * flow first emits.
     */
    val studyHourEnd = settingsManager.studyHourEnd.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    /**
     * Kotlin runs initializers in declaration order, so the SMTP properties and _smtpTestStatus
     * below are not yet assigned here; loadProfile must only touch state declared above this
     * block.
     */
    init {
        loadProfile()
    }

    // Reactive SMTP Configuration for UI Binding
    val smtpSenderEmail = settingsManager.smtpSenderEmail.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val smtpAppPassword = settingsManager.smtpAppPassword.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val smtpHost = settingsManager.smtpHost.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val smtpPort = settingsManager.smtpPort.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val smtpUseSsl = settingsManager.smtpUseSsl.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val _smtpTestStatus = MutableStateFlow<String?>(null)
    val smtpTestStatus = _smtpTestStatus.asStateFlow()

    private fun loadProfile() {
        viewModelScope.launch {
            // Collects for the life of viewModelScope, so every emitted profile is applied, not
            // just the first.
            userRepository.getCurrentProfile().collect { dto ->
                _profile.value = dto
                if (dto != null) {
                    // Runs inside the collector, so the next profile emission waits until this
                    // lookup returns.
                    _linkedChildren.value = linkRepository.getLinkedChildren(dto.id)
                }
            }
        }
    }

    fun clearSmtpStatus() {
        _smtpTestStatus.value = null
    }

    fun updateStudyHours(start: String, end: String) {
        viewModelScope.launch {
            // The hours are stored before any alert values are read, so a failure while sending
            // leaves them saved.
            settingsManager.updateStudyHours(start, end)
            // first() reads the current value of each settings flow once instead of subscribing.
            val email = settingsManager.parentEmail.first()
            val phone = settingsManager.parentPhone.first()
            val senderEmail = settingsManager.smtpSenderEmail.first()
            val senderPass = settingsManager.smtpAppPassword.first()
            val message = "Uninterrupted study hours have been updated to $start - $end."
            // For example, start "22:00" and end "06:00" give "Uninterrupted study hours have been
            // updated to 22:00 - 06:00."
            alertRepository.sendAlert(email, phone, "Study Hours Updated", message, "both", senderEmail, senderPass)
        }
    }

    fun toggleMasterBlocking(enabled: Boolean, childId: String) {
        // The local flag is written first, then the remote override for childId gets the inverted
        // value: enabling blocking sends false, disabling sends true.
        viewModelScope.launch {
            // Save state locally
            settingsManager.setMasterBlockingEnabled(enabled)

            // Sync state to the remote server for the given child
            remoteAppRepository.setAppRestriction(childId, "SYSTEM_OVERRIDE_DISABLE_BLOCKING", !enabled)

            val email = settingsManager.parentEmail.first()
            val phone = settingsManager.parentPhone.first()
            val senderEmail = settingsManager.smtpSenderEmail.first()
            val senderPass = settingsManager.smtpAppPassword.first()
            val message = "The restriction engine has been ${if (enabled) "ENABLED" else "DISABLED"}."
            alertRepository.sendAlert(email, phone, "Restriction Engine Update", message, "both", senderEmail, senderPass)
        }
    }

    fun deleteAccount(onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                // A failed remote sign-out is only printed, so local data is still wiped.
                authRepository.signOut()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Clearing is moved to Dispatchers.IO, off the main dispatcher that viewModelScope
            // uses.
            withContext(Dispatchers.IO) {
                userRepository.clearCache()
                authRepository.clearCache()
                database.clearAllTables()
                // Unlike signOut, this also wipes stored settings, including parent contacts and
                // SMTP values.
                settingsManager.clearAll()
            }

            try {
                // Any exception here is swallowed so onSuccess is still reached.
                authRepository.clearSessionLocally()
            } catch (e: Exception) {
                // Ignored
            }

            // Called back on viewModelScope's dispatcher only after every clearing step has
            // returned.
            onSuccess()
        }
    }

    fun pingStudent() {
        viewModelScope.launch {
            // Targets the recipient id "all" rather than a single child id.
            notificationRepository.sendNotification(
                recipientId = "all",
                title = "Parent Alert",
                message = "Time to get back to studying!"
            )
        }
    }

    fun saveSmtpCredentials(email: String, appPassword: String, host: String? = null, port: Int? = null, useSsl: Boolean? = null) {
        viewModelScope.launch {
            // A null host is stored as an empty string, while a null port or SSL flag is passed
            // through as null.
            settingsManager.saveSmtpConfig(email, appPassword, host ?: "", port, useSsl)
            // Set only after the save returns; an exception from saveSmtpConfig leaves the status
            // unchanged.
            _smtpTestStatus.value = "Credentials saved successfully!"
        }
    }

    fun testSmtpEmail(senderEmail: String, appPassword: String, recipientEmail: String, host: String? = null, port: Int? = null, useSsl: Boolean? = null) {
        viewModelScope.launch {
            // Shown right away so the UI has a progress message while the send suspends.
            _smtpTestStatus.value = "Connecting to SMTP server and sending test email..."

            // Uses the values passed in, not the stored SMTP settings, so unsaved input can be
            // tested.
            val result = alertRepository.sendTestEmailWithAppPassword(senderEmail, appPassword, recipientEmail, host, port, useSsl)

            if (result.isSuccess) {
                _smtpTestStatus.value = "✅ Test email sent successfully to $recipientEmail! Check your inbox."
            } else {
                // A failure whose exception has no localized message falls back to "Unknown
                // connection error".
                val errorMsg = result.exceptionOrNull()?.localizedMessage ?: "Unknown connection error"
                _smtpTestStatus.value = "❌ SMTP Error: $errorMsg"
            }
        }
    }

    fun signOut(onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                authRepository.signOut()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Same clearing as deleteAccount minus settingsManager.clearAll, so stored settings
            // survive sign-out.
            withContext(Dispatchers.IO) {
                userRepository.clearCache()
                authRepository.clearCache()
                database.clearAllTables()
            }

            try {
                authRepository.clearSessionLocally()
            } catch (e: Exception) {
                // Ignored
            }

            onSuccess()
        }
    }
}
