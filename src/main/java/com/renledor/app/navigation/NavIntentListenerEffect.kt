/*
 * Listens for new intents on the activity while a Compose disposable effect is active. It returns
 * a disposable that removes the same listener instance. An intent carrying a navigate_to extra
 * records that value in shared state and opens the student dashboard.
 */
package com.renledor.app.navigation

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.util.Consumer
import androidx.navigation.NavController
import androidx.navigation.NavHostController

internal class NavIntentListenerEffect(
    private val activity: ComponentActivity?,
    private val navigateToState: MutableState<String?>,
    private val navController: NavHostController
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = Consumer<Intent> { intent ->
            val dest = intent.getStringExtra("navigate_to")
            if (dest != null) {
                navigateToState.value = dest
                // Removing the extra means the same Intent object delivered again is skipped,
                // because getStringExtra then returns null.
                intent.removeExtra("navigate_to")
                // The route is fixed to student_dashboard whatever the extra says; the extra's
                // value reaches callers only through navigateToState.
                navController.navigate("student_dashboard", StudentDashboardNavOptions)
            }
        }
        activity?.addOnNewIntentListener(listener)
        return NavIntentListenerDisposable(activity, listener)
    }
}
