package com.renledor.student.util

import android.os.Build
import java.util.Locale

/**
 * Reads the device maker, for the OEM-specific background and autostart settings that some
 * makers add on top of Android.
 */
object ManufacturerSettingsUtil {

    /**
     * One vendor settings screen: an explicit activity when [className] is known, otherwise the
     * implicit [action].
     */
    data class ManufacturerIntent(
        val name: String,
        val packageName: String,
        val className: String?,
        val action: String? = null
    )

    // Makers known to stop background apps unless autostart or a battery exemption is granted.
    private val autoStartMakers = listOf(
        "xiaomi", "redmi", "poco", "samsung", "oppo", "realme", "oneplus", "vivo", "iqoo",
        "huawei", "honor", "motorola"
    )

    /** The maker in lower case, e.g. "samsung". */
    fun getManufacturer(): String = (Build.MANUFACTURER ?: "").lowercase(Locale.ROOT)

    /** The maker as the device reports it, for display. */
    fun getManufacturerName(): String = Build.MANUFACTURER ?: ""

    /** True on Xiaomi's MIUI / HyperOS, which ships its own autostart manager. */
    fun isMiui(): Boolean {
        val maker = getManufacturer()
        return maker.contains("xiaomi") || maker.contains("redmi") || maker.contains("poco") ||
            !systemProperty("ro.miui.ui.version.name").isNullOrEmpty()
    }

    /** True when the maker is one that adds its own autostart or background settings. */
    fun hasAutoStartSettings(): Boolean {
        val maker = getManufacturer()
        return isMiui() || autoStartMakers.any { maker.contains(it) }
    }

    private fun systemProperty(key: String): String? = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as? String
    } catch (e: Exception) {
        null
    }
}
