package com.renledor.student.ui.study

import kotlin.math.roundToInt

/**
 * A class that acts as a lambda for handling the time limit slider.
 * This encapsulates the logic for snapping the slider to multiples of 5.
 *
 * @param viewModel The ViewModel instance.
 */
internal class TimeLimitChange(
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
        // For example, 47 / 5 = 9.4 → 9 → 45, and 2.4 / 5 = 0.48 → 0, so small slider values give
        // a limit of 0.
        viewModel.setTimeLimit(snappedValue)
    }
}
