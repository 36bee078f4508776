/*
 * Text button that shows or hides something through a shared Boolean flag, labelled "Hide" while
 * the flag is true and "Show" while it is false.
 */
package com.renledor.parent.ui.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class ParentSettingsScreen10_1_1_4_1_7(private val visibilityState: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The click lambda is remembered so one instance survives recompositions. It reads the
        // flag at click time, so true becomes false and false becomes true.
        TextButton(onClick = remember { { visibilityState.value = !visibilityState.value } }) {
            Text(
                text = if (visibilityState.value) "Hide" else "Show",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
