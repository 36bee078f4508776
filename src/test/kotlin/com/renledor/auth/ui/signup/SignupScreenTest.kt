package com.renledor.auth.ui.signup

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.renledor.auth.ui.authViewModel
import com.renledor.auth.ui.showScreen
import com.renledor.auth.ui.type
import com.renledor.network.data.ProfileDto
import com.renledor.testing.Accounts
import com.renledor.testing.Graph
import com.renledor.testing.StandIns
import com.renledor.testing.StandInsRule
import com.renledor.testing.awaitText
import com.renledor.testing.until
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Sign-up through the form, then the e-mail step with the code the stand-in mailed, then the free
 * tier notice whose Continue hands the new account's role on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SignupScreenTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    private var navigatedTo: String? = null

    private fun fillForm(email: String, firstName: String) {
        if (firstName.isNotEmpty()) compose.type("First Name", firstName)
        compose.type("Last Name", "Tester")
        compose.type("Email Address", email)
        compose.type("Password", "secret123")
        compose.onNode(isToggleable()).performScrollTo().performClick()
    }

    /** The stand-in's profiles row of [email], read as the app reads it. */
    private fun profileRole(email: String) = StandIns.supabase.database.rows("profiles")
        .first { it["email"]?.jsonPrimitive?.content == email }
        .let { Json { ignoreUnknownKeys = true }.decodeFromJsonElement(ProfileDto.serializer(), it).role }

    @Test
    fun parentSignsUpAfterTheEmptyFirstNameIsRefusedAndVerifiesWithTheMailedCode() {
        val email = Accounts.uniqueEmail("parent")
        compose.showScreen { SignupScreen(role = "PARENT", navigateTo = { navigatedTo = it }, viewModel = authViewModel()) }
        fillForm(email, firstName = "")
        compose.onNodeWithText("Create Account").performScrollTo().assertIsNotEnabled()
        compose.type("First Name", "Pat")
        compose.onNodeWithText("Create Account").performScrollTo().assertIsEnabled().performClick()

        compose.awaitText("Verify Your Email")
        compose.onNode(hasSetTextAction()).performTextInput(StandIns.supabase.auth.latestCode(email)!!)
        compose.onNodeWithText("Verify Email").performScrollTo().performClick()
        compose.awaitText("Continue")
        compose.onNodeWithText("Continue").performClick()
        compose.until { navigatedTo != null }
        assertEquals("PARENT", navigatedTo)
        assertEquals("PARENT", profileRole(email))
    }

    @Test
    fun studentSignsUpWithAClassAndAWrongCodeIsRefused() {
        val email = Accounts.uniqueEmail("student")
        compose.showScreen { SignupScreen(role = "STUDENT", navigateTo = { navigatedTo = it }, viewModel = authViewModel()) }
        fillForm(email, firstName = "Sam")
        compose.onNodeWithText("Class").performScrollTo().performClick()
        compose.onNodeWithText("Class 10").performClick()
        compose.onNodeWithText("Create Account").performScrollTo().performClick()

        compose.awaitText("Verify Your Email")
        val code = StandIns.supabase.auth.latestCode(email)!!
        compose.onNode(hasSetTextAction()).performTextInput(if (code == "123456") "654321" else "123456")
        compose.onNodeWithText("Verify Email").performScrollTo().performClick()
        compose.awaitText("Invalid or expired 6-digit code", substring = true)
        compose.onNode(hasSetTextAction()).performTextReplacement(code)
        compose.onNodeWithText("Verify Email").performScrollTo().performClick()
        compose.awaitText("Continue")
        compose.onNodeWithText("Continue").performClick()
        compose.until { navigatedTo != null }
        assertEquals("STUDENT", navigatedTo)
        assertEquals("STUDENT", profileRole(email))
        assertEquals("Class 10", runBlocking { Graph.singleton.settingsManagerProvider.get().studentClass.first() })
    }
}
