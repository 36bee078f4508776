package com.renledor.network.data.ota

import android.util.Log
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Repository for checking OTA updates.
 *
 * Tries the remote JSON update endpoints in order and falls back to the
 * Supabase `app_updates` table.
 */
class OtaUpdateRepository @Inject constructor(
    private val supabaseClient: SupabaseClient
) {
    private val TAG = "OtaUpdateRepo"

    /**
     * Gets the most recent app update information, or null if no source delivers it.
     * Tries the remote JSON endpoints in order, then the newest row of the Supabase table.
     */
    suspend fun getLatestUpdateInfo(): AppUpdateInfo? = withContext(Dispatchers.IO) {
        try {
            // Try remote JSON endpoints first; the setting renledor.ota.urls (comma-separated)
            // replaces the built-in list
            val urls = System.getProperty("renledor.ota.urls")?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: listOf(
                "https://updates.example/update.json",
                "https://updates.example/api/update",
                "https://mirror.example/update.json",
                "https://mirror.example/api/update"
            )

            // The first endpoint that answers HTTP 200 with a body that decodes wins. A non-200
            // reply moves on to the next URL without a log line, while a network or parse error is
            // logged and then skipped.
            for (urlStr in urls) {
                try {
                    val url = URL(urlStr)
                    val conn = url.openConnection() as HttpURLConnection
                    try {
                        // Each URL may spend up to 8 s connecting plus 8 s reading. Four unreachable
                        // endpoints can therefore delay the Supabase fallback by about 64 s.
                        conn.connectTimeout = 8000
                        conn.readTimeout = 8000
                        conn.requestMethod = "GET"
                        conn.setRequestProperty("User-Agent", "ExampleApp-Android")
                        conn.setRequestProperty("Accept", "application/json")

                        val responseCode = conn.responseCode
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            val text = conn.inputStream.bufferedReader().use { it.readText() }
                            // Extra fields in the payload are ignored, and lenient parsing accepts
                            // loosely formatted JSON, so only a missing required field or a broken
                            // body rejects an endpoint.
                            val format = Json {
                                ignoreUnknownKeys = true
                                isLenient = true
                            }
                            val updateInfo = format.decodeFromString<AppUpdateInfo>(text)
                            Log.i(TAG, "Parsed remote update info: version_code=${updateInfo.version_code}, version_name=${updateInfo.version_name}")
                            return@withContext updateInfo
                        } else {
                            conn.errorStream?.close()
                        }
                    } finally {
                        conn.disconnect()
                    }
                } catch (e: Exception) {
                    Log.w(TAG, "Failed to fetch from $urlStr: ${e.message}")
                    // Continue to next URL
                }
            }

            // Final fallback: Supabase table
            try {
                val updates = supabaseClient.postgrest["app_updates"]
                    .select(Columns.ALL) {
                        // With version_code sorted descending, the single row returned is the
                        // highest version. An empty table yields null through firstOrNull.
                        limit(1)
                        order("version_code", Order.DESCENDING)
                    }.decodeList<AppUpdateInfo>()

                return@withContext updates.firstOrNull()
            } catch (e: Exception) {
                // A Supabase failure returns null with no log entry.
                return@withContext null
            }
        } catch (e: Exception) {
            Log.e(TAG, "Global OTA check error: ${e.message}", e)
            return@withContext null
        }
    }
}
