/*
 * Holds the teacher home screen state in one StateFlow: it loads the linked students and their
 * wellbeing figures on creation and on demand, and sends link invitations by full ID or
 * six-character short ID. Each action launches a coroutine in viewModelScope and replaces the
 * state with a copy, so fields the action doesn't touch keep their values. clearMessages wipes
 * both the error and the success text at once.
 */
package com.renledor.teacher.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.network.data.LinkRepository
import com.renledor.network.data.RemoteWellbeingRepository
import com.renledor.network.data.UserRepository
import com.renledor.teacher.domain.model.LinkedStudent
import com.renledor.teacher.domain.repository.StudentAttackProfile
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TeacherHomeViewModel @Inject constructor(
    private val linkRepository: LinkRepository,
    private val userRepository: UserRepository,
    private val wellbeingRepository: RemoteWellbeingRepository
) : ViewModel() {

    /**
     * Starts with isLoading true so the screen shows loading until the fetch launched from init
     * replaces it.
     */
    private val _state = MutableStateFlow(
        TeacherHomeState(
            isLoading = true,
            linkedStudents = emptyList(),
            studentStats = emptyMap(),
            error = null,
            linkSuccessMessage = null
        )
    )
    val state: StateFlow<TeacherHomeState> = _state.asStateFlow()

    init {
        fetchLinkedStudents()
    }

    fun clearMessages() {
        _state.value = _state.value.copy(error = null, linkSuccessMessage = null)
    }

    fun fetchLinkedStudents() {
        viewModelScope.launch {
            // Clears any old error but keeps the previous student list and stats in place until
            // the new ones arrive.
            _state.value = _state.value.copy(isLoading = true, error = null)
            val currentUid = userRepository.getCurrentUserId()
            if (currentUid == null) {
                _state.value = _state.value.copy(isLoading = false, error = "Not logged in")
                return@launch
            }

            // Keeps only id, firstName and email of each linked child.
            val students = linkRepository.getLinkedChildren(currentUid).map { LinkedStudent(it.id, it.firstName, it.email) }
            val stats = mutableMapOf<String, StudentAttackProfile>()

            // Stats are fetched one student at a time. A student with no wellbeing entry gets no
            // key in the map, so readers of studentStats must handle a missing entry.
            for (student in students) {
                val wellbeing = wellbeingRepository.getWellbeingStats(student.id).firstOrNull()
                if (wellbeing != null) {
                    // Arguments are positional: passed quizzes, focus minutes, unlocks, then
                    // resisted blocks.
                    stats[student.id] = StudentAttackProfile(wellbeing.quizzesPassed, wellbeing.focusHoursMinutes, wellbeing.appUnlocks, wellbeing.blockedResisted)
                }
            }
            _state.value = _state.value.copy(
                isLoading = false,
                linkedStudents = students,
                studentStats = stats
            )
        }
    }

    fun inviteStudent(targetUid: String) {
        viewModelScope.launch {
            // When no user is logged in, this returns with no error shown.
            val currentUid = userRepository.getCurrentUserId() ?: return@launch
            var targetFullUid: String? = targetUid
            
            // Resolve short UID if it's 6 characters
            if (targetUid.length == 6) {
                targetFullUid = userRepository.resolveShortUid(targetUid.uppercase())
            }

            // Verify if the student exists before sending invitation
            val studentProfile = targetFullUid?.let { userRepository.getProfile(it) }
            if (studentProfile == null) {
                _state.value = _state.value.copy(
                    error = "Student ID not found. Ensure RenleDor is installed on the student's device and they have completed setup."
                )
                return@launch
            }

            // The invite goes to the resolved profile's id, not to the text the teacher typed.
            val result = linkRepository.sendInvite(currentUid, studentProfile.id)
            if (result.isSuccess) {
                // For first name "Ana" and a blank last name, trimming gives "Ana". If both names
                // are blank, the name becomes "Student".
                val studentName = "${studentProfile.firstName} ${studentProfile.lastName}".trim().ifBlank { "Student" }
                _state.value = _state.value.copy(
                    linkSuccessMessage = "Invitation sent successfully to $studentName!"
                )
            } else {
                // Falls back to a generic text when the failure carries no exception message.
                _state.value = _state.value.copy(
                    error = result.exceptionOrNull()?.message ?: "Failed to send invitation"
                )
            }
        }
    }
}
