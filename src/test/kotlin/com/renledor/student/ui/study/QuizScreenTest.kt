/*
 * Robolectric test of QuizScreen with a QuizViewModel built by hand from the app's graph; its
 * SavedStateHandle names the chapter asset file. The test signs in a fresh student and answers
 * five questions, finding each by its text in answers. It then checks the score, the credit
 * balance in settings and in the profile row, and the single recorded mistake.
 */
package com.renledor.student.ui.study

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import com.renledor.testing.Accounts
import com.renledor.testing.Graph
import com.renledor.testing.StandIns
import com.renledor.testing.StandInsRule
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The asset quiz of route quiz/{filename}: score, mistakes, credits on the device and the profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class QuizScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    // The shipped chapter class 10 Mathematics ch1: its MCQ and INTEGER questions, right and a wrong answer.
    private val answers = mapOf(
        "The HCF of 12 and 18 is:" to listOf("6", "36"),
        "Which of the following is an irrational number?" to listOf("√2", "√4"),
        "The LCM of 4 and 6 is:" to listOf("12", "24"),
        "The decimal expansion of 13/8 is:" to listOf("terminating", "none of these"),
        "What is the HCF of 96 and 404?" to listOf("4", "0"),
        "If HCF(a, b) = 3 and a × b = 180, what is LCM(a, b)?" to listOf("60", "0")
    )

    /**
     * Assigned by the test before profileCredits is first called, since that function looks up
     * this account's row.
     */
    private lateinit var account: Accounts.Account

    /**
     * Reads the profile's focus_credits as text, so it compares with strings such as "40"; it
     * fails if the row or the column is missing.
     */
    private fun profileCredits() =
        StandIns.supabase.database.rows("profiles").first { it["id"]!!.jsonPrimitive.content == account.id }["focus_credits"]!!.jsonPrimitive.content

    @Test
    fun quizScoresAnswersRecordsTheMistakeAndPaysCredits() {
        account = Accounts.create("STUDENT")
        val g = Graph.singleton
        assertTrue(runBlocking { g.authRepositoryProvider.get().signIn(account.email, account.password) }.isSuccess)
        val viewModel = QuizViewModel(
            g.studentQuizRepositoryProvider.get(), g.quizRepositoryProvider.get(), g.settingsManagerProvider.get(),
            g.provideRenleDorDaoProvider.get(), g.userRepositoryProvider.get(), g.notificationRepositoryProvider.get(),
            g.focusAIOrchestratorProvider.get(), SavedStateHandle(mapOf("filename" to "class_10_mathematics_ch1.json"))
        )
        compose.show { QuizScreen(onNavigateBack = {}, viewModel = viewModel) }

        var wrongQuestion = ""
        for (i in 1..5) {
            compose.waitForText("Question $i of 5")
            // Question order is not fixed, so the question on screen is found as the key of
            // answers that has a node showing.
            val (question, choices) = answers.entries.first { compose.onAllNodesWithText(it.key).fetchSemanticsNodes().isNotEmpty() }
            // The first question answered wrong, the other four right.
            val answer = if (i == 1) choices[1].also { wrongQuestion = question } else choices[0]
            // Integer questions have a text field and MCQs do not. With no editable node the
            // answer is clicked as an option; otherwise it is typed.
            if (compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty()) compose.onNodeWithText(answer).performClick()
            else compose.onNode(hasSetTextAction()).performTextInput(answer)
            compose.onNodeWithText("Submit Answer").performClick()
            // Each right answer sends its total on its own; the next waits for it so that they arrive in order.
            if (i > 1) compose.waitUntil(15_000) { compose.waitForIdle(); profileCredits() == "${(i - 1) * 10}" }
            compose.onNodeWithText("Next").performClick()
        }
        // Four of the five answers are right.
        compose.waitForText("4 / 5")

        val settings = g.settingsManagerProvider.get()
        // 4 right answers × 10 = 40 credits in settings; the wrong first answer pays nothing.
        assertEquals(40, eventually(read = { settings.focusCredits.now() }) { it == 40 })
        assertEquals("40", profileCredits())
        val mistakes = g.provideRenleDorDaoProvider.get().getAllMistakesFlow().now()
        // Only the question answered wrong is stored as a mistake.
        assertEquals(listOf(wrongQuestion), mistakes.map { it.questionText })
    }
}
