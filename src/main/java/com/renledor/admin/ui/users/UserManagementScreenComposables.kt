/*
 * Supplies fixed composable lambdas for the user management screen: a search placeholder and icon,
 * a primary-tinted manage icon, and labels for premium and basic plans.
 */
package com.renledor.admin.ui.users

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val searchPlaceholderComposable: @Composable () -> Unit = {
    Text("Search users by email, name, ID...")
}

/**
 * Without a content description, screen readers skip this icon.
 */
internal val searchIconComposable: @Composable () -> Unit = {
    Icon(
        Icons.Outlined.Search,
        contentDescription = null
    )
}

/**
 * Its description makes screen readers announce it as Manage.
 */
internal val manageIconComposable: @Composable () -> Unit = {
    Icon(
        Icons.Outlined.Settings,
        contentDescription = "Manage",
        tint = MaterialTheme.colorScheme.primary
    )
}

internal val makePremiumComposable: @Composable () -> Unit = {
    Text("Make Premium (Pro)")
}

internal val makeBasicComposable: @Composable () -> Unit = {
    Text("Make Basic (Free)")
}
