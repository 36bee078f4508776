/*
 * Builds a progress reader that reads both states when called. For example, index 0 of 4 gives
 * (0+1)/4 = 0.25.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState
import com.renledor.core.common.domain.models.Question

fun progressFraction(currentIndex: MutableState<Int>, questions: MutableState<List<Question>>): () -> Float =
    { (currentIndex.value + 1).toFloat() / questions.value.size }
