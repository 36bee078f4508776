/*
 * Reads the practice config when clicked and passes its files, types, count and time limit to
 * onStart.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.State

internal class StartPracticeAction(
    private val onStart: (List<String>, List<String>, Int, Int) -> Unit,
    private val configState: State<CustomPracticeConfig>,
) : () -> Unit {
    override fun invoke() {
        val config = configState.value
        val files = config.selectedFiles.toList()
        val types = config.selectedTypes.toList()
        // -1 marks practice-all; for example, questionCount 20 with the flag set sends -1.
        val count = if (config.practiceAllQuestions) -1 else config.questionCount
        val time = config.timeLimitMinutes
        onStart(files, types, count, time)
    }
}
