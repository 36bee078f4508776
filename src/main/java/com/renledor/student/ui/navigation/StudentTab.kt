package com.renledor.student.ui.navigation

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.MenuBook
import androidx.compose.material.icons.rounded.QueryStats
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import com.renledor.student.R

/**
 * The five tabs of the student dashboard, in bar and rail order. The saveable state of each tab
 * is keyed by its name.
 */
enum class StudentTab(val label: String, @StringRes val labelRes: Int, val icon: ImageVector) {
    HOME("Home", R.string.tab_home, Icons.Rounded.Home),
    STUDY("Study", R.string.tab_study, Icons.Rounded.MenuBook),
    REWARDS("Rewards", R.string.tab_rewards, Icons.Rounded.EmojiEvents),
    PROGRESS("Progress", R.string.tab_progress, Icons.Rounded.QueryStats),
    SETTINGS("Settings", R.string.tab_settings, Icons.Rounded.Settings)
}
