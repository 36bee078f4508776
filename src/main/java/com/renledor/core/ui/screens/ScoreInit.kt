/*
 * Supplies a factory that creates a new MutableState starting at zero on each call.
 */
package com.renledor.core.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val scoreInit: () -> MutableState<Int> = {
        mutableStateOf(
            0
        )
    }
