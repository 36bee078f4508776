/*
 * Holds what the document parser returns for one opened file.
 */
package com.renledor.student.service

data class ParsedDocumentResult(
    val fileName: String,
    val fileExtension: String,
    val extractedText: String,
    val pageCountOrSize: String,
    val detectedSubject: String
)
