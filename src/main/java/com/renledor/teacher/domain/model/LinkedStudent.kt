package com.renledor.teacher.domain.model

/**
 * A student linked to the signed-in teacher, as the teacher home screen lists it.
 */
data class LinkedStudent(
    val id: String,
    val firstName: String,
    val email: String
)
