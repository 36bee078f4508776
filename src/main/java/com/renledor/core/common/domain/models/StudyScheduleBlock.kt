/*
 * Labels a study period bounded by start and end time strings.
 */
package com.renledor.core.common.domain.models

data class StudyScheduleBlock(
    val startTime: String,
    val endTime: String,
    val label: String = "Focused Study"
)
