/*
 * Builds a click handler that sets the given submitted flag to true.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

fun markSubmitted(isSubmitted: MutableState<Boolean>): () -> Unit =
    { isSubmitted.value = true }
