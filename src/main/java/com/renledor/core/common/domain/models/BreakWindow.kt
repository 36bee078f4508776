package com.renledor.core.common.domain.models

/** A named break between a start and an end time (HH:mm). */
data class BreakWindow(
    val startTime: String,
    val endTime: String,
    val label: String = "Break Time",
    val isMeal: Boolean = false
)
