package com.renledor.testing

import com.renledor.database.entity.RenleDorDatabase

/**
 * Each test runs as a new start of the app's process would: Robolectric gives it a new Application
 * and new storage folders but keeps the classes, so the process-wide singletons that point at the
 * last test's storage (the Room database, the DataStore files) are dropped here. The old database
 * is left open: work the last test left running may still end a transaction on it.
 */
object FreshProcess {
    fun reset() {
        val database = RenleDorDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        database.set(null, null)
        listOf(
            "com.renledor.database.manager.SettingsManagerKt" to "dataStore\$delegate",
            "com.renledor.core.common.theme.ThemeSettingsManagerKt" to "themeDataStoreDelegate"
        ).forEach { (owner, field) ->
            val delegate = Class.forName(owner).getDeclaredField(field).apply { isAccessible = true }.get(null)
            delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        }
    }
}
