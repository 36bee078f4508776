/*
 * Seeds the restricted-app table with a fixed set of defaults the first time it runs, using a
 * stored flag to skip every later run. initializeIfNeeded returns at once and does the work in a
 * background coroutine on the IO dispatcher. That coroutine reads the flag once and keeps only the
 * defaults the package manager reports as installed. It writes one entity per match through the
 * DAO, then sets the flag, and logs any exception instead of passing it on.
 */
package com.renledor.app.util

import android.content.Context
import android.util.Log
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.RestrictedAppEntity
import com.renledor.database.manager.SettingsManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Singleton
class DefaultAppsInitializer @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dao: RenleDorDao,
    private val settingsManager: SettingsManager
) {
    data class DefaultApp(
        val packageName: String,
        val appName: String,
        val category: String,
        val creditsRequired: Int,
        val dailyLimit: Int
    )

    /**
     * Each entry's last two numbers fill creditsRequired and dailyLimit, and they are copied into
     * the entity as they are, e.g. Instagram gets 10 and 30.
     */
    private val defaultDistractingApps = listOf(
        DefaultApp("com.instagram.android", "Instagram", "Social", 10, 30),
        DefaultApp("com.snapchat.android", "Snapchat", "Social", 10, 30),
        DefaultApp("com.facebook.katana", "Facebook", "Social", 10, 30),
        DefaultApp("com.zhiliaoapp.musically", "TikTok", "Social", 10, 30),
        DefaultApp("com.google.android.youtube", "YouTube", "Entertainment", 5, 60),
        DefaultApp("com.netflix.mediaclient", "Netflix", "Entertainment", 5, 60)
    )

    /**
     * Restricts the installed default distracting apps once, then marks the defaults as initialized.
     */
    fun initializeIfNeeded() {
        /**
         * The scope has no parent, so nothing cancels this work, and the caller can neither wait
         * for it nor see its errors.
         */
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val alreadyInitialized = settingsManager.defaultAppsInitialized.first()
                if (alreadyInitialized) {
                    return@launch
                }

                val pm = context.packageManager
                // A set makes each of the six checks below a hash lookup. A default whose package
                // is not in it is skipped and never inserted.
                val installedPackages = pm.getInstalledPackages(0).map { it.packageName }.toSet()

                defaultDistractingApps.forEach { app ->
                    if (installedPackages.contains(app.packageName)) {
                        val entity = RestrictedAppEntity(
                            app.packageName,
                            app.appName,
                            app.category,
                            app.creditsRequired,
                            app.dailyLimit
                        )
                        dao.insertRestrictedApp(entity)
                    }
                }

                // The flag is set only after every insert has run, so a failure partway leaves it
                // unset and the next call repeats the inserts, including the ones that already
                // succeeded.
                settingsManager.setDefaultAppsInitialized()
            } catch (e: Exception) {
                Log.e("DefaultAppsInitializer", "Failed to initialize default apps: ${e.message}")
            }
        }
    }
}
