/*
 * Supplies a factory that creates a String MutableState starting empty, not as a number.
 */
package com.renledor.core.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val integerInputInit: () -> MutableState<String> = {
        mutableStateOf(
            ""
        )
    }
