/*
 * Immutable UI state holding a loading flag, the linked students, stats keyed by string, and
 * nullable error and success messages.
 */
package com.renledor.teacher.ui.home

data class TeacherHomeState(
    val isLoading: Boolean,
    val linkedStudents: List<com.renledor.teacher.domain.model.LinkedStudent>,
    val studentStats: Map<String, com.renledor.teacher.domain.repository.StudentAttackProfile>,
    val error: String?,
    val linkSuccessMessage: String?
)
