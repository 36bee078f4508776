/*
 * Checks a Supabase table for a newer build and queues the APK download through the system
 * DownloadManager. checkForUpdate runs the query on the IO dispatcher and calls back on the main
 * thread only when the server has a higher version code. downloadApk is a separate step that the
 * caller must invoke afterwards.
 */
package com.renledor.network.manager

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OtaUpdateManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val supabaseClient: SupabaseClient
) {
    private val TAG = "OtaUpdateManager"
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Returns nothing itself: the caller learns of an update only through onUpdateAvailable, and
     * any failure is logged and swallowed, so the caller gets no callback.
     */
    suspend fun checkForUpdate(currentVersionCode: Int, onUpdateAvailable: (AppUpdateEntity) -> Unit) {
        withContext<Unit>(Dispatchers.IO) {
            try {
                // Sorting by version_code in descending order with limit 1 fetches only the newest
                // row, and an empty table yields null.
                val latestUpdate = supabaseClient.postgrest["app_updates"]
                    .select {
                        order("version_code", Order.DESCENDING)
                        limit(1)
                    }
                    .decodeList<AppUpdateEntity>()
                    .firstOrNull()

                // The comparison is strictly greater: with currentVersionCode 5, a latest row of 6
                // triggers the callback, while 5 or 4 does not.
                if (latestUpdate != null && latestUpdate.version_code > currentVersionCode) {
                    withContext(Dispatchers.Main) {
                        onUpdateAvailable(latestUpdate)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error checking for updates: ${e.message}")
            }
        }
    }

    /**
     * Queues the APK at [url] with the system DownloadManager into the app's external Download
     * folder; DownloadReceiver takes over when it completes. Returns the download id.
     */
    fun downloadApk(url: String): Long {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle("App update")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk")
        return downloadManager.enqueue(request)
    }
}
