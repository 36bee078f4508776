/*
 * Immutable record pairing a quiz asset file's path with its board, class, subject, chapter,
 * version and display name.
 */
package com.renledor.core.common.data

data class QuizFileMetadata(
    val filePath: String,
    val board: String,
    val className: String,
    val subject: String,
    val chapter: String,
    val chapterNumber: Int,
    val version: String,
    val displayName: String
)
