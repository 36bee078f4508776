package com.renledor.parent.ui.onboarding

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
        // The work is cancelled if the ViewModel is cleared, and onComplete then never runs.
        viewModelScope.launch {
            // A blank PIN leaves the stored PIN unchanged.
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

            // This runs on the main dispatcher after the settings calls above have returned.
            onComplete()
        }
    }
}
