package com.renledor.core.ui.components

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object DynamicIslandManager {
    /**
     * Starts hidden, so nothing appears until the first show.
     */
    private val _state = MutableStateFlow(DynamicIslandState(false, "", DynamicIslandType.INFO))
    val state = _state.asStateFlow()

    private val mutex = Mutex()

    /**
     * Suspends for durationMs plus 300 ms. Concurrent callers wait on the mutex and show one at a
     * time.
     */
    suspend fun show(message: String, type: DynamicIslandType, durationMs: Long) {
        // Use mutex to queue multiple show requests and prevent overlap
        mutex.withLock {
            _state.value = DynamicIslandState(true, message, type)
            try {
                // Wait for display duration, then hide
                kotlinx.coroutines.delay(durationMs)
            } finally {
                _state.value = _state.value.copy(isVisible = false)
            }
            // Small buffer to allow exit animation to complete before next item shows
            kotlinx.coroutines.delay(300)
        }
    }
}
