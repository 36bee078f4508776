/*
 * Writes the parent's onboarding answers through SettingsManager in one viewModelScope coroutine
 * and exposes two Compose state values that the screen reads. The screen sets or clears the banner
 * with updateError, then calls saveParentSettings, which reports back through onComplete after the
 * last write.
 */
package com.renledor.parent.ui.onboarding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.database.manager.SettingsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ParentOnboardingViewModel @Inject constructor(
    private val settingsManager: SettingsManager
) : ViewModel() {

    /** Validation or save message shown in the screen's error banner; null hides it. */
    var errorMessage by mutableStateOf<String?>(null)
        private set

    /** True while saveParentSettings runs, so the screen can disable its submit button. */
    var isSubmitting by mutableStateOf(false)
        private set

    fun updateError(message: String?) {
        errorMessage = message
    }

    /**
     * Writes in a fixed order: first the PIN, then email and phone, then conversion rate, study
     * window and credit costs. It never sets errorMessage.
     */
    fun saveParentSettings(
        parentName: String,
        parentEmail: String,
        parentPhone: String,
        parentPin: String,
        conversionRate: Int,
        studyStart: String,
        studyEnd: String,
        socialCreditCost: Int,
        gamingCreditCost: Int,
        onComplete: () -> Unit
    ) {
        viewModelScope.launch {
            isSubmitting = true
            // A blank PIN skips the PIN write and keeps whatever PIN is already stored.
            if (parentPin.isNotBlank()) {
                settingsManager.setParentPin(parentPin)
            }

            settingsManager.updateParentContact(parentEmail, parentPhone)
            settingsManager.setParentSettings(
                conversionRate,
                studyStart,
                studyEnd,
                socialCreditCost,
                gamingCreditCost
            )

            isSubmitting = false
            // Runs in the same coroutine, after isSubmitting has been cleared.
            onComplete()
        }
    }
}
