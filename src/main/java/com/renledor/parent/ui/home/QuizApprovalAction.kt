/*
 * Approves a student appeal when invoked, and because the class is itself a no-argument function,
 * an instance can be passed where a click callback is expected. The haptic tick fires
 * synchronously. The JSON update and both settings writes run later in a coroutine on the given
 * scope, saving the appeals first and setting the daily entertainment maximum after.
 */
package com.renledor.parent.ui.home

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

private class QuizApprovalAction(
    private val feedback: HapticFeedback,
    private val scope: CoroutineScope,
    private val approvalJson: JSONObject,
    private val viewModel: ParentHomeViewModel,
    private val quizIndex: Int,
) : (() -> Unit) {
    override fun invoke() {
        feedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        // put changes the caller's approvalJson in place. It replaces the stored appeal with the
        // same id, and quizIndex 2 sets the daily maximum to 92.
        scope.launch {
            approvalJson.put("status", "APPROVED")
            // A null stored value becomes an empty array, so nothing matches and "[]" is written
            // back.
            val updatedArray = JSONArray(viewModel.settingsManager.studentAppealsJson.first() ?: "[]")
            for (i in 0 until updatedArray.length()) if (updatedArray.getJSONObject(i).optString("id") == approvalJson.optString("id")) updatedArray.put(i, approvalJson)
            viewModel.settingsManager.saveStudentAppeals(updatedArray.toString())
            viewModel.settingsManager.setDailyEntertainmentMax(90 + quizIndex)
        }
    }
}
