/*
 * Builds the scrollable body of the student settings screen as one column of glass cards: a
 * profile header, then Account, Permissions & App Blocker, an optional AutoStart card for the
 * phone maker, About, and a sign-out button. It keeps no state of its own. What it shows comes
 * from profileState, themeController and ManufacturerSettingsUtil. Each tap is handed out, either
 * to a callback from the caller, to a helper that takes the Context, or by setting one of two
 * MutableState flags to true. Reading profileState.value during composition makes the header and
 * the subscription subtitle recompose when the profile loads or changes.
 */
package com.renledor.student.ui.settings

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.components.liquidGlass
import com.renledor.core.ui.theme.ErrorColor
import com.renledor.core.ui.theme.ThemeController
import com.renledor.network.data.ProfileDto
import com.renledor.settings.ui.SettingsViewModel
import com.renledor.student.util.ManufacturerSettingsUtil
import java.util.Locale

/**
 * Declared on BoxScope, so it can only be called from inside a Box content lambda. showPromoDialog
 * and showDeleteDialog belong to the caller. This function only ever sets them to true and never
 * back to false, so whatever shows and closes the dialogs lives outside it.
 */
@Composable
internal fun BoxScope.StudentSettingsScreenContent(
    padding: PaddingValues,
    scrollState: ScrollState,
    profileState: State<ProfileDto?>,
    onSubscriptionClick: () -> Unit,
    showPromoDialog: MutableState<Boolean>,
    context: Context,
    themeController: ThemeController,
    onRestrictedAppsClick: () -> Unit,
    showDeleteDialog: MutableState<Boolean>,
    viewModel: SettingsViewModel,
    onSaveClick: () -> Unit
) {
    // Modifier order matters here. The outer padding(padding) sits outside verticalScroll, so the
    // caller's insets never scroll away, while the later padding(16.dp) is inside the scrolled
    // content and moves with it. spacedBy(16.dp) adds 16dp between every pair of children, headers
    // and spacers included.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // One rounded shape is shared by every card's liquidGlass background, so all cards get the
        // same 32dp corners.
        val studentShape24 = RoundedCornerShape(32.dp)

            // ─── Profile Header ───
            Box(modifier = Modifier.fillMaxWidth().liquidGlass(shape = studentShape24)) {
            // The icon, a 16dp gap and the text column are all centred vertically against the 64dp
            // icon.
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Outlined.AccountCircle,
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column {
                    // While the profile is null, only the loading line shows. Once it arrives,
                    // this block recomposes with the name, email and tier badge.
                    val user = profileState.value
                    if (user != null) {
                        val studentName = "${user.firstName} ${user.lastName}"
                        Text(text = studentName, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                        // A null email shows as an empty Text rather than removing the line.
                        Text(text = user.email ?: "", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                        Spacer(modifier = Modifier.height(8.dp))
                        Surface(shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.primaryContainer) {
                            // The badge reads "Premium" only when tier equals "premium" exactly. A
                            // null tier, "Premium" or any other value shows "Free Tier".
                            Text(
                                text = if (profileState.value?.tier == "premium") "Premium" else "Free Tier",
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    } else {
                        Text(text = "Loading Profile...", style = MaterialTheme.typography.bodyLarge)
                    }
                }
            }
        }

            Text(text = "Account", modifier = Modifier.padding(start = 8.dp, top = 8.dp), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
            Box(modifier = Modifier.fillMaxWidth().liquidGlass(shape = studentShape24)) {
            Column {
                // Uses the same exact-match rule on tier as the header badge, so the two labels
                // always agree.
                settingsItem(Icons.Outlined.Star, "Subscription Plan", if (profileState.value?.tier == "premium") "Premium" else "Free Tier") {
                    onSubscriptionClick()
                }
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)
                settingsItem(Icons.Outlined.Edit, "Edit Profile", null) { }
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)
                // Tapping only raises the caller-owned flag. No code is entered or checked here.
                settingsItem(Icons.Outlined.CheckCircle, "Enter Promo Code", "Enter a code to unlock premium or extend trial") {
                    showPromoDialog.value = true
                }
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)
                settingsItem(Icons.Outlined.Share, "Invite Parent / Teacher", "Send an invite link to connect your accounts") {
                    // Passes the profile as it is at tap time, which is still null if it has not
                    // loaded yet.
                    openInviteLink(context, profileState.value)
                }
            }
        }

            Text(text = "Permissions & App Blocker", modifier = Modifier.padding(start = 8.dp, top = 8.dp), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
            Box(modifier = Modifier.fillMaxWidth().liquidGlass(shape = studentShape24)) {
            Column {
                settingsItem(Icons.Outlined.Notifications, "Notifications", null) { }
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)
                // The subtitle shows whatever isDarkTheme holds at composition. Tapping only
                // toggles the theme; the label changes only when this content recomposes.
                settingsItem(Icons.Outlined.Settings, "Theme", if (themeController.isDarkTheme) "Dark Mode" else "Light Mode") {
                    // ToggleThemeAction(themeController) yields a function that is invoked
                    // straight away, so a fresh action is built on each tap.
                    ToggleThemeAction(themeController)()
                }
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)
                settingsItem(Icons.AutoMirrored.Outlined.List, "Restricted Apps", "Select apps to block") {
                    onRestrictedAppsClick()
                }
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)
                // Each permission row passes the Context to its own helper. The subtitles are
                // fixed text, so a row looks the same whether or not the permission is already
                // granted.
                settingsItem(Icons.Outlined.CheckCircle, "Allow Display Over Other Apps", "Required to show Quiz Screen") {
                    openDisplayOverlaySettings(context)
                }
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)
                settingsItem(Icons.Outlined.Info, "Allow Usage Access", "Required to detect app launches") {
                    openUsageAccessSettings(context)
                }
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)
                settingsItem(Icons.Outlined.Warning, "Ignore Battery Optimizations", "Prevents the system from closing RenleDor") {
                    openBatteryOptimizationSettings(context)
                }
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)
                settingsItem(Icons.Outlined.Lock, "Enable Device Administrator", "Prevent app uninstallation") {
                    openDeviceAdminSettings(context)
                }
            }
        }

        // The whole warning section, its header included, is composed only when
        // hasAutoStartSettings() returns true. Otherwise the column goes from the Permissions card
        // straight to the spacer below.
        if (ManufacturerSettingsUtil.hasAutoStartSettings()) {
            // Capitalises just the first character with Locale.ROOT, so the result does not depend
            // on the device language; for example, "abc" becomes "Abc". An empty name stays empty,
            // and the header then reads "⚠️  Phone Settings".
            val manufacturer = ManufacturerSettingsUtil.getManufacturerName().replaceFirstChar { it.uppercase(Locale.ROOT) }
            Text(
                text = "⚠️ $manufacturer Phone Settings",
                modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                color = Color(0xFFFFB347),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold
            )
            Box(modifier = Modifier.fillMaxWidth().liquidGlass(shape = studentShape24)) {
                Column {
                    // Rounding only the top corners, with the same 32dp radius as the card, lets
                    // the tinted banner fill the card's top edge without spilling past its rounded
                    // corners. Its square bottom edge meets the divider.
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
                        color = Color(0xFFFF6B00).copy(alpha = 0.15f)
                    ) {
                        Text(
                            text = "$manufacturer may close RenleDor in the background.",
                            modifier = Modifier.padding(16.dp),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)
                    // clickable comes before padding, so the whole padded row reacts to taps, not
                    // just its content.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                openAutoStartSettings(context)
                            }
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(imageVector = Icons.Outlined.Star, contentDescription = null, tint = Color(0xFFFFB347))
                        Spacer(modifier = Modifier.width(16.dp))
                        // weight(1f) gives the text all the width the two icons leave, which
                        // pushes the arrow to the row's end edge.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(text = "Enable AutoStart", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
                            Text(text = "Allow RenleDor to start automatically and stay active", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                        }
                        Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowForward, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color(0xFFFFB347))
                    }
                }
            }
        }

        // With the column's spacing, this leaves 16 + 16 + 16 = 48dp between the card above and
        // the About header.
        Spacer(modifier = Modifier.height(16.dp))

            Text(text = "About", modifier = Modifier.padding(start = 8.dp, top = 8.dp), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
            Box(modifier = Modifier.fillMaxWidth().liquidGlass(shape = studentShape24)) {
            Column {
                settingsItem(Icons.Outlined.Refresh, "Check for Updates (OTA)", "FocusShield • Tap to download latest APK") {
                    checkForUpdates(context)
                }
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)
                settingsItem(Icons.Outlined.Info, "Terms and Conditions", null) {
                    openTermsAndConditions(context)
                }
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)
                settingsItem(Icons.Outlined.Info, "Privacy Policy", null) {
                    openPrivacyPolicy(context)
                }
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
                settingsItem(Icons.Outlined.Info, "Terms of Service", null) {
                    openTermsOfService(context)
                }
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
                // Only sets the flag. No account data is touched in this function.
                settingsItem(Icons.Outlined.Delete, "Delete Account & Data", "Permanently wipe account, focus credits, and streaks") {
                    showDeleteDialog.value = true
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // SignOutAction(viewModel, onSaveClick) is evaluated during composition, and its result
        // becomes the click handler. containerColor is transparent, so the button paints no fill
        // of its own over what liquidGlass applies. ErrorColor sets the content colour, and the
        // content itself comes from SignOutButtonLambda.content.
        Button(
            onClick = SignOutAction(viewModel, onSaveClick),
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .liquidGlass(shape = CircleShape),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = ErrorColor
            ),
            content = SignOutButtonLambda.content
        )
        // After the button, the column ends with 16dp of spacing, this 80dp spacer and the inner
        // 16dp padding. That leaves 112dp of empty scroll space below the button.
        Spacer(modifier = Modifier.height(80.dp))
    }
}
