package com.renledor.auth.ui

import androidx.lifecycle.viewModelScope
import com.renledor.core.common.base.BaseViewModel
import com.renledor.database.manager.SettingsManager
import com.renledor.network.data.AuthRepository
import com.renledor.network.data.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val settingsManager: SettingsManager
) : BaseViewModel() {

    private val _authState = MutableStateFlow<AuthState>(AuthState.Idle)
    val authState: StateFlow<AuthState> = _authState.asStateFlow()

    private val _lockoutSecondsRemaining = kotlinx.coroutines.flow.MutableStateFlow(0)
    val lockoutSecondsRemaining: kotlinx.coroutines.flow.StateFlow<Int> = _lockoutSecondsRemaining.asStateFlow()

    private val _remainingAttemptsBeforeLockout = kotlinx.coroutines.flow.MutableStateFlow<Int?>(null)
    val remainingAttemptsBeforeLockout: kotlinx.coroutines.flow.StateFlow<Int?> = _remainingAttemptsBeforeLockout.asStateFlow()

    /**
     * These counters live only as long as this ViewModel instance.
     */
    private var failedAttempts = 0
    private var lockoutUntilMs = 0L
    private var lockoutJob: kotlinx.coroutines.Job? = null

    fun checkSession() {
        launchSafe {
            // Loading until the profile is known, so the splash does not take the check for Idle.
            _authState.value = AuthState.Loading
            authRepository.completeGoogleSignInIfNeeded()
            // first() reads only the current profile value and does not keep observing.
            val profile = userRepository.getCurrentProfile().first()
            if (profile != null) {
                 _authState.value = AuthState.Success(profile.role, profile.tier, profile.createdAt)
            } else {
                 _authState.value = AuthState.Error("Session not found")
            }
        }
    }

    fun resendVerificationEmail(email: String, onComplete: (Boolean) -> Unit = {}) {
        launchSafe {
            val result = authRepository.resendVerificationEmail(email)
            if (result.isSuccess) {
                onComplete(true)
            } else {
                onComplete(false)
                emitError(result.exceptionOrNull()?.message ?: "Failed to resend verification email.")
            }
        }
    }

    fun resetState() {
        _authState.value = AuthState.Idle
    }

    /**
     * Cases are tried in order and the first substring match wins. Matching ignores case, and null
     * gets its own message.
     */
    private fun mapAuthError(rawMessage: String?): String {
        return when {
            rawMessage == null -> "An unknown error occurred. Please try again."
            rawMessage.lowercase().contains("invalid login") -> "Invalid email or password."
            rawMessage.lowercase().contains("already registered") -> "An account with this email already exists."
            rawMessage.lowercase().contains("password should be") -> "Password is too weak. Please use a stronger password."
            rawMessage.lowercase().contains("rate limit") -> "Rate limit reached. Please wait before retrying."
            rawMessage.lowercase().contains("network") -> "Network error. Please check your internet connection."
            else -> "Authentication failed: $rawMessage"
        }
    }

    fun signIn(email: String, pass: String) {
        val now = System.currentTimeMillis()
        // Checked before any coroutine starts, so a locked-out call never reaches the repository
        // and never sets Loading.
        if (now < lockoutUntilMs) {
            // Rounds up so the message never shows 0s while still locked: 29,400 ms left gives 29
            // + 1 = 30s, and exactly 30,000 ms gives 31s.
            val remaining = ((lockoutUntilMs - now) / 1000).toInt() + 1
            _lockoutSecondsRemaining.value = remaining
            _authState.value = AuthState.Error("Security Lockout: Please wait ${remaining}s before trying again.")
            return
        }

        launchSafe {
            _authState.value = AuthState.Loading
            val result = authRepository.signIn(email, pass)
            if (result.isSuccess) {
                failedAttempts = 0
                lockoutUntilMs = 0L
                _lockoutSecondsRemaining.value = 0
                _remainingAttemptsBeforeLockout.value = null
                fetchRoleAndEmitSuccess()
            } else {
                val rawError = result.exceptionOrNull()?.message ?: ""
                // Matches both the spaced and the underscored spelling of the unconfirmed-email
                // error.
                if (rawError.contains("email not confirmed", ignoreCase = true) ||
                    rawError.contains("email_not_confirmed", ignoreCase = true)
                ) {
                    // An unconfirmed email is not counted as a failed attempt; continue to email verification.
                    _authState.value = AuthState.NeedsEmailVerification(email, "")
                } else {
                    failedAttempts++
                    val errorMessage = mapAuthError(rawError)

                    // Tiers by failures so far: 4–5 lock for 30s, 6–7 for 60s, 8 or more for 300s.
                    // The count resets only on a successful sign-in, so lockouts keep growing.
                    val delaySeconds = when {
                        failedAttempts >= 8 -> 300
                        failedAttempts >= 6 -> 60
                        failedAttempts >= 4 -> 30
                        else -> 0
                    }

                    if (delaySeconds > 0) {
                        // Reads the clock again because the network call may have taken a while
                        // since the call started.
                        lockoutUntilMs = System.currentTimeMillis() + (delaySeconds * 1000L)
                        _remainingAttemptsBeforeLockout.value = 0
                        startLockoutCountdown(delaySeconds)
                        _authState.value = AuthState.Error("Too many failed attempts. Security lockout active for ${delaySeconds}s.")
                    } else {
                        // Only reached for 1–3 failures, giving 3, 2 or 1 attempts left. The
                        // warning text appears only at 2 or 1.
                        val remaining = 4 - failedAttempts
                        _remainingAttemptsBeforeLockout.value = remaining
                        val lockoutWarning = if (remaining <= 2) " ($remaining attempts remaining before lockout)" else ""
                        _authState.value = AuthState.Error(errorMessage + lockoutWarning)
                    }
                }
            }
        }
    }

    fun signInWithGoogle(role: String) {
        launchSafe {
            _authState.value = AuthState.Loading
            val result = authRepository.signInWithGoogle(role)
            // Only failure is handled here. A successful start leaves the state at Loading.
            if (result.isFailure) {
                _authState.value = AuthState.Error("Failed to initiate Google Sign In")
            }
        }
    }

    fun signInWithGoogleNative(idToken: String, role: String) {
        launchSafe {
            _authState.value = AuthState.Loading
            val result = authRepository.signInWithGoogleIdToken(idToken, role)
            if (result.isSuccess) {
                failedAttempts = 0
                lockoutUntilMs = 0L
                _lockoutSecondsRemaining.value = 0
                _remainingAttemptsBeforeLockout.value = null
                fetchRoleAndEmitSuccess()
            } else {
                _authState.value = AuthState.Error("Google Sign In failed: ${result.exceptionOrNull()?.message}")
            }
        }
    }

    fun signUp(email: String, pass: String, first: String, last: String, role: String, studentClass: String = "") {
        launchSafe {
            // Save student class locally if provided
            if (role.equals("Student", ignoreCase = true) && studentClass.isNotBlank()) {
                // Written before sign-up runs, so it persists even if sign-up fails. The class
                // fills both the class and goal fields.
                settingsManager.updateStudentProfile(
                    studentClass = studentClass,
                    stream = "",
                    goal = studentClass,
                    ncertVersion = ""
                )
            }
            _authState.value = AuthState.Loading
            val result = authRepository.signUp(email, pass, first, last, role)
            if (result.isSuccess) {
                if (role.isNotBlank()) authRepository.saveLocalRole(role)
                // Without a session the address still awaits its confirmation code: continue to
                // email verification with the chosen role.
                if (!authRepository.hasValidSession()) {
                    _authState.value = AuthState.NeedsEmailVerification(email, role)
                } else {
                    fetchRoleAndEmitSuccess()
                }
            } else {
                val rawError = result.exceptionOrNull()?.message
                _authState.value = AuthState.Error(mapAuthError(rawError))
            }
        }
    }

    /**
     * Verifies a 6-digit email OTP. On failure the state returns to
     * NeedsEmailVerification and an error is emitted.
     */
    fun verifyEmailOtp(email: String, token: String, role: String) {
        launchSafe {
            _authState.value = AuthState.Loading
            val result = authRepository.verifyEmailOtp(email, token)
            if (result.isSuccess) {
                if (role.isNotBlank()) authRepository.saveLocalRole(role)
                fetchRoleAndEmitSuccess()
            } else {
                val raw = result.exceptionOrNull()?.message ?: ""
                val msg = if (raw.contains("expired", true) || raw.contains("invalid", true)) {
                    "Invalid or expired 6-digit code. Please check your inbox or tap Resend Code."
                } else {
                    "Verification failed: $raw"
                }
                // Returns to verification with the caller's role kept, so a retry can still save
                // it.
                _authState.value = AuthState.NeedsEmailVerification(email, role)
                emitError(msg)
            }
        }
    }

    private fun fetchRoleAndEmitSuccess() {
        // Catches its own exceptions and reports them through authState rather than emitError.
        viewModelScope.launch {
            try {
                val profile = userRepository.getCurrentProfile().first()
                if (profile != null) {
                    // The profile's role is saved last, so it replaces any role saved locally
                    // before this call.
                    authRepository.saveLocalRole(profile.role)
                    _authState.value = AuthState.Success(profile.role, profile.tier, profile.createdAt)
                } else {
                    _authState.value = AuthState.Error("Failed to fetch profile. Please check connection.")
                }
            } catch (e: Exception) {
                _authState.value = AuthState.Error(e.message ?: "Unknown error")
            }
        }
    }

    private fun startLockoutCountdown(lockoutSeconds: Int) {
        // Cancels an earlier countdown so two loops never write lockoutSecondsRemaining at the
        // same time.
        lockoutJob?.cancel()
        lockoutJob = viewModelScope.launch {
            var remaining = lockoutSeconds
            while (remaining > 0) {
                _lockoutSecondsRemaining.value = remaining
                kotlinx.coroutines.delay(1000)
                remaining--
            }
            _lockoutSecondsRemaining.value = 0
            // failedAttempts is not reset here, so the next failure after any lockout starts
            // another lockout, whatever this value shows.
            _remainingAttemptsBeforeLockout.value = 2
            lockoutUntilMs = 0L
            // Only an Error is cleared, so a Loading or Success state set during the countdown is
            // kept.
            if (_authState.value is AuthState.Error) {
                _authState.value = AuthState.Idle
            }
        }
    }
}
