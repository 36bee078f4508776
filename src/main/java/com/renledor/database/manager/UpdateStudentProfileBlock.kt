/*
 * An edit block that writes class, stream, goal and version under SettingsManager's student keys
 * in one edit; unlike updateStudentProfile, it takes a non-null stream and writes it as given.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal class UpdateStudentProfileBlock(
    private val studentClass: String,
    private val stream: String,
    private val goal: String,
    private val version: String
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[SettingsManager.studentClassKey] = studentClass
        prefs[SettingsManager.studentStreamKey] = stream
        prefs[SettingsManager.studentGoalKey] = goal
        prefs[SettingsManager.ncertVersionKey] = version
    }
}
