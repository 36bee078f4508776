/*
 * Describes one study source with its raw text, detected topic and concepts, page choice and
 * study-time estimate.
 */
package com.renledor.student.domain.model

import java.util.UUID

data class LearningMaterial(
    val id: String = UUID.randomUUID().toString(),
    val sourceType: LearningSourceType = LearningSourceType.YOUTUBE,
    val title: String = "",
    val sourceUrl: String? = null,
    val rawContent: String = "",
    val detectedTopic: String = "",
    val detectedConcepts: List<String> = emptyList(),
    val pageCount: Int = 0,
    val selectedPages: String = "All",
    val estimatedStudyMinutes: Int = 45,
    val createdTimestamp: Long = System.currentTimeMillis()
)
