/*
 * Test helpers for Compose screens and stored values. show renders content inside InAppTheme,
 * which supplies a ThemeController fixed to dark whose toggle does nothing and wraps the content
 * in RenleDorTheme(darkTheme = true). waitForText polls the semantics tree until a matching node
 * exists. eventually and Flow.now read values outside the UI: the first polls a reader until a
 * check passes, and the second blocks for a flow's first emission.
 */
package com.renledor.student.ui.study

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.renledor.core.ui.theme.LocalThemeController
import com.renledor.core.ui.theme.RenleDorTheme
import com.renledor.core.ui.theme.ThemeController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

typealias ScreenRule = AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity>

/** A screen alone, in the app's theme with the controller MainActivity provides (dark). */
fun ScreenRule.show(content: @Composable () -> Unit) = setContent { InAppTheme(content) }

/** The app's theme with the controller MainActivity provides (dark). */
@Composable
fun InAppTheme(content: @Composable () -> Unit) {
    // toggleTheme does nothing, so the theme stays dark even if a screen under test tries to
    // switch it.
    val controller = object : ThemeController {
        override val isDarkTheme = true
        override fun toggleTheme() {}
    }
    CompositionLocalProvider(LocalThemeController provides controller) { RenleDorTheme(darkTheme = true, content = content) }
}

/**
 * This uses an exact text match unless substring is true. waitUntil throws ComposeTimeoutException
 * if no node appears within timeoutMs.
 */
fun ScreenRule.waitForText(text: String, substring: Boolean = false, timeoutMs: Long = 15_000) =
    waitUntil(timeoutMs) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** Polls a stored value (DataStore, Room, the stand-in) until it meets [done]. */
fun <T> eventually(timeoutMs: Long = 15_000, read: () -> T, done: (T) -> Boolean): T {
    // The deadline is in nanoseconds; the default 15_000 ms becomes 15_000_000_000 ns.
    val end = System.nanoTime() + timeoutMs * 1_000_000
    while (true) {
        val value = read()
        // On timeout this returns the last value read and throws nothing, so the caller must check
        // the result itself. With the 50 ms sleep there are at most about 300 reads in the default
        // 15 s.
        if (done(value) || System.nanoTime() > end) return value
        Thread.sleep(50)
    }
}

/**
 * This blocks the calling thread until the flow emits, so a flow that never emits hangs the test.
 */
fun <T> Flow<T>.now(): T = runBlocking { first() }
