/*
 * Holds the authentication UI states: idle, loading, success with role, tier and nullable creation
 * time, pending email verification, or an error message.
 */
package com.renledor.auth.ui

sealed class AuthState {
    object Idle : AuthState()
    object Loading : AuthState()
    data class Success(val role: String, val tier: String, val createdAt: String?) : AuthState()
    data class NeedsEmailVerification(val email: String, val role: String) : AuthState()
    data class Error(val message: String) : AuthState()
}
