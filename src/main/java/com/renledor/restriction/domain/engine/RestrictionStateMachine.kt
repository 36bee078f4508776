/*
 * Holds the engine's current state, starting at UNINITIALIZED, writable only through updateState
 * and observable read-only through state.
 */
package com.renledor.restriction.domain.engine

import com.renledor.restriction.domain.model.RestrictionEngineState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RestrictionStateMachine {
    private val mutableState = MutableStateFlow<RestrictionEngineState>(RestrictionEngineState.UNINITIALIZED)
    val state: StateFlow<RestrictionEngineState> = mutableState.asStateFlow()

    fun updateState(newState: RestrictionEngineState) {
        // Equal states are skipped without writing.
        if (mutableState.value == newState) return
        mutableState.value = newState
    }
}
