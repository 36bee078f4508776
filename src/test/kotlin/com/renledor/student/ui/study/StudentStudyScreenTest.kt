/*
 * Robolectric tests of the STUDY tab and of the shared QuizScreen it runs. The helpers open the
 * tab with a hand-built StudentStudyViewModel, pick a question type and start practice, submit
 * once the quiz's reading delay has passed, and return from the results. The first test chains
 * these helpers to check scoring and credits across two practices of the same chapter. The others
 * check that answers survive saved-state restoration, and that a descriptive answer is graded
 * locally when the grading URL points at a closed port.
 */
package com.renledor.student.ui.study

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.StateRestorationTester
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.renledor.core.common.domain.models.Question
import com.renledor.core.ui.screens.QuizScreen
import com.renledor.testing.Graph
import com.renledor.testing.StandIns
import com.renledor.testing.StandInsRule
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The STUDY tab: a custom practice on a shipped chapter, its credits, and descriptive grading. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StudentStudyScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    // The MCQs of the chapter the tab selects first for class 10 (English, "A Letter to God"):
    // the right option and a wrong one.
    private val answers = mapOf(
        "What did Lencho need from God?" to listOf("A hundred pesos", "A horse"),
        "What destroyed Lencho's crops?" to listOf("Hailstorm", "Flood"),
        "Who sent the money to Lencho?" to listOf("The postmaster and his employees", "His neighbours"),
        "How much money did Lencho receive?" to listOf("Less than seventy pesos", "Fifty pesos")
    )

    private fun openStudyTab() {
        val g = Graph.singleton
        // The view model gets the app's AI grading repository, which grades the descriptive
        // answers in these tests.
        val viewModel = StudentStudyViewModel(g.quizRepositoryProvider.get(), g.settingsManagerProvider.get(), g.aiGradingRepositoryProvider.get())
        compose.show { StudentStudyScreen(viewModel) }
        // This title appears once the tab has loaded its first chapter.
        compose.waitForText("Ch.1: A Letter to God")
    }

    private fun startPractice(currentType: String, type: String) {
        // currentType is the text the type selector shows now; clicking it opens the list in which
        // type is chosen.
        compose.onNodeWithText(currentType).performScrollTo().performClick()
        compose.onNodeWithText(type).performClick()
        compose.onNodeWithText("Start Custom Practice").performScrollTo().performClick()
    }

    /** The quiz takes an answer after five seconds of reading (wall-clock time); [next] shows once it is scored. */
    private fun submitAfterReading(next: String) {
        // The delay runs on real time, so the thread sleeps past five seconds. The compose clock
        // is then moved on by a second so that frame-driven updates run.
        Thread.sleep(5_100)
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Submit Answer").performScrollTo().performClick()
        compose.waitForText(next)
    }

    /** Practice of the chapter's one descriptive question, answered and graded. */
    private fun answerDescriptive(currentType: String, answer: String) {
        startPractice(currentType, "Conceptual & Descriptive")
        // The chapter has one descriptive question, so the quiz reads 1 of 1.
        compose.waitForText("QUESTION 1 OF 1")
        compose.onNode(hasSetTextAction()).performTextInput(answer)
        submitAfterReading("View Final Results 🎉")
    }

    private fun finishQuiz(correct: String) {
        compose.waitForText(correct)
        // Leaving the results returns to the tab, which shows by its start button.
        compose.onNodeWithText("Return to Dashboard").performScrollTo().performClick()
        compose.waitForText("Start Custom Practice")
    }

    @Test
    fun practiceOnAChapterScoresAnswersAndPaysHalfOnARepeat() {
        // The property is read only to bring up the StandIns grading service before the tab opens;
        // its value is not used.
        StandIns.aiGrading
        openStudyTab()
        val settings = Graph.singleton.settingsManagerProvider.get()

        startPractice("All Question Types (Mixed)", "Multiple Choice (MCQs)")
        for (i in 1..4) {
            compose.waitForText("QUESTION $i OF 4")
            // Destructuring the entry's value gives the right option first and then the wrong one.
            val (right, wrong) = answers.entries.first { compose.onAllNodesWithText(it.key).fetchSemanticsNodes().isNotEmpty() }.value
            // Questions 1 and 2 right, 3 and 4 wrong.
            compose.onNodeWithText(if (i <= 2) right else wrong).performScrollTo().performClick()
            // The last question leads on to the results rather than to a next question.
            val next = if (i < 4) "Next Question →" else "View Final Results 🎉"
            submitAfterReading(next)
            compose.onNodeWithText(next).performScrollTo().performClick()
        }
        finishQuiz("2 / 4 correct")
        // 10 points for each quick right answer; credits are ten times the score.
        assertEquals(200, eventually(read = { settings.focusCredits.now() }) { it == 200 })

        // The same chapter again, its descriptive question this time: graded by the service, paid at half.
        answerDescriptive("Multiple Choice (MCQs)", "His faith was strong, he thought the money was stolen: he got only seventy pesos.")
        compose.onNodeWithText("Well done: you covered every key point.").assertExists()
        compose.onNodeWithText("View Final Results 🎉").performScrollTo().performClick()
        finishQuiz("1 / 1 correct")
        // The repeat pays half: 50 more credits, so 200 + 50 = 250.
        assertEquals(250, eventually(read = { settings.focusCredits.now() }) { it == 250 })
    }

    @Test
    fun answersGivenBeforeTheScreenIsRecreatedStayInTheResults() {
        // StateRestorationTester owns setContent, so the screen is set through it rather than
        // through compose.show.
        val restoration = StateRestorationTester(compose)
        val questions = listOf(
            Question.MCQ("Which planet is red?", listOf("Mars", "Venus"), "Mars"),
            Question.MCQ("Which planet has rings?", listOf("Saturn", "Mercury"), "Saturn")
        )
        // The quiz is given two fixed questions directly, without a view model.
        restoration.setContent { InAppTheme { QuizScreen(questions, onQuizComplete = { _, _ -> }, onCancel = {}) } }
        compose.onNodeWithText("Mars").performScrollTo().performClick()
        submitAfterReading("Next Question →")
        // Saves and restores the composition's state after the first answer is scored; the final 2
        // / 2 shows that the first answer was kept.
        restoration.emulateSavedInstanceStateRestore()
        compose.onNodeWithText("Next Question →").performScrollTo().performClick()
        compose.onNodeWithText("Saturn").performScrollTo().performClick()
        submitAfterReading("View Final Results 🎉")
        compose.onNodeWithText("View Final Results 🎉").performScrollTo().performClick()
        compose.waitForText("2 / 2 correct")
    }

    @Test
    fun descriptiveAnswerIsGradedByKeywordsWhenTheGradingServiceIsDown() {
        // Binding port 0 takes a free port and closes it at once, so a connection to it is
        // refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        // The previous value is kept so that the finally block can restore it, or clear the
        // property if it was unset.
        val previous = System.getProperty("renledor.aigrading.url")
        System.setProperty("renledor.aigrading.url", "http://127.0.0.1:$closedPort/v1/chat/completions")
        try {
            openStudyTab()
            // One keyword of four: the fallback gives 2 marks of 10, short of the 5 a right answer needs.
            answerDescriptive("All Question Types (Mixed)", "It was all about the money.")
            compose.onNodeWithText("Failed to reach AI grading service.").assertExists()
            compose.onNodeWithText("View Final Results 🎉").performScrollTo().performClick()
            // No answer counts as right, so the score is 0 / 1.
            compose.waitForText("0 / 1 correct")
        } finally {
            if (previous == null) System.clearProperty("renledor.aigrading.url") else System.setProperty("renledor.aigrading.url", previous)
        }
    }
}
