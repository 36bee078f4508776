/*
 * Exposes promo codes from the injected repository as a read-only state flow and creates new codes
 * through it. Construction starts loading, and a create that the repository reports as successful
 * loads again.
 */
package com.renledor.admin.ui.promos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.network.data.AdminRepository
import com.renledor.network.data.CreatePromoCodeRequest
import com.renledor.network.data.PromoCodeDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PromoCodeManagerViewModel @Inject constructor(
    private val adminRepository: AdminRepository
) : ViewModel() {

    /**
     * Starts empty, so observers see no codes until the first emission.
     */
    private val _promoCodes = MutableStateFlow<List<PromoCodeDto>>(emptyList())
    val promoCodes: StateFlow<List<PromoCodeDto>> = _promoCodes.asStateFlow()

    init {
        loadPromoCodes()
    }

    /**
     * Each call launches a coroutine in viewModelScope that copies every emitted list into the
     * state.
     */
    private fun loadPromoCodes() {
        viewModelScope.launch {
            adminRepository.getPromoCodes().collect { 
                _promoCodes.value = it
            }
        }
    }

    fun createPromo(code: String, discountText: String) {
        viewModelScope.launch {
            val success = adminRepository.createPromoCode(CreatePromoCodeRequest(code, discountText))
            // A false result leaves the list unchanged.
            if (success) {
                loadPromoCodes() // Refresh
            }
        }
    }
}
