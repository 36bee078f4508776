/*
 * Calls ThemeController.toggleTheme each time it is invoked and keeps no state of its own.
 */
package com.renledor.student.ui.settings

import com.renledor.core.ui.theme.ThemeController

internal class ToggleThemeAction(private val themeController: ThemeController) : () -> Unit {

    override fun invoke() {
        themeController.toggleTheme()
    }
}
