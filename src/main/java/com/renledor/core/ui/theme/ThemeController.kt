/*
 * Contract for reading whether dark theme is active and for switching it.
 */
package com.renledor.core.ui.theme

interface ThemeController {
    val isDarkTheme: Boolean
    fun toggleTheme()
}
