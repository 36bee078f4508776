/*
 * Supplies a factory whose MutableState holds the wall-clock milliseconds read when invoked, not
 * when defined.
 */
package com.renledor.core.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val questionStartTimeInit: () -> MutableState<Long> = {
        mutableStateOf(
            System.currentTimeMillis()
        )
    }
