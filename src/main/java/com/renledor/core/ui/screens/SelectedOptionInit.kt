/*
 * Supplies a factory that creates a nullable, untyped MutableState starting at null on each call.
 */
package com.renledor.core.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val selectedOptionInit: () -> MutableState<Any?> = {
        mutableStateOf<Any?>(
            null
        )
    }
