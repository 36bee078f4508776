/*
 * Writes each changed text into textState as it is, and the readers of that state then recompose
 * with it.
 */
package com.renledor.core.ui.screens

import androidx.compose.runtime.MutableState

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class TextChangeListener(private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        textState.value = text
    }
}
