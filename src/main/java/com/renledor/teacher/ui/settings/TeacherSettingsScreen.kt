/*
 * Shows the teacher's settings under a transparent top app bar drawn over PremiumBackground: a
 * role label and a sign-out button. The back arrow calls onBack directly, while sign-out goes
 * through SettingsViewModel.signOut with onSignOut passed as its callback. The caller therefore
 * navigates away only when the view model invokes that callback.
 */
package com.renledor.teacher.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.settings.ui.SettingsViewModel

/**
 * Teacher settings: the role and sign-out. onSignOut runs once the session is cleared.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeacherSettingsScreen(
    onBack: () -> Unit,
    onSignOut: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    PremiumBackground {
        Column(modifier = Modifier.fillMaxSize()) {
            // A transparent container lets PremiumBackground show through behind the bar.
            TopAppBar(
                title = settingsTitleLambda,
                navigationIcon = { IconButton(onClick = onBack, content = backIconLambda) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The role label is invoked inline as a composable call inside the padded column.
                roleLabelLambda()
                // onSignOut is handed to the view model rather than called here, so leaving the
                // screen waits until signOut invokes it; the error container color marks the
                // action as destructive.
                Button(
                    onClick = { viewModel.signOut(onSignOut) },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                    content = signOutButtonLambda
                )
            }
        }
    }
}
