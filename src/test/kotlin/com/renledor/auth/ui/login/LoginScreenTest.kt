package com.renledor.auth.ui.login

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renledor.auth.ui.authViewModel
import com.renledor.auth.ui.showScreen
import com.renledor.auth.ui.type
import com.renledor.testing.Accounts
import com.renledor.testing.StandInsRule
import com.renledor.testing.awaitText
import com.renledor.testing.until
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LoginScreenTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    private var navigatedTo: String? = null

    @Test
    fun freeAccountSignsInThroughTheFreeTierNoticeToItsRole() {
        val teacher = Accounts.create("TEACHER")
        compose.showScreen { LoginScreen(navigateTo = { navigatedTo = it }, viewModel = authViewModel()) }
        compose.type("EMAIL ID", teacher.email)
        compose.type("SECURE PASSWORD", teacher.password)
        compose.onNodeWithText("Sign In").performClick()
        compose.awaitText("Continue to App")
        compose.onNodeWithText("Continue to App").performClick()
        compose.until { navigatedTo != null }
        assertEquals("TEACHER", navigatedTo)
    }

    @Test
    fun fourWrongPasswordsLockTheFormFor30Seconds() {
        val parent = Accounts.create("PARENT")
        compose.showScreen { LoginScreen(navigateTo = { navigatedTo = it }, viewModel = authViewModel()) }
        compose.type("EMAIL ID", parent.email)
        compose.type("SECURE PASSWORD", "wrong-password")
        listOf(
            "Invalid email or password.",
            "Invalid email or password. (2 attempts remaining before lockout)",
            "Invalid email or password. (1 attempts remaining before lockout)"
        ).forEach { message ->
            compose.onNodeWithText("Sign In").performClick()
            compose.awaitText(message)
        }
        compose.onNodeWithText("Sign In").performClick()
        compose.awaitText("Try again in 30s")
        compose.onNodeWithText("Locked (30s)").assertIsNotEnabled()
        assertEquals(null, navigatedTo)
    }
}
