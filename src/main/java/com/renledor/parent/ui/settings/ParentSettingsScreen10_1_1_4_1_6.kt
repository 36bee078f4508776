/*
 * Label for a password field, read again on each recomposition. Only the exact, case-sensitive
 * value "Gmail" gives the 16-character wording; any other value, including empty, gives the
 * generic wording.
 */
package com.renledor.parent.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ParentSettingsScreen10_1_1_4_1_6(private val emailState: MutableState<String>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            if (emailState.value == "Gmail") "16-Character App Password" else "App Password / Password"
        )
    }
}
