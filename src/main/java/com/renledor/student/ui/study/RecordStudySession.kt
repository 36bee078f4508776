/*
 * Saves the results of a finished study session through the settings manager. In order, it adds
 * the earned focus credits, logs the study minutes, then stores a learned-document record. Each
 * call makes a fresh random UUID and stamps the current wall-clock time, so two calls store two
 * distinct records.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState
import com.renledor.core.common.domain.models.Question
import com.renledor.database.manager.LearnedDocumentRecord
import com.renledor.database.manager.SettingsManager
import com.renledor.student.domain.model.LearningMaterial
import java.util.UUID

suspend fun recordStudySession(
    manager: SettingsManager,
    creditsEarned: Int,
    studyMinutes: Int,
    material: LearningMaterial,
    correctCount: MutableState<Int>,
    questions: MutableState<List<Question>>
) {
    manager.addFocusCredits(creditsEarned)
    manager.recordStudyCompletion(studyMinutes)
    // Quiz score and total are read from the state holders at call time. The snippet keeps at most
    // the first 160 characters of the content.
    manager.recordLearnedDocument(
        LearnedDocumentRecord(
            id = UUID.randomUUID().toString(),
            title = material.title,
            sourceType = material.sourceType.name,
            sourceUrl = material.sourceUrl,
            summarySnippet = material.rawContent.take(160),
            studyDurationMinutes = studyMinutes,
            creditsEarned = creditsEarned,
            quizScore = correctCount.value,
            totalQuestions = questions.value.size,
            timestamp = System.currentTimeMillis()
        )
    )
}
