package com.renledor.app

import android.app.AppOpsManager
import android.app.NotificationManager
import android.os.Process
import com.renledor.testing.Graph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The Application's own start: its notification channels and the focus service's permission gate. */
@RunWith(RobolectricTestRunner::class)
class RenleDorAppTest {

    @Test
    fun startCreatesBothChannelsAndLeavesTheFocusServiceOffWithoutPermissions() {
        val app = Graph.app
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(notifications.getNotificationChannel("fcm_default_channel"))
        assertNotNull(notifications.getNotificationChannel("app_blocked_channel"))
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun withUsageAccessAndOverlayTheFocusServiceIsStarted() {
        val app = Graph.app
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        app.startRestrictionEngineIfNeeded()
        assertNull("overlay permission still missing", shadowOf(app).nextStartedService)

        ShadowSettings.setCanDrawOverlays(true)
        app.startRestrictionEngineIfNeeded()
        assertEquals("com.renledor.restriction.service.FocusForegroundService", shadowOf(app).nextStartedService.component?.className)
    }
}
