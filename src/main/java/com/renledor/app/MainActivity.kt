/*
 * Hosts the app's single Compose screen and starts the background work around it. On creation the
 * launch intent goes to the Supabase auth client and to the invite link parser. Then, off the main
 * thread, it seeds default apps, queues periodic and one-off usage sync work, and starts a
 * foreground service when both usage-stats and overlay access are held. The composed tree takes
 * dark mode from a stored setting, falling back to the system, and shares a theme controller
 * through a composition local. It stacks the nav host, a permission overlay and an OTA update
 * dialog, and onNewIntent repeats the deep link handling for later intents.
 */
package com.renledor.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renledor.app.navigation.RenleDorNavHost
import com.renledor.app.permissions.PermissionsAlertOverlay
import com.renledor.app.util.DefaultAppsInitializer
import com.renledor.app.worker.UsageSyncWorker
import com.renledor.core.common.theme.ThemeSettingsManager
import com.renledor.core.ui.theme.RenleDorTheme
import com.renledor.core.ui.theme.LocalThemeController
import com.renledor.core.ui.theme.ThemeController
import dagger.hilt.android.AndroidEntryPoint
import io.github.jan.supabase.gotrue.handleDeeplinks
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The opt-in is required by calculateWindowSizeClass, which is used inside setContent.
 */
@OptIn(androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi::class)
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Like the other lateinit fields below, this is filled by Hilt during super.onCreate, so
     * reading it any earlier would throw.
     */
    @Inject
    lateinit var defaultAppsInitializer: DefaultAppsInitializer

    @Inject
    lateinit var settingsManager: com.renledor.database.manager.SettingsManager

    @Inject
    lateinit var supabaseClient: io.github.jan.supabase.SupabaseClient
    
    @Inject
    lateinit var themeSettingsManager: ThemeSettingsManager

    /**
     * Acts only on ACTION_VIEW intents whose URI host is exactly invite.example and whose path
     * starts with /invite. For example, a URI on that host with path /invite/abc and referrer=42
     * stores "42", while a missing referrer or any other URI does nothing.
     */
    private fun handleInviteDeepLink(intent: Intent?) {
        if (intent?.action == Intent.ACTION_VIEW) {
            val uri = intent.data
            if (uri != null && uri.host == "invite.example" && uri.path?.startsWith("/invite") == true) {
                uri.getQueryParameter("referrer")?.let { referrerId ->
                    lifecycleScope.launch {
                        // This runs in lifecycleScope, so it is cancelled if the activity is
                        // destroyed before the store finishes.
                        settingsManager.setPendingInviteReferrer(referrerId)
                        // The toast appears only after the store call returns, on lifecycleScope's
                        // main dispatcher.
                        android.widget.Toast.makeText(
                            this@MainActivity,
                            "Invite link received. Please sign up or log in to connect.",
                            android.widget.Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run first, because the Hilt base class injects the fields read on the next
        // lines.
        super.onCreate(savedInstanceState)
        // The same intent also goes to handleInviteDeepLink, so both handlers inspect it
        // independently.
        supabaseClient.handleDeeplinks(intent)

        // Process invite deep links (store the referrer in SettingsManager)
        handleInviteDeepLink(intent)
        
        // Initialize defaults & schedule hourly data refresh workers
        lifecycleScope.launch(Dispatchers.IO) {
            // One try covers every step, so a failure in the initializer also skips sync
            // scheduling and the service start, and is only printed.
            try {
                defaultAppsInitializer.initializeIfNeeded()
                // Each run is spaced one hour apart. Under KEEP, an existing periodic job with
                // this name is left alone, so relaunching does not reset its schedule.
                val periodicSyncRequest = androidx.work.PeriodicWorkRequestBuilder<UsageSyncWorker>(1, java.util.concurrent.TimeUnit.HOURS).build()
                androidx.work.WorkManager.getInstance(this@MainActivity).enqueueUniquePeriodicWork(
                    "PeriodicUsageSync",
                    androidx.work.ExistingPeriodicWorkPolicy.KEEP,
                    periodicSyncRequest
                )

                // Under KEEP, this request is dropped while an earlier one with the same name is
                // still pending. Once that one has finished, a later onCreate queues a fresh
                // immediate sync.
                val oneTimeSyncRequest = androidx.work.OneTimeWorkRequestBuilder<UsageSyncWorker>().build()
                androidx.work.WorkManager.getInstance(this@MainActivity).enqueueUniqueWork(
                    "InitialUsageSync",
                    androidx.work.ExistingWorkPolicy.KEEP,
                    oneTimeSyncRequest
                )
                
                // DYNAMICALLY SPIN UP BACKGROUND SERVICE IF PERMS ARE GRANTED
                if (com.renledor.core.common.util.PermissionUtils.hasUsageStatsAccess(this@MainActivity) &&
                    android.provider.Settings.canDrawOverlays(this@MainActivity)) {
                    val serviceIntent = android.content.Intent().apply {
                        // The service is named by a class string in this package, not by a class
                        // reference.
                        setClassName(packageName, "com.renledor.restriction.service.FocusForegroundService")
                    }
                    // On API 26 and later, a service started this way must call startForeground
                    // within a short time limit.
                    androidx.core.content.ContextCompat.startForegroundService(this@MainActivity, serviceIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        setContent {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // With a null initial value, the first frames follow the system theme until the
                // flow emits.
                val darkModeSetting by themeSettingsManager.darkModeFlow.collectAsStateWithLifecycle(initialValue = null)
                val systemDark = isSystemInDarkTheme()
                // A stored setting overrides the system. For example, false with a dark system
                // gives light, and null with a dark system gives dark.
                val appDarkTheme = darkModeSetting ?: systemDark

                // The controller is keyed on the resolved theme, so a new controller is built
                // whenever the theme flips. This keeps isDarkTheme and the toggle target in step.
                val themeController = remember(appDarkTheme) {
                    object : ThemeController {
                        override val isDarkTheme: Boolean = appDarkTheme
                        override fun toggleTheme() {
                            lifecycleScope.launch {
                                // This only persists the inverse value. The UI changes when
                                // darkModeFlow emits it, and from then on the setting no longer
                                // follows the system.
                                themeSettingsManager.setDarkMode(!appDarkTheme)
                            }
                        }
                    }
                }

                // Any descendant can read the controller through LocalThemeController to show or
                // toggle the theme.
                CompositionLocalProvider(LocalThemeController provides themeController) {
                    RenleDorTheme(
                        darkTheme = appDarkTheme
                    ) {
                        Surface(
                            modifier = Modifier.fillMaxSize(),
                            color = MaterialTheme.colorScheme.background
                        ) {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                                // The size class is recomputed when the window size changes, for
                                // example on rotation or resize.
                                val windowSizeClass = calculateWindowSizeClass(this@MainActivity)
                                RenleDorNavHost(windowSizeClass = windowSizeClass)
                                // It is drawn after the nav host in the same Box, so it sits above
                                // it.
                                PermissionsAlertOverlay()

                                // OTA Update System
                                val otaViewModel: com.renledor.app.ota.OtaViewModel = androidx.hilt.navigation.compose.hiltViewModel()
                                // Collection starts from the flow's current value rather than a
                                // fixed default.
                                val updateInfo by otaViewModel.updateInfo.collectAsStateWithLifecycle(initialValue = otaViewModel.updateInfo.value)

                                // Runtime notification permission request (Android 13+)
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                    val notificationLauncher = androidx.activity.compose.rememberLauncherForActivityResult(
                                        contract = androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                                        onResult = { _ -> /* Permission result acknowledged */ }
                                    )
                                    // This runs once each time the block enters composition, and
                                    // asks only when the permission is not already granted. The
                                    // result is ignored, so a denial changes nothing here.
                                    LaunchedEffect(Unit) {
                                        try {
                                            if (androidx.core.content.ContextCompat.checkSelfPermission(
                                                    this@MainActivity,
                                                    android.Manifest.permission.POST_NOTIFICATIONS
                                            ) != android.content.pm.PackageManager.PERMISSION_GRANTED
                                        ) {
                                            notificationLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                                        }
                                        } catch (e: Exception) {
                                            android.util.Log.e("MainActivity", "Notification permission request failed", e)
                                        }
                                    }
                                }

                                // Check for updates every time the screen is brought to the foreground (onResume)
                                LocalLifecycleOwner.current.let { lifecycleOwner ->
                                    androidx.compose.runtime.DisposableEffect(lifecycleOwner) {
                                        // Only ON_RESUME triggers a check, and a failure is logged
                                        // instead of crashing the observer.
                                        val observer = androidx.lifecycle.LifecycleEventObserver { _, event ->
                                            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                                                try {
                                                    otaViewModel.checkForUpdates()
                                                } catch (e: Exception) {
                                                    android.util.Log.e("MainActivity", "OTA check on resume failed", e)
                                                }
                                            }
                                        }
                                        // A lifecycle that is already resumed replays ON_RESUME to
                                        // a new observer. So a check also runs right after
                                        // registration, alongside the LaunchedEffect below.
                                        lifecycleOwner.lifecycle.addObserver(observer)
                                        // The observer is removed when the effect leaves
                                        // composition or the lifecycle owner changes.
                                        onDispose {
                                            lifecycleOwner.lifecycle.removeObserver(observer)
                                        }
                                    }
                                }

                                // One check runs when this content is first composed.
                                LaunchedEffect(Unit) {
                                    try {
                                        otaViewModel.checkForUpdates()
                                    } catch (e: Exception) {
                                        android.util.Log.e("MainActivity", "OTA check failed", e)
                                    }
                                }
                                // The delegated property is copied to a local so the null check
                                // smart-casts it.
                                val info = updateInfo
                                if (info != null) {
                                    // The dialog stays on screen for as long as updateInfo is
                                    // non-null.
                                    com.renledor.app.ota.OtaUpdateDialog(
                                        updateInfo = info,
                                        onDownloadClick = { 
                                            try {
                                                // The click uses the URL from the info that was
                                                // shown when the dialog was composed.
                                                otaViewModel.downloadUpdate(info.download_url)
                                            } catch (e: Exception) {
                                                android.util.Log.e("MainActivity", "OTA download trigger failed", e)
                                            }
                                        },
                                        onDismissRequest = { otaViewModel.dismissUpdate() }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This is called when a new intent reaches an activity instance that already exists.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // After this, getIntent returns the latest link rather than the original launch intent.
        setIntent(intent)
        supabaseClient.handleDeeplinks(intent)
        // This uses the same order as onCreate: the auth client first, then the invite parser.
        handleInviteDeepLink(intent)
    }
}
