/*
 * Immutable custom practice settings; only exam and subject may be null, and equality compares all
 * eight fields.
 */
package com.renledor.student.ui.study

data class CustomPracticeConfig(
    val selectedExam: String?,
    val selectedSubject: String?,
    val selectedSyllabus: String,
    val selectedFiles: Set<String>,
    val questionCount: Int,
    val timeLimitMinutes: Int,
    val selectedTypes: Set<String>,
    val practiceAllQuestions: Boolean
)
