/*
 * Robolectric test of the custom practice setup screen, checking that the question types on offer
 * depend on the account's tier. practiceTypes drives one full setup for a fresh account and
 * returns the types handed to onStartPractice. The two tests compare that list for a free account
 * and a premium account.
 */
package com.renledor.student.ui.study

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.renledor.testing.Accounts
import com.renledor.testing.Graph
import com.renledor.testing.StandInsRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The full practice setup: exam, subject, chapters and question types by the account's plan. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CustomPracticeSetupScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    /** Signs in an account of [tier], sets up a Science chapter, ticks SUBJECTIVE; returns the types practice starts with. */
    private fun practiceTypes(tier: String): List<String> {
        // Only the tier named free counts as locked; any other tier expects SUBJECTIVE to be
        // enabled.
        val locked = tier == "free"
        val account = Accounts.create("STUDENT", tier = tier)
        val g = Graph.singleton
        // The sign-in has to succeed before the view model is built, so its repositories work with
        // this account.
        assertEquals(true, runBlocking { g.authRepositoryProvider.get().signIn(account.email, account.password) }.isSuccess)
        val viewModel = CustomPracticeSetupViewModel(g.quizRepositoryProvider.get(), g.settingsManagerProvider.get(), g.userRepositoryProvider.get())
        var started: List<String>? = null
        // Only the types argument is kept. While started is null, practice has not begun.
        compose.show { CustomPracticeSetupScreen(onNavigateBack = {}, onStartPractice = { _, types, _, _ -> started = types }, viewModel = viewModel) }

        compose.onNodeWithText("Select an Exam").performClick()
        compose.waitForText("Class 10")
        compose.onNodeWithText("Class 10").performClick()
        compose.onNodeWithText("Select a Subject").performScrollTo().performClick()
        compose.onNodeWithText("Science").performClick()
        compose.waitForText("Ch.2: Acids, Bases and Salts")
        // The boxes come in screen order: the chapters, "Practice All", then MCQ, MSQ, INTEGER, SUBJECTIVE.
        compose.onAllNodes(isToggleable())[1].performScrollTo().performClick()
        compose.onNodeWithText(if (locked) "SUBJECTIVE (Pro)" else "SUBJECTIVE").performScrollTo()
        val subjective = compose.onAllNodes(isToggleable()).onLast()
        // The click below is made for both tiers. On the disabled free-tier box it changes
        // nothing, so practice starts with MCQ alone.
        if (locked) subjective.assertIsNotEnabled() else subjective.assertIsEnabled()
        subjective.performClick()
        compose.onNodeWithText("Start Practice").performScrollTo().performClick()
        // The callback fires after the click is processed, so waitUntil polls until started is
        // set.
        compose.waitUntil { started != null }
        return started!!
    }

    @Test
    fun freeTierCannotPickSubjectiveQuestions() {
        assertEquals(listOf("MCQ"), practiceTypes("free"))
    }

    @Test
    fun paidTierPicksSubjectiveQuestions() {
        assertEquals(listOf("MCQ", "SUBJECTIVE"), practiceTypes("premium"))
    }
}
