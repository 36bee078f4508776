/*
 * Loads admin analytics into read-only state flows when the view model is created, and passes tier
 * changes to the admin repository, reporting each outcome through a callback.
 */
package com.renledor.admin.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.network.data.AdminRepository
import com.renledor.network.data.AppMetricsDto
import com.renledor.network.data.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AdminHomeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val adminRepository: AdminRepository
    ) : ViewModel() {

    private val _metrics = MutableStateFlow<AppMetricsDto?>(null)
    val metrics: StateFlow<AppMetricsDto?> = _metrics.asStateFlow()

    /**
     * Starts true, so the screen shows loading before the first emission; a flow that never emits
     * leaves it true.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    init {
        fetchMetrics()
    }

    private fun fetchMetrics() {
        viewModelScope.launch {
            _isLoading.value = true
            // Collection lasts as long as viewModelScope, so each later emission replaces the
            // metrics.
            userRepository.getAdminAnalytics().collect { dto ->
                _metrics.value = dto
                _isLoading.value = false
            }
        }
    }

    // Updates a user's tier and reports whether it succeeded
    fun updateUserTier(userId: String, newTier: String, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Any exception from the repository is reported as false instead of propagating.
            try {
                val success = adminRepository.updateUserTier(userId, newTier)
                onResult(success)
            } catch (e: Exception) {
                onResult(false)
            }
        }
    }
}
