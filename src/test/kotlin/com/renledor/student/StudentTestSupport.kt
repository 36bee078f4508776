package com.renledor.student

import android.app.AppOpsManager
import android.os.Process
import androidx.test.core.app.ActivityScenario
import com.renledor.app.MainActivity
import com.renledor.database.dao.RenleDorDao
import com.renledor.testing.Accounts
import com.renledor.testing.Graph
import io.github.jan.supabase.gotrue.auth
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * A student of the stand-in, signed in through the app's AuthRepository before MainActivity
 * starts, on a device that gave the app usage access and the overlay grant (so the permission
 * card does not cover the screens).
 */
internal fun signedInStudent(firstName: String, createdAt: Instant = Instant.now()): Accounts.Account {
    // The app's DataStore is a process-wide delegate that outlives each test's Application in the
    // test JVM: start from the empty settings of a new install.
    runBlocking { settings.clearAll() }
    val student = Accounts.create("STUDENT", firstName, createdAt = createdAt)
    runBlocking {
        // As on a device, the client has loaded its (empty) stored session before the login.
        Graph.singleton.provideSupabaseClientProvider.get().auth.awaitInitialization()
        Graph.singleton.authRepositoryProvider.get().signIn(student.email, student.password).getOrThrow()
        // The login reads the profile for the role, which leaves it cached for the next start.
        Graph.singleton.userRepositoryProvider.get().getCurrentProfile().first()
    }
    ShadowSettings.setCanDrawOverlays(true)
    shadowOf(Graph.app.getSystemService(AppOpsManager::class.java))
        .setMode("android:get_usage_stats", Process.myUid(), Graph.app.packageName, AppOpsManager.MODE_ALLOWED)
    return student
}

internal val settings get() = Graph.singleton.settingsManagerProvider.get()

/** The app's DAO, once the rows a new database seeds in the background (its "me" row last) have landed. */
internal fun seededDao(): RenleDorDao = Graph.singleton.provideRenleDorDaoProvider.get().also { dao ->
    runBlocking { withTimeoutOrNull(5_000) { dao.getLeaderboardFlow().first { rows -> rows.any { it.isCurrentUser } } } }
}

internal fun launchApp(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)
