/*
 * Lists the admin tabs, each with the label and icon its bar item shows.
 */
package com.renledor.admin.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ListAlt
import androidx.compose.material.icons.outlined.Dashboard
import androidx.compose.material.icons.outlined.LocalOffer
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The admin dashboard's tabs; declaration order is their left-to-right order in the bottom bar.
 */
enum class AdminTab(val label: String, val icon: ImageVector) {
    /**
     * The first entry, ordinal 0, comes first in the bar. Reordering entries moves the tabs and
     * also changes any ordinal a caller stores.
     */
    DASHBOARD("Dashboard", Icons.Outlined.Dashboard),
    USERS("Users", Icons.Outlined.People),
    PROMOS("Promos", Icons.Outlined.LocalOffer),
    LOGS("Logs", Icons.AutoMirrored.Outlined.ListAlt),
    SETTINGS("Settings", Icons.Outlined.Settings)
}
