/*
 * Returns a factory whose MutableState starts at the captured value, which may be null.
 */
package com.renledor.core.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal fun timeLeftInit(value: Int?): () -> MutableState<Int?> = {
        mutableStateOf(
            value
        )
    }
