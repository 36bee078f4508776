/*
 * Holds reusable Compose content for the parent onboarding screens, such as field labels, icons,
 * button captions, a PIN warning card and permission help text. Each piece is a composable lambda
 * stored in a top-level val, so the same instance is created once and can be passed into slot
 * parameters on every recomposition. Lambdas typed with a RowScope receiver fit row-based slots
 * such as Material 3 button content, while the receiver-less ones fit plain slots such as a text
 * field label or leading icon.
 */
package com.renledor.parent.ui.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver lets this be passed directly where a button-style content slot expects a
 * RowScope lambda.
 */
internal val backLabel: @Composable RowScope.() -> Unit = {
    Text("Back")
}

internal val nameLabel: @Composable () -> Unit = {
    Text("Your Name")
}

internal val emailLabel: @Composable () -> Unit = {
    Text("Email Address")
}

internal val mobileNumberLabel: @Composable () -> Unit = {
    Text("Registered Mobile Number")
}

/**
 * Shows the warning icon on the left and a stacked title and explanation on the right, padded 16dp
 * on every side.
 */
internal val pinInfoContent: @Composable () -> Unit = {
    Row(modifier = Modifier.padding(16.dp)) {
        // With a null content description, accessibility services skip the icon, and the title
        // text beside it carries the warning instead.
        Icon(
            imageVector = Icons.Outlined.Warning,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color(0xFFF59E0B) // Warning orange
        )
        // Puts a 12dp gap between the 24dp icon and the text column.
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            // Uses the same tint as the icon so the icon and title read as one warning.
            Text(
                text = "Keep this PIN away from your child",
                color = Color(0xFFF59E0B),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The body text uses the theme's onSurface color at 85% opacity, so it sits below the
            // title, with a fixed 18sp line height for the wrapped sentences.
            Text(
                text = "This PIN is securely encrypted (SHA-256) on this device. It is required whenever you toggle restrictions off, approve emergency pauses, or change study rules.",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.85f),
                lineHeight = 18.sp,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

internal val createPinLabel: @Composable () -> Unit = {
    Text("Create Master PIN (4-6 digits)")
}

/**
 * This and confirmLockIcon render the same lock icon and carry no content description.
 */
internal val lockIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.Lock, null)
}

internal val confirmPinLabel: @Composable () -> Unit = {
    Text("Confirm Master PIN")
}

internal val confirmLockIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.Lock, null)
}

internal val customCreditsLabel: @Composable () -> Unit = {
    Text("Custom (Minutes per 1 Credit)")
}

internal val socialMediaCreditsLabel: @Composable () -> Unit = {
    Text("Social Media (Credits for 10 min)")
}

internal val gamingCreditsLabel: @Composable () -> Unit = {
    Text("Gaming (Credits for 10 min)")
}

/**
 * The example times in this label and the end-time label show the expected 24-hour HH:MM format.
 */
internal val startTimeLabel: @Composable () -> Unit = {
    Text("Start Time (e.g. 18:00)")
}

internal val endTimeLabel: @Composable () -> Unit = {
    Text("End Time (e.g. 20:00)")
}

internal val openAccessibilityButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Got it, Open Accessibility")
}

internal val openAppInfoLabel: @Composable RowScope.() -> Unit = {
    Text("Open App Info first")
}

internal val restrictionEngineHelpLabel: @Composable () -> Unit = {
    Text("How to enable Restriction Engine")
}

/**
 * The double newline leaves a blank line between the intro sentence and the numbered steps, and
 * each step ends with its own newline.
 */
internal val restrictedSettingsHelp: @Composable () -> Unit = {
    Text(
        "On Android 13+, you might see 'Restricted setting'. To fix this:\n\n" +
        "1. Go to device Settings -> Apps -> RenleDor.\n" +
        "2. Tap the 3 dots (⋮) in the top right corner.\n" +
        "3. Tap 'Allow restricted settings'.\n" +
        "4. Then come back and enable Accessibility!"
    )
}

/**
 * The step numbers are written into this and the next two labels, so the order of the
 * accessibility, usage access and overlay steps is fixed in the text.
 */
internal val enableAccessibilityStepLabel: @Composable RowScope.() -> Unit = {
    Text("1. Enable Restriction Engine (Accessibility)")
}

internal val enableUsageAccessStepLabel: @Composable RowScope.() -> Unit = {
    Text("2. Enable Usage Access")
}

internal val enableOverlayStepLabel: @Composable RowScope.() -> Unit = {
    Text("3. Enable Display Over Other Apps")
}
