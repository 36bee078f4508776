/*
 * Supplies a factory that creates a new MutableState holding an empty string per call.
 */
package com.renledor.core.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val aiFeedbackInit: () -> MutableState<String> = {
        mutableStateOf(
            ""
        )
    }
