/*
 * Checks the student's Restricted Apps picker on the free plan. Launchable apps are installed into
 * Robolectric's package manager, and the seeded restricted apps are removed so the count starts at
 * zero. The app is then launched for a signed-in student. The picker must list the games but
 * neither banking package, accept five games with a running count, and refuse the sixth with the
 * plan-limit message. Afterwards exactly the first five may be stored in the DAO.
 */
package com.renledor.student

import com.renledor.testing.Graph
import com.renledor.testing.StandInsRule
import com.renledor.testing.awaitText
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StudentAppSelectionTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    private val dao get() = Graph.singleton.provideRenleDorDaoProvider.get()

    /** Installs a launchable app, as the package manager lists it to the launcher. */
    private fun install(packageName: String, label: String) {
        // The package gets a non-localised label; the activity and its MAIN/LAUNCHER filter make
        // it answer launcher queries.
        val pm = shadowOf(Graph.app.packageManager)
        pm.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        })
        val main = ComponentName(packageName, "$packageName.MainActivity")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun freeTierRefusesASixthAppAndNeverOffersBankingApps() {
        signedInStudent("Asha")
        // Six games: one more than the free plan's five.
        val games = (1..6).map { "com.example.game$it" }
        games.forEach { install(it, it.substringAfterLast('.')) }
        // Two banking packages that must not be offered, checked by package name below.
        install("com.sbi.lotusintouch", "YONO SBI")
        install("com.example.mybank", "My Bank")
        // Removes every seeded restricted app, so none of the five free slots is already taken.
        runBlocking { seededDao().getAllRestrictedApps().forEach { dao.removeRestrictedApp(it.packageName) } }
        launchApp().use {
            compose.awaitText("Hi, Asha 👋")
            compose.onNodeWithContentDescription("Settings").performClick()
            compose.onNodeWithText("Restricted Apps").performScrollTo().performClick()
            // The picker lists package names; seeing the first game means the list has loaded.
            compose.awaitText("com.example.game1")
            compose.onAllNodesWithText("com.sbi.lotusintouch").assertCountEquals(0)
            compose.onAllNodesWithText("com.example.mybank").assertCountEquals(0)

            // Each click adds one app, and the counter reads 1 of 5 up to 5 of 5.
            games.take(5).forEachIndexed { i, app ->
                compose.onNodeWithText(app).performClick()
                compose.awaitText("${i + 1} of 5 apps restricted (Free plan)")
            }
            // games[5] is the sixth app, past the limit.
            compose.onNodeWithText(games[5]).performClick()
            compose.awaitText("Free plan allows up to 5 restricted apps", substring = true)
            // Only the first five were stored; the refused sixth was not.
            assertEquals(games.take(5).toSet(), runBlocking { dao.getAllRestrictedApps() }.map { it.packageName }.toSet())
        }
    }
}
