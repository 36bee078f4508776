package com.renledor.core.ui.theme

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.renledor.app.MainActivity
import com.renledor.testing.Accounts
import com.renledor.testing.Graph
import com.renledor.testing.StandInsRule
import com.renledor.testing.awaitText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ThemeController MainActivity provides, used by the one screen that toggles it (the student's
 * settings): each toggle stores the opposite of the shown mode through ThemeSettingsManager and the
 * app redraws in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ThemeToggleTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    @Test
    fun toggleStoresTheOppositeModeEachTime() {
        val student = Accounts.create("STUDENT")
        runBlocking { Graph.singleton.authRepositoryProvider.get().signIn(student.email, student.password) }
        val themeSettings = Graph.singleton.themeSettingsManagerProvider.get()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.awaitText("Settings")
            compose.onAllNodesWithText("Settings")[0].performClick()
            compose.awaitText("Light Mode")

            compose.onNodeWithText("Light Mode").performScrollTo().performClick()
            compose.awaitText("Dark Mode")
            assertEquals(true, runBlocking { themeSettings.darkModeFlow.first() })

            // The controller is rebuilt for the new mode, so the second toggle goes back.
            compose.onNodeWithText("Dark Mode").performScrollTo().performClick()
            compose.awaitText("Light Mode")
            assertEquals(false, runBlocking { themeSettings.darkModeFlow.first() })
        }
    }
}
