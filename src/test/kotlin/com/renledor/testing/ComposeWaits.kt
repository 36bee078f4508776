/*
 * Waits for Compose tests under Robolectric. On each poll, until first runs the main looper
 * forward by 100 ms and then checks the condition, so that coroutine delays on the main dispatcher
 * finish. On timeout it throws an AssertionError listing every text on screen, which screenTexts
 * gathers. awaitText is until applied to the presence of a text node.
 */
package com.renledor.testing

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** Waits for [condition], letting the main looper's delayed work (delay() on Dispatchers.Main) run. */
fun ComposeTestRule.until(timeoutMs: Long = 20_000, condition: () -> Boolean) = try {
    waitUntil(timeoutMs) {
        // Each poll moves the looper clock 100 ms, so for example a delay(1000) on the main
        // dispatcher finishes after about 10 polls.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        condition()
    }
} catch (e: ComposeTimeoutException) {
    // The original timeout is kept as the cause, and the visible texts are added to make the
    // failure readable.
    throw AssertionError("Timed out; the screen shows: ${screenTexts()}", e)
}

/**
 * This uses the unmerged tree so that texts merged into a parent node are still listed one by one.
 * Each node's own text comes first, then its children's texts depth-first.
 */
fun ComposeTestRule.screenTexts(): List<String> =
    onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { root ->
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        texts(root)
    }

fun ComposeTestRule.awaitText(text: String, substring: Boolean = false) =
    until { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
