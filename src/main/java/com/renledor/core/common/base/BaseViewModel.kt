package com.renledor.core.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Base ViewModel providing a SharedFlow of UI error messages
 * and a CoroutineExceptionHandler for coroutines started with launchSafe.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * No replay, so messages emitted while nothing collects are dropped.
     */
    private val _uiError = MutableSharedFlow<String>()
    val uiError: SharedFlow<String> = _uiError.asSharedFlow()

    /**
     * Emits the message of an uncaught coroutine exception as a UI error.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        val message = throwable.localizedMessage ?: "An unexpected error occurred."
        emitError(message)
    }

    /**
     * Pushes an error message string to the ViewModel error stream.
     */
    fun emitError(message: String) {
        // emit suspends, so non-suspend callers such as the handler need a coroutine.
        viewModelScope.launch {
            _uiError.emit(message)
        }
    }

    /**
     * Launches a coroutine protected with the standard exception handler.
     */
    fun launchSafe(block: suspend () -> Unit): Job = viewModelScope.launch(exceptionHandler) {
        // Uncaught exceptions from block become a UI error instead of crashing.
        block()
    }
}
