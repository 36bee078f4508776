/*
 * Gives admins the shared SettingsViewModel's sign-out, under a title and a role line. The
 * sign-out button hands onSignOut to the view model rather than calling it here. As a result, the
 * caller's navigation runs only when the view model invokes it.
 */
package com.renledor.admin.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.settings.ui.SettingsViewModel

/**
 * Admin settings: the role and sign-out. onSignOut runs once the session is cleared.
 */
@Composable
fun AdminSettingsScreen(
    onSignOut: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    // With no scroll modifier, the content must fit on one screen.
    PremiumBackground {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text("Settings", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
            roleLabelComposable()
            // The error container colour marks sign-out as the destructive action on this screen.
            Button(
                onClick = { viewModel.signOut(onSignOut) },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                content = signOutButtonComposable
            )
        }
    }
}
