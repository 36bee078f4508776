/*
 * Adapts a numeric Compose state into a lambda that returns its current value as a Float.
 */
package com.renledor.core.ui.screens

import androidx.compose.runtime.State

class ProgressFraction(private val progress: State<Number>) : () -> Float {
    override fun invoke(): Float = progress.value.toFloat()
}
