/*
 * Supplies a factory that creates a new MutableState starting at false on each call.
 */
package com.renledor.core.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val isGradingInit: () -> MutableState<Boolean> = {
        mutableStateOf(
            false
        )
    }
