/*
 * Lists the restriction engine's possible states. Stateless phases are singletons, while per-app
 * phases carry the package name. UNLOCK_ACTIVE also carries the unlock session id.
 */
package com.renledor.restriction.domain.model

sealed interface RestrictionEngineState {
    object UNINITIALIZED : RestrictionEngineState
    object STARTING : RestrictionEngineState
    object MONITORING : RestrictionEngineState
    /**
     * Data-class states compare by value, so the same phase for a different package is a new state
     * in RestrictionStateMachine.updateState.
     */
    data class EVALUATING(val packageName: String) : RestrictionEngineState
    data class ACCESS_ALLOWED(val packageName: String) : RestrictionEngineState
    data class ACCESS_BLOCKED(val packageName: String) : RestrictionEngineState
    data class GATE_VISIBLE(val packageName: String) : RestrictionEngineState
    data class CHALLENGE_ACTIVE(val packageName: String) : RestrictionEngineState
    data class UNLOCK_PENDING(val packageName: String) : RestrictionEngineState
    data class UNLOCK_ACTIVE(val packageName: String, val unlockSessionId: String) : RestrictionEngineState
    object SESSION_EXPIRED : RestrictionEngineState
    object RECOVERING : RestrictionEngineState
    object DEGRADED : RestrictionEngineState
    object PERMISSIONS_MISSING : RestrictionEngineState
    object STOPPED : RestrictionEngineState
}
