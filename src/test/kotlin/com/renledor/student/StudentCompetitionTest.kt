/*
 * Exercises the student's competition screens: the leaderboard's ranking by credits and by streak,
 * and a five-question Lightning Battle. Tests seed leaderboard rows and credits, launch the app
 * for a signed-in student, and read ranks or results from the screen texts. Before launch, the
 * battle test builds a question-to-answer map from the quiz repository's files, so each question
 * on screen is answered correctly. It then checks the credits, the weekly question count and the
 * XP written back.
 */
package com.renledor.student

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.renledor.core.common.domain.models.Question
import com.renledor.database.entity.LeaderboardScoreEntity
import com.renledor.testing.Graph
import com.renledor.testing.StandInsRule
import com.renledor.testing.awaitText
import com.renledor.testing.screenTexts
import com.renledor.testing.until
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StudentCompetitionTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    private val dao get() = Graph.singleton.provideRenleDorDaoProvider.get()

    /** Gives the local user's leaderboard row (the one the app seeds as "me") a known start. */
    private fun resetMyRow() = runBlocking {
        seededDao().insertOrUpdateLeaderboardScore(
            LeaderboardScoreEntity(userId = "me", studentName = "Asha", weeklyQuestionsMastered = 3, totalXp = 100, isCurrentUser = true)
        )
    }

    /** The "#n" a row of the board shows for [name]. */
    private fun rank(name: String): Int {
        // The board is the node that can scroll to a child node.
        val board = compose.onNode(hasScrollToNodeAction())
        board.performScrollToNode(hasText(name))
        // Texts taken while the row is in view.
        val texts = compose.screenTexts()
        // Back to the top, so every call starts from the same place.
        board.performScrollToIndex(0)
        // The rank is the last "#" text before the name; texts [#1, X, #2, Y] give 2 for Y. A
        // missing name makes indexOf return -1, and subList then throws.
        return texts.subList(0, texts.indexOf(name)).last { it.startsWith("#") }.drop(1).toInt()
    }

    @Test
    fun theLeaderboardRanksByTheChosenScore() {
        signedInStudent("Asha")
        resetMyRow()
        runBlocking {
            // The student's own 500 credits sit between the peers' XP-based credits, while their
            // streaks order differently.
            settings.addFocusCredits(500)
            dao.insertOrUpdateLeaderboardScore(LeaderboardScoreEntity(userId = "t-alpha", studentName = "Peer Alpha", totalXp = 4000, currentStreak = 10))
            dao.insertOrUpdateLeaderboardScore(LeaderboardScoreEntity(userId = "t-beta", studentName = "Peer Beta", totalXp = 400, currentStreak = 50))
        }
        launchApp().use {
            compose.awaitText("Hi, Asha 👋")
            compose.onNodeWithText("Leaderboard").performScrollTo().performClick()
            // Credits: others count a quarter of their XP (1000, 100); the student their own 500.
            compose.awaitText("500 💎")
            // By credits: 1000 > 500 > 100.
            assertTrue(rank("Peer Alpha") < rank("Asha (You)") && rank("Asha (You)") < rank("Peer Beta"))
            compose.onNodeWithText("Streak").performClick()
            // Streak: the student has none yet.
            compose.awaitText("50 Days 🔥")
            // By streak: 50 > 10 > 0.
            assertTrue(rank("Peer Beta") < rank("Peer Alpha") && rank("Peer Alpha") < rank("Asha (You)"))
        }
    }

    @Test
    fun aLightningBattleRoundScoresAndCredits() {
        signedInStudent("Asha")
        resetMyRow()
        // The battle draws its questions from the app's question files: their answers, by question.
        val quiz = Graph.singleton.quizRepositoryProvider.get()
        // Each question maps to one answer to click; MSQ uses its first correct answer, and
        // descriptive questions are dropped.
        val answers = quiz.getAllQuizFiles(null).flatMap { quiz.getQuestionsFromFile(it) }.mapNotNull {
            when (it) {
                is Question.MCQ -> it.question to it.correctAnswer
                is Question.MSQ -> it.question to it.correctAnswers.first()
                is Question.IntegerType -> it.question to it.correctAnswer
                else -> null
            }
        }.toMap()
        launchApp().use {
            compose.awaitText("Hi, Asha 👋")
            compose.onNodeWithText("Lightning Battle").performScrollTo().performClick()
            for (i in 1..5) {
                compose.awaitText("Question $i / 5")
                // The first text on screen that is a known question; getValue then gives its
                // answer.
                val question = compose.screenTexts().first { it in answers }
                compose.onNodeWithText(answers.getValue(question)).performScrollTo().performClick()
            }
            compose.awaitText("Battle Over!")
            compose.onNodeWithText("Correct: 5 / 5").assertExists()
            // A perfect round earns the 35-credit cap.
            compose.onNodeWithText("+35 Focus Credits").assertExists()
            // The score is parsed from the results text for the XP check below.
            val score = compose.screenTexts().first { it.startsWith("Score: ") }.removePrefix("Score: ").toInt()
            compose.until { runBlocking { settings.focusCredits.first() } == 35 }
            // 3 seeded plus 5 answered gives 8.
            compose.until { runBlocking { dao.getCurrentUserLeaderboardScore() }?.weeklyQuestionsMastered == 8 }
            // 100 base + 10 per correct answer + twice the score + 15; a score of 50 would give
            // 100 + 50 + 100 + 15 = 265.
            assertEquals(100 + 5 * 10 + score * 2 + 15, runBlocking { dao.getCurrentUserLeaderboardScore() }!!.totalXp)
        }
    }
}
