/*
 * Keeps in-memory copies of the restricted package names and study-hour rows, refreshed from
 * database flows, so callers can read them without a query. The init block starts four collectors
 * on a Default-dispatcher scope, and two of them only log settings changes. Both fields are
 * volatile so that writes made on collector threads are visible to other threads. studyHours stays
 * null until the database flow first emits.
 */
package com.renledor.restriction.manager

import android.content.Context
import android.util.Log
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.StudyHoursEntity
import com.renledor.database.manager.SettingsManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Singleton
class RestrictionManager @Inject constructor(
    @ApplicationContext context: Context,
    private val dao: RenleDorDao,
    settingsManager: SettingsManager
) {

    companion object {
        private const val TAG = "RestrictionManager"
    }

    /**
     * This scope is never cancelled here, so its collectors run for as long as the instance lives.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Each update assigns a new set instead of changing the old one, so a reader never sees a
     * half-built set.
     */
    @Volatile
    var blockedPackages: Set<String> = emptySet()

    @Volatile
    var studyHours: List<StudyHoursEntity>? = null

    private val bootPersistencePrefs = context.getSharedPreferences("restriction_prefs", Context.MODE_PRIVATE)

    /**
     * A fixed list of system UI, launcher and telephony package names. It is not stored in the
     * database, so changing it means editing the code.
     */
    val systemPackages = setOf(
        // OS Core
        "com.android.systemui",
        "android",
        "com.android.launcher",
        "com.android.launcher2",
        "com.android.launcher3",
        "com.google.android.apps.nexuslauncher",
        "com.miui.home",
        "com.oneplus.launcher",
        "com.samsung.android.app.launcher",
        "com.huawei.android.launcher",
        "com.oppo.launcher",
        "com.vivo.launcher",
        // Phone / Dialer
        "com.android.phone",
        "com.android.dialer",
        "com.google.android.dialer",
        "com.android.server.telecom"
    )

    init {
        // Each emission rebuilds the set from the full list, and duplicate names collapse: three
        // rows naming two packages give a set of size 2.
        dao.getAllRestrictedAppsFlow()
            .onEach { apps ->
                blockedPackages = apps.map { it.packageName }.toSet()
                Log.d(TAG, "blockedPackages updated: ${blockedPackages.size} packages")
                Log.d(TAG, blockedPackages.toString())
            }
            .launchIn(scope)

        // This collector and the next one only log. Their values are not stored in this class.
        settingsManager.masterBlockingEnabled
            .onEach {
                Log.d(TAG, "Focus Mode active: $it")
            }
            .launchIn(scope)

        settingsManager.studyHoursStateFlow
            .onEach {
                Log.d(TAG, "being in study hours: $it")
            }
            .launchIn(scope)

        // Continually sync active study hours state to memory
        dao.getStudyHoursFlow()
            .onEach { hours ->
                studyHours = hours
                Log.d(TAG, "Study hours updated: ${hours.size} days configured")
            }
            .launchIn(scope)

    }
}
