/*
 * Shows a padded column with a title and one fixed line listing theme, language, notifications and
 * privacy, and it takes no parameters or state.
 */
package com.renledor.student.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun StudentProfileScreen() {
    Column(modifier = Modifier.padding(16.dp)) {
        Text("Profile Page")
        Text("Theme | Language | Notifications | Privacy")
    }
}
