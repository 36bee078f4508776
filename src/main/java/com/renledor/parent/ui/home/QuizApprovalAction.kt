package com.renledor.parent.ui.home

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the function type so an instance can be passed straight as a click handler.
 */
private class QuizApprovalAction(
    private val feedback: HapticFeedback,
    private val scope: CoroutineScope,
    private val approvalJson: JSONObject,
    private val viewModel: ParentHomeViewModel,
    private val quizIndex: Int,
) : (() -> Unit) {
    override fun invoke() {
        feedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        // put changes the caller's approvalJson in place. The saved array holds only this appeal,
        // and quizIndex 2 sets the daily maximum to 92.
        scope.launch {
            approvalJson.put("status", "APPROVED")
            val updatedArray = JSONArray().apply { put(approvalJson) }
            viewModel.settingsManager.saveStudentAppeals(updatedArray.toString())
            viewModel.settingsManager.setDailyEntertainmentMax(90 + quizIndex)
        }
    }
}
