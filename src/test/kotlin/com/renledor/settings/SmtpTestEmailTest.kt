package com.renledor.settings

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.renledor.app.MainActivity
import com.renledor.parent.SignedInParent
import com.renledor.parent.unlockDashboard
import com.renledor.parent.waitForText
import com.renledor.stubs.smtp.SmtpStandIn
import com.renledor.testing.StandInsRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The parent settings' SMTP test e-mail, sent to the SMTP stand-in through a Custom server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SmtpTestEmailTest {
    /**
     * Plain fields rather than rules of their own; only the chain below orders them.
     */
    private val parent = SignedInParent()
    private val mailbox = TemporaryFolder()
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The parent must be signed in and the folder created before the compose rule launches
     * MainActivity.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(mailbox).around(parent).around(compose)

    @Test
    fun testEmailReachesTheServerAndABlankSenderIsRefused() {
        // Stores received messages under the temporary folder's root.
        val smtp = SmtpStandIn(mailbox.root)
        val port = smtp.start()
        try {
            compose.unlockDashboard()
            compose.onNodeWithContentDescription("Settings").performClick()
            // The preset chips scroll sideways inside the page: bring the section into view first.
            compose.onNodeWithText("Send Test").performScrollTo()
            compose.onNodeWithText("Custom").performClick()
            compose.onNodeWithText("SMTP Host").performScrollTo().performTextInput("127.0.0.1")
            compose.onNodeWithText("Port").performTextReplacement(port.toString())
            compose.onNodeWithText("Sender Email Address").performTextInput("alerts@family.example")
            compose.onNodeWithText("App Password / Password").performTextInput("abcd efgh ijkl mnop")
            compose.onNodeWithText("Send Test").performScrollTo().performClick()
            // The recipient is the signed-in parent's account e-mail, which is not a field on this
            // form.
            compose.waitForText("Test email sent successfully to ${parent.account.email}")
            // single() fails if no mail or more than one mail arrived.
            val mail = smtp.messages().single()
            // X-Auth-Login matching the sender shows the sender address was used to log in.
            listOf("X-Mail-From: alerts@family.example", "X-Rcpt-To: ${parent.account.email}",
                "X-Auth-Login: alerts@family.example", "Subject: RenleDor SMTP Test").forEach {
                assertTrue("mail lacks '$it':\n$mail", mail.contains(it))
            }

            compose.onNodeWithText("Sender Email Address").performTextClearance()
            compose.onNodeWithText("Send Test").performScrollTo().performClick()
            compose.waitForText("Sender Email, App Password, and Recipient Email are required")
            // Still one: the refused send never reached the server.
            assertEquals(1, smtp.messages().size)
        } finally {
            smtp.stop()
        }
    }
}
