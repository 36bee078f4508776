package com.renledor.student.ui.study

import kotlin.math.roundToInt

/**
 * A class that acts as a lambda for handling the question count slider.
 * This encapsulates the logic for snapping the slider to multiples of 5.
 *
 * @param viewModel The ViewModel instance.
 */
internal class QuestionCountChange(
    private val viewModel: CustomPracticeSetupViewModel
) : (Float) -> Unit {

    /**
     * The core logic that runs when the slider's value changes.
     *
     * @param value The new raw float value from the slider.
     */
    override fun invoke(value: Float) {
        // Snap the raw float value to the nearest multiple of 5.
        val snappedValue = (value / 5).roundToInt() * 5
        // Halves round up, e.g. 12.4 / 5 = 2.48 → 2 → 10, while 12.5 / 5 = 2.5 → 3 → 15. Anything
        // below 2.5 becomes 0.
        viewModel.setQuestionCount(snappedValue)
    }
}
