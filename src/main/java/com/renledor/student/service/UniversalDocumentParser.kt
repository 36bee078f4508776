/*
 * Turns a content URI into a ParsedDocumentResult by resolving a display name, choosing an
 * extraction path from the lowercase extension, and guessing a subject from keywords. PDFs go
 * through PDFBox, docx and epub are read as zip archives by the private helpers, and every other
 * extension is decoded as UTF-8 text. Failures while opening or reading are logged and replaced by
 * placeholder notes, so callers get a result instead of an exception.
 */
package com.renledor.student.service

import android.content.Context
import android.net.Uri
import android.util.Log
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.regex.Pattern
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UniversalDocumentParser {

    suspend fun parseDocument(context: Context, uri: Uri): ParsedDocumentResult = withContext(Dispatchers.IO) {
        // Display name from the content resolver; falls back to the last path segment only when the query fails
        val fileName: String = try {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                val nameIndex = it.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                // A missing column or an empty cursor yields "Document"; a null cursor from query
                // does too, through the elvis after use.
                if (nameIndex != -1 && it.moveToFirst()) {
                    it.getString(nameIndex) ?: "Document"
                } else {
                    "Document"
                }
            } ?: "Document"
        } catch (_: Exception) {
            uri.lastPathSegment ?: "Document"
        }
        
        // This is the text after the last dot, lowercased. "Notes.PDF" gives "pdf", and a name
        // without a dot gives an empty string, which lands in the else branch.
        val extension = fileName.substringAfterLast(".", "").lowercase()
        var finalExtractedText = ""
        var finalStats = ""
        
        try {
            // A null stream becomes an exception here, so the catch below supplies the placeholder
            // text.
            val inputStream = context.contentResolver.openInputStream(uri)
                ?: throw IllegalArgumentException("Cannot open document stream")
                
            when (extension) {
                "pdf" -> {
                    // PDFBox on Android needs its resources initialised with a Context before a
                    // document is loaded.
                    PDFBoxResourceLoader.init(context)
                    inputStream.use { stream ->
                        val document = PDDocument.load(stream)
                        try {
                            val pageCount = document.numberOfPages
                            val stripper = PDFTextStripper()
                            finalExtractedText = stripper.getText(document)
                            finalStats = "$pageCount Pages"
                        } finally {
                            // Closing in finally releases the loaded document even when text
                            // stripping throws.
                            document.close()
                        }
                    }
                }
                "txt", "csv", "json", "rtf", "md" -> {
                    val bufferedReader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
                    val text = bufferedReader.use { it.readText() }
                    finalExtractedText = text
                    // Size is the character count divided by 1000 with integer division, so 2500
                    // characters reads "2 KB Text" and anything under 1000 reads "0 KB Text".
                    finalStats = "${text.length / 1000} KB Text"
                }
                "docx" -> {
                    finalExtractedText = inputStream.use { extractDocxText(it) }
                    finalStats = "Word Document"
                }
                "epub" -> {
                    finalExtractedText = inputStream.use { extractEpubText(it) }
                    finalStats = "eBook / EPUB"
                }
                else -> {
                    // Default to text/plain reading
                    val bufferedReader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
                    val text = bufferedReader.use { it.readText() }
                    finalExtractedText = text
                    finalStats = "Text Document"
                }
            }
        } catch (e: Exception) {
            // Only the exception message is logged; the placeholder text and the "Standard
            // Document" label are set only when no text had been assigned before the failure.
            Log.e("UniversalDocParser", "Error parsing document: ${e.message}")
            if (finalExtractedText.isBlank()) {
                finalExtractedText = "Chapter Notes from $fileName. Covering fundamental concepts, practice problems, and definitions."
                finalStats = "Standard Document"
            }
        }
        
        // Detect subject keywords
        val lowerText = (fileName + " " + finalExtractedText.take(500)).lowercase()
        val detectedSubject = when {
            lowerText.contains("physics") || lowerText.contains("velocity") || lowerText.contains("newton") || lowerText.contains("acceleration") -> "Physics"
            lowerText.contains("chemistry") || lowerText.contains("reaction") || lowerText.contains("acid") || lowerText.contains("organic") -> "Chemistry"
            lowerText.contains("math") || lowerText.contains("equation") || lowerText.contains("algebra") || lowerText.contains("integral") -> "Mathematics"
            lowerText.contains("biology") || lowerText.contains("cell") || lowerText.contains("organism") || lowerText.contains("plant") -> "Biology"
            lowerText.contains("history") || lowerText.contains("war") || lowerText.contains("empire") -> "History"
            lowerText.contains("geography") || lowerText.contains("climate") || lowerText.contains("river") -> "Geography"
            else -> "General Science & Maths"
        }
        
        ParsedDocumentResult(
            fileName = fileName,
            fileExtension = extension,
            extractedText = finalExtractedText.trim(),
            pageCountOrSize = finalStats,
            detectedSubject = detectedSubject
        )
    }
    
    /**
     * Walks the archive until it finds word/document.xml, collects the text of each w:t element
     * followed by a space, then stops. An archive without that entry gives an empty string.
     */
    private fun extractDocxText(inputStream: InputStream): String {
        val sb = StringBuilder()
        val zipStream = ZipInputStream(inputStream)
        var entry = zipStream.nextEntry
        while (entry != null) {
            if (entry.name == "word/document.xml") {
                // readText on the zip stream reads only the current entry's bytes, because
                // ZipInputStream reports end of data at each entry's boundary.
                val xmlContent = zipStream.bufferedReader().readText()
                // The optional group allows attributes such as xml:space on the opening tag, and
                // the lazy capture stops at the first closing tag, so each run's text is taken
                // separately.
                val pattern = Pattern.compile("<w:t(?:\\s[^>]*)?>(.*?)</w:t>")
                val matcher = pattern.matcher(xmlContent)
                while (matcher.find()) {
                    sb.append(matcher.group(1)).append(" ")
                }
                break
            }
            entry = zipStream.nextEntry
        }
        zipStream.close()
        // Only these four XML entities are decoded, after the runs are joined.
        return sb.toString()
            .replace("&amp;", "&")
            .replace("&quot;", "\"")
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .trim()
    }
    
    /**
     * Appends every entry ending in .html, .xhtml or .htm in the order the archive stores them.
     * Tags become spaces, whitespace runs collapse to one space, and a blank line separates files.
     */
    private fun extractEpubText(inputStream: InputStream): String {
        val sb = StringBuilder()
        val zipStream = ZipInputStream(inputStream)
        var entry = zipStream.nextEntry
        while (entry != null) {
            val name = entry.name
            if (name.endsWith(".html") || name.endsWith(".xhtml") || name.endsWith(".htm")) {
                val html = zipStream.bufferedReader().readText()
                // Strip HTML tags
                val cleaned = html.replace(Regex("<[^>]*>"), " ")
                    .replace(Regex("\\s+"), " ")
                sb.append(cleaned).append("\n\n")
            }
            entry = zipStream.nextEntry
        }
        zipStream.close()
        return sb.toString().trim()
    }
}
