package com.renledor.parent.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Face
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Star
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The parent dashboard's tabs, in the order the bottom bar and the rail show them.
 */
enum class ParentTab(val label: String, val icon: ImageVector) {
    DASHBOARD("Dashboard", Icons.Outlined.Home),
    CHILDREN("Children", Icons.Outlined.Face),
    REPORTS("Reports", Icons.Outlined.DateRange),
    REWARDS("Rewards", Icons.Outlined.Star),
    SETTINGS("Settings", Icons.Outlined.Settings)
}
