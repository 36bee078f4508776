/*
 * Builds the settings tab's scaffold and hands the whole body to StudentSettingsScreenLambda5. The
 * body receives the scroll state, profile state, dialog flags and texts, coroutine scope, theme
 * controller, view model and the four navigation callbacks. The state is held here, so it survives
 * recompositions of the body. Each helper function below builds one action object for a context
 * and invokes it at once, giving the body plain calls for its rows.
 */
package com.renledor.student.ui.settings

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.theme.LocalThemeController
import com.renledor.network.data.ProfileDto
import com.renledor.settings.ui.SettingsViewModel

/**
 * The student's settings tab. [onNavigateBack] goes back to Home, [onNavigateToPaymentSetup]
 * opens the plans, [onNavigateToAppSelection] the restricted-app selection, and [onLogout] runs
 * after sign-out or account deletion.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StudentSettingsScreen(
    onNavigateBack: () -> Unit,
    onNavigateToPaymentSetup: () -> Unit,
    onNavigateToAppSelection: () -> Unit,
    onLogout: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val themeController = LocalThemeController.current
    // The profile is kept as a State rather than read with by, so the body gets the holder and
    // reads the latest profile itself.
    val profileState = viewModel.profile.collectAsState()
    // The dialog flags and texts use remember, not rememberSaveable, so they reset to closed and
    // empty after a configuration change such as rotation.
    val showEntryCodeDialog = remember { mutableStateOf(false) }
    val showConfirmDialog = remember { mutableStateOf(false) }
    val dialogMessage = remember { mutableStateOf("") }
    val dialogInviteCode = remember { mutableStateOf("") }
    // This scope is tied to this composable; work the body launches in it is cancelled when the
    // settings screen leaves composition.
    val scope = rememberCoroutineScope()

    // The container and top bar are both transparent, so whatever is drawn behind this screen
    // shows through.
    Scaffold(
        containerColor = Color.Transparent,
        topBar = {
            TopAppBar(
                title = SettingsTitleLambda.content,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = BackIconLambda.content) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        }
    ) { padding ->
        // The body's third callback is the subscription row (the plans) and its seventh the
        // restricted-apps row.
        StudentSettingsScreenLambda5(
            scrollState,
            profileState,
            onNavigateToPaymentSetup,
            showEntryCodeDialog,
            context,
            themeController,
            onNavigateToAppSelection,
            showConfirmDialog,
            viewModel,
            onLogout,
            dialogMessage,
            scope,
            dialogInviteCode
        )(padding)
    }
}

/**
 * One row of a settings card: icon, title, an optional subtitle and a trailing arrow; the whole
 * row takes the tap.
 */
@Composable
internal fun settingsItem(
    icon: ImageVector,
    title: String,
    subtitle: String?,
    onClick: () -> Unit
) {
    // The click handler sits before the padding, so the whole padded row takes the tap, not just
    // its content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both icons have a null content description, so accessibility services read only the
        // title and subtitle text.
        Icon(imageVector = icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Spacer(modifier = Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
            // With a null subtitle the row has only the title line.
            if (subtitle != null) {
                Text(text = subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowForward,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Each of these helpers creates its action for the given context and calls it immediately; none
 * keeps the action object.
 */
internal fun openUsageAccessSettings(context: Context) = UsageAccessAction(context)()

internal fun openDisplayOverlaySettings(context: Context) = OverlayPermissionAction(context)()

internal fun openBatteryOptimizationSettings(context: Context) = BatteryOptimizationAction(context)()

internal fun openDeviceAdminSettings(context: Context) = DeviceAdminAction(context)()

internal fun openAutoStartSettings(context: Context) = ManufacturerSettingsAction(context)()

/**
 * The profile is wrapped in a fresh mutableStateOf because InviteShareAction is given a state
 * holder here. A null profile is passed on as a holder of null.
 */
internal fun openInviteLink(context: Context, profile: ProfileDto?) = InviteShareAction(context, mutableStateOf(profile))()

internal fun openPrivacyPolicy(context: Context) = PrivacyPolicyAction(context)()

internal fun openTermsOfService(context: Context) = TermsAction(context)()

internal fun openTermsAndConditions(context: Context) = TermsAndConditionsAction(context)()

/** "Check for Updates (OTA)": opens the latest APK's download link. */
internal fun checkForUpdates(context: Context) = OpenApkAction(context)()
