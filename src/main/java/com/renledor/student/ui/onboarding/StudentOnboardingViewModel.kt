/*
 * Collects the student's onboarding answers and saves them in one coroutine tied to the
 * ViewModel's lifetime. The answers go first to local settings, then to the user repository, and
 * an invite is sent if one was given. Setup is marked complete last. Hilt supplies the three
 * collaborators.
 */
package com.renledor.student.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.database.manager.SettingsManager
import com.renledor.network.data.LinkRepository
import com.renledor.network.data.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class StudentOnboardingViewModel @Inject constructor(
    private val settingsManager: SettingsManager,
    private val userRepository: UserRepository,
    private val linkRepository: LinkRepository
) : ViewModel() {

    fun saveStudentProfile(
        studentClass: String,
        studentStream: String,
        studentGoal: String,
        ncertVersion: String,
        parentEmail: String,
        parentPhone: String,
        inviteCode: String = ""
    ) {
        viewModelScope.launch {
            settingsManager.updateParentContact(parentEmail, parentPhone)
            settingsManager.updateStudentProfile(studentClass, studentStream, studentGoal, ncertVersion)
            userRepository.updateStudentProfile(studentStream, studentGoal, ncertVersion)
            // A blank or whitespace-only code skips the invite entirely, and any other code is
            // trimmed before sending.
            if (inviteCode.isNotBlank()) {
                val userId = userRepository.getCurrentUserId()
                // With no current user id, the invite is silently dropped while onboarding still
                // completes.
                if (userId != null) {
                    linkRepository.sendInvite(userId, inviteCode.trim())
                }
            }
            // Remember when onboarding finished before marking setup as done
            settingsManager.setAccountCreatedAt(System.currentTimeMillis())
            // This runs last, so the setup flag is set only after every earlier call returns, and
            // an exception in any earlier step leaves it unset.
            settingsManager.setInitialSetupCompleted()
        }
    }
}
