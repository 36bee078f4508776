/*
 * Supplies a factory that creates a new MutableState starting at false each time it runs.
 */
package com.renledor.core.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val isAnswerRevealedInit: () -> MutableState<Boolean> = {
        mutableStateOf(
            false
        )
    }
