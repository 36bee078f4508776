package com.renledor.restriction.engine

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.util.Log
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.renledor.restriction.service.FocusForegroundService

/**
 * The restriction engine's accessibility service: while YouTube is on screen it reads the window's
 * view ids and texts, and on a Shorts view or a distracting channel it presses HOME and opens the
 * gate with YOUTUBE_SHORTS_BLOCKED or YOUTUBE_DISTRACTING_CHANNEL. Educational channels and titles
 * are let through.
 */
class RestrictionAccessibilityService : AccessibilityService() {

    private var lastBlockTime = 0L

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event?.packageName?.toString() != YOUTUBE_PACKAGE) return
        val now = System.currentTimeMillis()
        if (now - lastBlockTime < BLOCK_COOLDOWN_MS) return

        val result = classify(rootInActiveWindow ?: event.source)
        val reason = when (result) {
            is YouTubeInterceptionResult.ShortsBlocked -> "YOUTUBE_SHORTS_BLOCKED"
            is YouTubeInterceptionResult.DistractingChannelBlocked -> "YOUTUBE_DISTRACTING_CHANNEL"
            is YouTubeInterceptionResult.EducationalAllowed, YouTubeInterceptionResult.Neutral -> return
        }
        lastBlockTime = now
        Log.w(TAG, "Blocking YouTube: $result")
        performGlobalAction(GLOBAL_ACTION_HOME)
        val gateIntent = Intent().apply {
            setClassName(this@RestrictionAccessibilityService, FocusForegroundService.GATE_ACTIVITY)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(FocusForegroundService.EXTRA_PACKAGE_NAME, YOUTUBE_PACKAGE)
            putExtra(FocusForegroundService.EXTRA_REASON, reason)
        }
        try {
            startActivity(gateIntent)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to open the gate: ${e.message}")
        }
    }

    override fun onInterrupt() {}

    /**
     * Shorts view ids win; then an exact channel name (educational before distracting, since the
     * short names would hit unrelated text as substrings); then title keywords in the same order.
     */
    fun classify(root: AccessibilityNodeInfo?): YouTubeInterceptionResult {
        if (root == null) return YouTubeInterceptionResult.Neutral
        val viewIds = mutableListOf<String>()
        val texts = mutableListOf<String>()
        collectNodes(root, viewIds, texts, 0)

        viewIds.firstOrNull { it.substringAfter(":id/") in YouTubeInterceptionEngine.SHORTS_RESOURCE_IDS }
            ?.let { return YouTubeInterceptionResult.ShortsBlocked(it) }
        val lowerTexts = texts.map { it.trim().lowercase() }
        lowerTexts.firstOrNull { it in YouTubeInterceptionEngine.EDUCATIONAL_CHANNELS }
            ?.let { return YouTubeInterceptionResult.EducationalAllowed(it) }
        lowerTexts.firstOrNull { it in YouTubeInterceptionEngine.DISTRACTING_CHANNELS }
            ?.let { return YouTubeInterceptionResult.DistractingChannelBlocked(it) }
        if (lowerTexts.any { text -> YouTubeInterceptionEngine.EDUCATIONAL_KEYWORDS.any { text.contains(it) } }) {
            return YouTubeInterceptionResult.Neutral
        }
        lowerTexts.firstNotNullOfOrNull { text -> YouTubeInterceptionEngine.DISTRACTING_KEYWORDS.firstOrNull { text.contains(it) } }
            ?.let { return YouTubeInterceptionResult.DistractingChannelBlocked(it) }
        return YouTubeInterceptionResult.Neutral
    }

    private fun collectNodes(node: AccessibilityNodeInfo, viewIds: MutableList<String>, texts: MutableList<String>, depth: Int) {
        if (depth > MAX_DEPTH) return
        node.viewIdResourceName?.let { viewIds.add(it) }
        node.text?.let { texts.add(it.toString()) }
        node.contentDescription?.let { texts.add(it.toString()) }
        for (i in 0 until node.childCount) {
            node.getChild(i)?.let { collectNodes(it, viewIds, texts, depth + 1) }
        }
    }

    companion object {
        private const val TAG = "RestrictionA11y"
        private const val YOUTUBE_PACKAGE = "com.google.android.youtube"
        private const val BLOCK_COOLDOWN_MS = 2000L
        private const val MAX_DEPTH = 30
    }
}
