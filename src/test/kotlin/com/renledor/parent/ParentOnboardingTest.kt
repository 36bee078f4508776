/*
 * Walks a new parent through the four onboarding steps and then reads back what SettingsManager
 * stored. The activity's content is replaced by the app's NavHost starting at the onboarding
 * route, inside a dark theme with a fixed theme controller. The PIN step is tried first with a
 * seven-digit PIN and then with a mismatched confirmation, and both must keep the parent on step
 * 2. After setup the parent dashboard's PIN gate shows, and the stored PIN, credit rates, study
 * hours and email are checked.
 */
package com.renledor.parent

import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.renledor.app.MainActivity
import com.renledor.app.navigation.RenleDorNavHost
import com.renledor.core.ui.theme.LocalThemeController
import com.renledor.core.ui.theme.RenleDorTheme
import com.renledor.core.ui.theme.ThemeController
import com.renledor.database.manager.SettingsManager
import com.renledor.testing.Graph
import com.renledor.testing.StandInsRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ParentOnboardingTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    @Test
    fun onboardingStoresTheHashedPinAndTheRulesThenOpensThePinGate() {
        // The app's NavHost from the route a new parent's sign-up leads to.
        compose.activity.setContent {
            // A fixed controller that always reports dark and ignores toggles, provided because
            // the screens read it from this composition local.
            CompositionLocalProvider(LocalThemeController provides object : ThemeController {
                override val isDarkTheme = true
                override fun toggleTheme() {}
            }) { RenleDorTheme(darkTheme = true) { RenleDorNavHost(startDestination = "parent_onboarding") } }
        }
        compose.waitForText("Step 1 of 4")
        compose.onNodeWithText("Your Name").performTextInput("Dana")
        compose.onNodeWithText("Email Address").performTextInput("dana@test.example")
        compose.onNodeWithText("Continue").performClick()

        compose.waitForText("Step 2 of 4")
        // Seven digits, one over the six allowed.
        compose.onNodeWithText("Create PIN (4 to 6 digits)").performTextInput("4826139")
        compose.onNodeWithText("Confirm PIN").performTextInput("4826139")
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("PIN must be 4 to 6 digits")
        compose.onNodeWithText("Create PIN (4 to 6 digits)").performTextReplacement("4826")
        // Four digits but unequal, so the length check passes and the match check fails.
        compose.onNodeWithText("Confirm PIN").performTextReplacement("4827")
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("PINs do not match")
        // Neither error moved the parent past the PIN step.
        compose.onNodeWithText("Step 2 of 4").assertExists()
        compose.onNodeWithText("Confirm PIN").performTextReplacement("4826")
        compose.onNodeWithText("Continue").performClick()

        compose.waitForText("Step 3 of 4")
        compose.onNodeWithText("1 Task = X Credits").performTextReplacement("3")
        compose.onNodeWithText("Social Media (10 mins)").performTextReplacement("12")
        compose.onNodeWithText("Gaming Apps (10 mins)").performTextReplacement("20")
        compose.onNodeWithText("Start Time (24h format)").performTextReplacement("17:00")
        compose.onNodeWithText("End Time (24h format)").performTextReplacement("19:30")
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("Step 4 of 4")
        compose.onNodeWithText("Complete Setup").performClick()

        // Finishing hands over to the parent dashboard, which starts at its PIN gate.
        compose.waitForText("Parent Access")
        val settings = Graph.singleton.settingsManagerProvider.get()
        runBlocking {
            // The stored PIN is the output of hashPin for "4826", not the typed digits.
            assertEquals(SettingsManager.hashPin("4826"), settings.parentPin.first())
            assertEquals(3, settings.creditConversionRate.first())
            assertEquals(12, settings.socialCreditCost.first())
            assertEquals(20, settings.gamingCreditCost.first())
            // Start and end are paired so one assertion checks both.
            assertEquals("17:00" to "19:30", settings.studyHourStart.first() to settings.studyHourEnd.first())
            assertEquals("dana@test.example", settings.parentEmail.first())
        }
    }
}
