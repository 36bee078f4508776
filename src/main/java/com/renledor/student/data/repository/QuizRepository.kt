package com.renledor.student.data.repository

import android.content.Context
import com.renledor.student.domain.model.QuizData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * I loaded the quiz questions from the app's asset folder.
 */
@Singleton
class QuizRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * I loaded the quiz data from the assets.
     * If the mode is Competitive Quiz, I checked the competitive folder first.
     * I also looked in the other folders, and returned null if no file had questions.
     */
    suspend fun getQuizData(quizFileName: String, isCompetitive: Boolean): QuizData? = withContext(Dispatchers.IO) {
        // I kept only the file name, without any folder prefix.
        val baseName = quizFileName.substringAfterLast("/", quizFileName)

        // Competitive mode looks in competitive_questions first, and other modes look in
        // pdf_questions first. The questions folder is always tried last.
        val pathsToTry = if (isCompetitive) {
            listOf("competitive_questions/$baseName", "pdf_questions/$baseName", "questions/$baseName")
        } else {
            listOf("pdf_questions/$baseName", "competitive_questions/$baseName", "questions/$baseName")
        }

        // A missing file, bad JSON or an empty question list moves on to the next folder. Null
        // comes back only when all three folders fail.
        for (path in pathsToTry) {
            try {
                val jsonString = context.assets.open(path).bufferedReader().use { it.readText() }
                val data = json.decodeFromString<QuizData>(jsonString)
                if (data.questions.isNotEmpty()) {
                    return@withContext data
                }
            } catch (e: Exception) {
                // Keep trying the next path.
            }
        }
        null
    }
}
