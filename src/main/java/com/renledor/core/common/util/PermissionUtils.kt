package com.renledor.core.common.util

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.provider.Settings

/**
 * Nothing is cached: each call reads the current grant state, so results change as soon as the
 * user toggles a setting.
 */
object PermissionUtils {
    /**
     * Checks that usage access, overlay and notification permissions are all granted.
     */
    fun hasRequiredPermissions(context: Context): Boolean {
        // On the manufacturers matched in canDrawOverlaysCompat, both the stock overlay permission
        // and the OEM op must be allowed. On other devices the last call returns the same result
        // as the second.
        return hasUsageStatsAccess(context) &&
               Settings.canDrawOverlays(context) &&
               areNotificationsEnabled(context) &&
               canDrawOverlaysCompat(context)
    }

    /**
     * Overlay check for Xiaomi/Redmi/Poco and Vivo/iQOO devices, which additionally
     * consults an OEM-specific app op; other devices use Settings.canDrawOverlays().
     */
    fun canDrawOverlaysCompat(context: android.content.Context): Boolean {
        val manufacturer = android.os.Build.MANUFACTURER.lowercase()
        
        // Specifically target Xiaomi/Redmi/Poco and Vivo/iQOO
        val isTarget = manufacturer.contains("xiaomi") || 
                       manufacturer.contains("redmi") || 
                       manufacturer.contains("poco") ||
                       manufacturer.contains("vivo") ||
                       manufacturer.contains("iqoo")

        if (!isTarget) {
            return Settings.canDrawOverlays(context)
        }

        // Any failure, including a missing method or a non-Int result, falls back to the stock
        // overlay check.
        return try {
            val appOpsManager = context.getSystemService(android.content.Context.APP_OPS_SERVICE) as android.app.AppOpsManager
            
            // checkOpNoThrow(int, int, String) is hidden, so it is called through reflection
            val method = android.app.AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            
            // 10021 is an OEM-specific op code
            val mode = method.invoke(appOpsManager, 10021, android.os.Process.myUid(), context.packageName) as Int
            
            // Only MODE_ALLOWED counts; MODE_DEFAULT and every other mode give false.
            mode == android.app.AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            // Fallback to default API if reflection fails
            Settings.canDrawOverlays(context)
        }
    }

    /**
     * Checks if the user has enabled notifications for the app.
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        // POST_NOTIFICATIONS is a runtime permission from Android 13. Earlier versions have only
        // the app-level notification switch.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    fun hasUsageStatsAccess(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(
                "android:get_usage_stats",
                Process.myUid(),
                context.packageName
            )
        } else {
            @Suppress("DEPRECATION")
            appOps.checkOpNoThrow(
                "android:get_usage_stats",
                Process.myUid(),
                context.packageName
            )
        }
        // MODE_DEFAULT is treated as not granted here.
        return mode == AppOpsManager.MODE_ALLOWED
    }
}
