package com.renledor.core.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The ThemeController of the running screen. MainActivity provides it around RenleDorTheme; reading
 * it where none is provided fails.
 */
val LocalThemeController = staticCompositionLocalOf<ThemeController> {
    throw IllegalStateException("No ThemeController provided")
}

/**
 * MaterialTheme with the app's colour schemes (ColorKt), typography (TypeKt) and shapes (ShapeKt).
 */
@Composable
fun RenleDorTheme(
    darkTheme: Boolean,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = if (darkTheme) darkColors else lightColors,
        typography = typography,
        shapes = shapes,
        content = content
    )
}
