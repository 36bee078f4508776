/*
 * Bold titleMedium text with 12 dp of padding on every side, showing the current value of a
 * nullable string state.
 */
package com.renledor.parent.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class ParentSettingsScreen10_1_1_4_1_9(private val textState: MutableState<String?>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The !! throws a NullPointerException if the state is null during composition, so this
        // composable must only be shown once a value has been set.
        Text(
            textState.value!!,
            Modifier.padding(12.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
