// Stand-in for the Android part of supabase-kt's Auth plugin: gotrue-kt-android is not served at the
// version of the JVM client the app uses (2.6.1), so the deep-link entry point MainActivity calls is
// written here on the JVM client's public API. A link is handled only when its scheme and host are the
// ones the Auth plugin was configured with: a URL fragment carries the session itself, a `code` query
// parameter is exchanged for one.
@file:OptIn(SupabaseInternal::class)

package io.github.jan.supabase.gotrue

import android.content.Intent
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.annotations.SupabaseInternal
import io.github.jan.supabase.gotrue.user.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun SupabaseClient.handleDeeplinks(intent: Intent, onSessionSuccess: (UserSession) -> Unit = {}) {
    val link = intent.data ?: return
    if (link.scheme != auth.config.scheme || link.host != auth.config.host) return
    val fragment = link.fragment
    val code = link.getQueryParameter("code")
    if (!fragment.isNullOrBlank()) {
        auth.parseFragmentAndImportSession(fragment, onSessionSuccess)
    } else if (code != null) {
        CoroutineScope(Dispatchers.IO).launch {
            auth.exchangeCodeForSession(code)
            auth.currentSessionOrNull()?.let(onSessionSuccess)
        }
    }
}
