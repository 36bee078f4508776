package com.renledor.restriction.receiver

import android.app.admin.DeviceAdminReceiver
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.renledor.restriction.service.FocusForegroundService
import com.renledor.restriction.waitFor
import com.renledor.restriction.worker.EscalationWorker
import com.renledor.stubs.smtp.SmtpStandIn
import com.renledor.testing.Graph
import com.renledor.testing.StandInsRule
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The receivers as Android delivers their broadcasts: boot, and the device-admin disable request
 * with the escalation e-mail it leads to.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    @get:Rule
    val standIns = StandInsRule()

    @get:Rule
    val mailboxDir = TemporaryFolder()

    @Test
    fun bootRestartsTheRestrictionEngine() {
        val app = Graph.app
        // Drops services recorded by earlier starts, so nextStartedService returns the one the
        // receiver starts.
        shadowOf(app).clearStartedServices()
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val started = shadowOf(app).nextStartedService
        assertEquals(FocusForegroundService::class.java.name, started.component?.className)
        // The service it starts goes to the foreground at once, as a start from the background must
        val service = Robolectric.buildService(FocusForegroundService::class.java, started).create().startCommand(0, 1)
        try {
            // Non-null only if the service called startForeground during create or the start
            // command.
            assertNotNull(shadowOf(service.get()).lastForegroundNotification)
        } finally {
            service.destroy()
        }
    }

    @Test
    fun deviceAdminDisableRequestEmailsTheParent() {
        val app = Graph.app
        val smtp = SmtpStandIn(mailboxDir.newFolder(), user = "guardian@test.example", password = "abcdefghijklmnop")
        val port = smtp.start()
        try {
            // The parent's SMTP account as entered in settings (an app password is shown in groups)
            val settings = Graph.singleton.settingsManagerProvider.get()
            runBlocking {
                settings.saveSmtpConfig("guardian@test.example", "abcd efgh ijkl mnop", "127.0.0.1", port, true)
                // The parent's e-mail saved here is the address the alert must go to.
                settings.updateParentContact("parent@test.example", "+15550100")
            }
            // Ordered broadcast with an explicit class, so Robolectric delivers it to this
            // receiver as the system would.
            app.sendOrderedBroadcast(
                Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLE_REQUESTED)
                    .setClassName(app, FocusDeviceAdminReceiver::class.java.name),
                null
            )
            // The escalation waits 5 minutes; the test driver lets that time pass
            val workManager = WorkManager.getInstance(app)
            // The work is found by the worker's class name as tag; polled because the enqueue can
            // come after the broadcast returns.
            val work = waitFor { workManager.getWorkInfosByTag(EscalationWorker::class.java.name).get().firstOrNull() }
            // Marks the initial delay as met so the work runs now instead of after the wait.
            WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
            val mail = waitFor { smtp.messages().firstOrNull() }
            assertTrue(mail.contains("X-Rcpt-To: parent@test.example"))
            assertTrue(mail.contains("Subject: RenleDor Tamper Alert"))
            assertTrue(mail.contains("Student is attempting to disable Device Administrator!"))
            // The mail can arrive before WorkManager records the result, so SUCCEEDED is polled as
            // well.
            waitFor { workManager.getWorkInfoById(work.id).get()?.state?.takeIf { it == WorkInfo.State.SUCCEEDED } }
        } finally {
            smtp.stop()
        }
    }

    @Test
    fun escalationIsRetriedWhenTheMailCannotBeSent() {
        val app = Graph.app
        // Binds a free port and closes it at once, so connecting to it is expected to be refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        runBlocking {
            val settings = Graph.singleton.settingsManagerProvider.get()
            settings.saveSmtpConfig("guardian@test.example", "abcdefghijklmnop", "127.0.0.1", closedPort, true)
            settings.updateParentContact("parent@test.example", "+15550100")
        }
        // TestListenableWorkerBuilder makes a worker whose doWork runs directly, without
        // WorkManager scheduling or any delay.
        val worker = TestListenableWorkerBuilder<EscalationWorker>(app)
            .setInputData(workDataOf(EscalationWorker.KEY_REASON to "Device Administrator was DISABLED!")).build()
        // A mail that cannot be sent must give retry rather than failure, so WorkManager tries
        // again later.
        assertEquals(ListenableWorker.Result.retry(), runBlocking { worker.doWork() })
    }
}
