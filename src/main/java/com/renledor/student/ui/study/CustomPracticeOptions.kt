/*
 * Immutable choice lists for custom practice; each file entry is a String pair.
 */
package com.renledor.student.ui.study

data class CustomPracticeOptions(
    val exams: List<String>,
    val subjectsForExam: List<String>,
    val filesForSubjects: List<Pair<String, String>>,
    val availableSyllabuses: List<String>
)
