/*
 * Unregisters the new-intent listener that NavIntentListenerEffect added, when the Compose effect
 * is disposed or restarts.
 */
package com.renledor.app.navigation

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.util.Consumer

class NavIntentListenerDisposable(
    private val activity: ComponentActivity?,
    private val listener: Consumer<Intent>
) : DisposableEffectResult {
    override fun dispose() {
        // If the activity is null, nothing was registered, so nothing happens here.
        activity?.removeOnNewIntentListener(listener)
    }
}
