package com.renledor.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.performTextInput
import com.renledor.core.ui.theme.LocalThemeController
import com.renledor.core.ui.theme.RenleDorTheme
import com.renledor.core.ui.theme.ThemeController
import com.renledor.testing.Graph

/** The AuthViewModel as the Hilt graph's ViewModel component builds it. */
internal fun authViewModel() = Graph.singleton.let {
    AuthViewModel(it.authRepositoryProvider.get(), it.userRepositoryProvider.get(), it.settingsManagerProvider.get())
}

/** A screen alone, in the light theme MainActivity would provide. */
internal fun ComposeContentTestRule.showScreen(content: @Composable () -> Unit) = setContent {
    val light = object : ThemeController {
        override val isDarkTheme = false
        override fun toggleTheme() {}
    }
    CompositionLocalProvider(LocalThemeController provides light) { RenleDorTheme(darkTheme = false, content = content) }
}

internal fun ComposeContentTestRule.type(label: String, text: String) =
    onNode(hasSetTextAction() and hasText(label)).performTextInput(text)
