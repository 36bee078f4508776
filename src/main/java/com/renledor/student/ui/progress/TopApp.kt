package com.renledor.student.ui.progress

/** Simple data class representing an app that the student uses the most. */
data class TopApp(val packageName: String, val timeMs: Long)
