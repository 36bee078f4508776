/*
 * Holds the email verification screen's fixed pieces of UI as composable lambdas: a back arrow, a
 * header badge, a placeholder for the code field, and the inner content of three buttons. Each is
 * a val in a singleton object, so each lambda is built once and the same instance is handed out
 * every time. None takes parameters or reads state; text, sizes and colors are all fixed here. The
 * RowScope lambdas fit the content slot that Material3 buttons take, so callers pass them straight
 * into a button.
 */
package com.renledor.auth.ui.verification

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Every member is read-only and has no dependencies, so callers can read any of them in any order.
 */
object ComposableSingletonsEmailVerificationScreen {

    /**
     * Unlike the other icons here, this one passes the content description "Back", because no text
     * sits beside it to tell screen readers what it does.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Outlined.ArrowBack,
            "Back",
            Modifier.size(20.dp),
            tint = Color(0xFF00F5A0),
        )
    }

    /**
     * The padding sits on the Row itself, so whatever holds the badge gets the 14 by 6 dp inset
     * without adding its own.
     */
    val confirmationBadge: @Composable () -> Unit = {
        Row(
            Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The null description marks the icon as decorative, since the text next to it already
            // names the badge.
            Icon(
                Icons.Outlined.Email,
                null,
                Modifier.size(16.dp),
                tint = Color(0xFF00F5A0),
            )
            Spacer(Modifier.width(8.dp))
            Text(
                "EMAIL CONFIRMATION",
                color = Color(0xFF00F5A0),
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.2.sp,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

    // Shown in place of the code digits until something is typed
    val codePlaceholder: @Composable () -> Unit = {
        Text(
            "------",
            Modifier.fillMaxWidth(),
            color = Color(0xFF475569),
            fontSize = 24.sp,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 12.sp,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * No tint or color is set, so the icon and text take the button's own content color.
     */
    val openInboxButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Email, null, Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(
            "Open Email Inbox",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge,
        )
    }

    /**
     * The icon and text both use the same accent color as the back icon and badge.
     */
    val resendButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Outlined.Refresh,
            null,
            Modifier.size(16.dp),
            tint = Color(0xFF00F5A0),
        )
        Spacer(Modifier.width(6.dp))
        Text(
            "Resend Verification Code",
            color = Color(0xFF00F5A0),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium,
        )
    }

    /**
     * Only text is shown here, with no icon, in a muted gray.
     */
    val changeEmailButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            "Change Email or Login",
            color = Color(0xFF94A3B8),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
