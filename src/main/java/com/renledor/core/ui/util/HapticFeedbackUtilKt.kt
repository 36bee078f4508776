/*
 * Composable accessors that keep one HapticEngine per call site across recompositions and make a
 * new one only when LocalContext changes; the second function just delegates to the first.
 */
@file:JvmName("HapticFeedbackUtilKt")

package com.renledor.core.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberHapticEngine(): HapticEngine {
    val context = LocalContext.current
    return remember(context) { HapticEngine(context) }
}

@Composable
fun rememberHapticFeedback(): HapticEngine {
    return rememberHapticEngine()
}
