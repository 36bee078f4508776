/*
 * Reads quiz content from JSON files bundled in the app's assets. getAllQuizFiles and
 * getRandomPdfFile list asset folders and keep files whose names carry a class prefix.
 * getChapterMetadata reads the top-level keys of one file to build a display title, and
 * getQuestionsFromFile streams that file's question arrays through parseQuestion, which turns each
 * object into a Question subclass or drops it. All parsing goes token by token through JsonReader.
 * Every public method catches its own exceptions, prints them and returns an empty list, null, a
 * fallback title or the questions gathered so far. The one-line methods at the end forward to
 * these.
 */
package com.renledor.core.common.data

import android.content.Context
import android.util.JsonReader
import android.util.JsonToken
import com.renledor.core.common.domain.models.Question
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds only the application context, so the single instance keeps no per-quiz state between
 * calls.
 */
@Singleton
class QuizRepository @Inject constructor(
    @ApplicationContext val context: Context
) {
    /**
     * The reader must sit at BEGIN_OBJECT. On success, and on failure when recovery works, the
     * reader is left just past the object, so the caller's array loop can move on to the next
     * element.
     */
    private fun parseQuestion(reader: JsonReader): Question? {
        val options = mutableListOf<String>()
        val correctAnswers = mutableListOf<String>()
        val keywords = mutableListOf<String>()
        
        // Missing string fields stay empty rather than null, so an INTEGER question without
        // correctAnswer is still built, with an answer of "".
        var question = ""
        var type = ""
        var correctAnswer = ""
        var isPyq = false
        var pyqYear: String? = null
        var difficulty: String? = null
        var explanation: String? = null
        // Set once endObject has consumed the object, so the catch block knows whether anything is
        // left to skip.
        var ended = false

        try {
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                // A JSON null for any key is consumed and ignored, leaving that field at its
                // default; nextString or nextBoolean would throw on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    continue
                }
                // Each key is read with one expected token type. Android's nextString also accepts
                // numbers, so "pyqYear": 2019 becomes "2019". "isPYQ": "true" given as a string
                // makes nextBoolean throw, and the whole question is dropped. Unknown keys, nested
                // ones included, are skipped whole.
                when (name) {
                    "question" -> question = reader.nextString()
                    "type" -> type = reader.nextString()
                    "options" -> {
                        reader.beginArray()
                        while (reader.hasNext()) options.add(reader.nextString())
                        reader.endArray()
                    }
                    "keywords" -> {
                        reader.beginArray()
                        while (reader.hasNext()) keywords.add(reader.nextString())
                        reader.endArray()
                    }
                    "correctAnswer" -> correctAnswer = reader.nextString()
                    "correctAnswers" -> {
                        reader.beginArray()
                        while (reader.hasNext()) correctAnswers.add(reader.nextString())
                        reader.endArray()
                    }
                    "isPYQ" -> isPyq = reader.nextBoolean()
                    "pyqYear" -> pyqYear = reader.nextString()
                    "difficulty" -> difficulty = reader.nextString()
                    "explanation" -> explanation = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // Fields may come in any order because the Question is only built after the whole
            // object has been read.
            ended = true

            // Map the type string to the matching Question subclass
            val result: Question? = when (type) {
                "MCQ" -> if (options.isNotEmpty()) Question.MCQ(question, options, correctAnswer, isPyq, pyqYear, difficulty, explanation) else null
                "MSQ" -> if (options.isNotEmpty() && correctAnswers.isNotEmpty()) Question.MSQ(question, options, correctAnswers, isPyq, pyqYear, difficulty, explanation) else null
                "INTEGER" -> Question.IntegerType(question, correctAnswer, isPyq, pyqYear, difficulty, explanation)
                "DESCRIPTIVE" -> Question.Descriptive(question, keywords, isPyq, pyqYear, difficulty, explanation)
                else -> null
            }
            // Type names are case-sensitive, so "mcq" gives null. An "MSQ" with options but an
            // empty correctAnswers array also gives null, and callers leave these out of their
            // lists.
            return result
        } catch (e: Exception) {
            // After an error the rest of the object is skipped, so the caller continues after it.
            e.printStackTrace()
            // If the failure came inside a field, the rest of the innermost open container is
            // drained. For example, a nested object inside "options" drains that array, closes it,
            // skips the object's remaining keys and then calls endObject.
            if (!ended) {
                try {
                    while (reader.hasNext()) reader.skipValue()
                    // Only one array level is handled: the array is closed only when the reader
                    // has reached its end, and then the object's remaining values are skipped.
                    if (reader.peek() == JsonToken.END_ARRAY) {
                        reader.endArray()
                        while (reader.hasNext()) reader.skipValue()
                    }
                    reader.endObject()
                } catch (inner: Exception) {
                    // If cleanup also fails, the reader may be left mid-object. The caller's next
                    // read can then throw, and the caller's own catch ends the parse.
                    inner.printStackTrace()
                }
            }
            return null
        }
    }

    /**
     * Numbers in each path are zero-padded to five digits only for the sort key, so "ch2" sorts
     * before "ch10" ("00002" < "00010"). The unpadded paths are what gets returned.
     */
    fun getAllQuizFiles(classNumber: Int? = null): List<String> {
        return try {
            val assetsList = context.assets
            // Names from AssetManager.list are relative to the folder, so they are prefixed to
            // make paths that assets.open accepts. A null listing counts as empty.
            val questionFiles = assetsList.list("questions")?.map { "questions/$it" } ?: emptyList()
            val competitiveFiles = assetsList.list("competitive_questions")?.map { "competitive_questions/$it" } ?: emptyList()
            val pdfFiles = assetsList.list("pdf_questions")?.map { "pdf_questions/$it" } ?: emptyList()
            // The sort key starts with the folder name, so the files group as
            // competitive_questions, then pdf_questions, then questions, whatever the
            // concatenation order.
            val jsonFiles = (pdfFiles + (competitiveFiles + questionFiles))
                .filter { it.endsWith(".json") }
                .sortedBy { path ->
                    Regex("\\d+").replace(path) { it.value.padStart(5, '0') }
                }

            // A null, zero or negative classNumber returns every JSON file unfiltered.
            if (classNumber != null && classNumber > 0) {
                jsonFiles.filter { path ->
                    val fileName = path.substringAfterLast("/", path)
                    // Competitive files are kept only for class 11 and up. For class 12,
                    // "class_12_x.json", "class12_x.json" and a name without a "class_" prefix
                    // such as "jee.json" are kept, while "class_11_x.json" is dropped.
                    if (path.contains("competitive_questions")) {
                        // Strict Class Matching for Competitive
                        if (classNumber < 11) false
                        else {
                            fileName.startsWith("class_${classNumber}_", ignoreCase = true) || 
                            fileName.startsWith("class${classNumber}_", ignoreCase = true) ||
                            !fileName.startsWith("class_", ignoreCase = true) // Allow non-class prefixed competitive files
                        }
                    } else {
                        // Standard Matching for regular questions
                        fileName.startsWith("class_${classNumber}_", ignoreCase = true) ||
                        fileName.startsWith("class_${classNumber}.", ignoreCase = true) ||
                        fileName.startsWith("class${classNumber}_", ignoreCase = true)
                    }
                }
            } else {
                jsonFiles
            }
        } catch (e: Exception) {
            // Any failure while listing assets returns an empty list instead of propagating.
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * Builds a display title from the file's top-level metadata keys. A key whose value is not a
     * string counts as empty, except "class", which also accepts an integer.
     */
    fun getChapterMetadata(filePath: String): String {
        try {
            var bookTitle = ""
            var ncertVersion = ""
            var board = ""
            var className = ""
            var subject = ""
            var chapter = ""

            // use closes the JsonReader, and with it the asset stream, even on an early break or
            // an exception.
            val reader = JsonReader(InputStreamReader(context.assets.open(filePath)))
            reader.use { r ->
                r.beginObject()
                while (r.hasNext()) {
                    val name = r.nextName()
                    when(name) {
                        "book" -> bookTitle = if (r.peek() == JsonToken.STRING) r.nextString() else { r.skipValue(); "" }
                        "ncertVersion" -> ncertVersion = if (r.peek() == JsonToken.STRING) r.nextString() else { r.skipValue(); "" }
                        "board" -> board = if (r.peek() == JsonToken.STRING) r.nextString() else { r.skipValue(); "" }
                        "class" -> className = if (r.peek() == JsonToken.STRING) r.nextString() else if (r.peek() == JsonToken.NUMBER) r.nextInt().toString() else { r.skipValue(); "" }
                        "subject" -> subject = if (r.peek() == JsonToken.STRING) r.nextString() else { r.skipValue(); "" }
                        "chapter" -> chapter = if (r.peek() == JsonToken.STRING) r.nextString() else { r.skipValue(); "" }
                        "questions", "chapters", "competitiveQuestions" -> {
                            // Keys placed after the question container are never read, so a
                            // "chapter" written after "questions" stays empty.
                            r.skipValue() // We have what we need from the metadata
                            break // Stop scanning the file deeply
                        }
                        else -> r.skipValue()
                    }
                }
            }

            // The chapter number comes from the path, not the JSON: the first "ch" directly
            // followed by digits, so "class_10_science_ch3.json" gives "3".
            val chapNumStr = Regex("ch(\\d+)").find(filePath)?.groupValues?.get(1)
            
            // Each part ends with a space; the trim before returning removes the last one.
            val sb = StringBuilder()
            if (board.isNotEmpty()) sb.append("$board ")
            if (className.isNotEmpty()) sb.append("Class $className ")
            if (subject.isNotEmpty()) sb.append("$subject ")

            if (ncertVersion.isNotEmpty()) {
                // Versions starting with "standard" add nothing, any version containing "old"
                // becomes "(Old)", and others are capitalised in brackets, for example "revised"
                // becomes "(Revised)".
                val vStr = when {
                    ncertVersion.startsWith("standard", ignoreCase = true) -> ""
                    ncertVersion.contains("old", ignoreCase = true) -> "(Old) "
                    else -> "(${ncertVersion.replaceFirstChar { it.uppercase() }}) "
                }
                if (vStr.isNotEmpty()) sb.append(vStr)
            }

            // With board "CBSE", class 10, subject "Science", chapter "Light" and "ch10" in the
            // path, the title is "CBSE Class 10 Science - Ch.10: Light". The book title is used
            // only when chapter is empty.
            if (chapter.isNotEmpty()) {
                if (chapNumStr != null) sb.append("- Ch.$chapNumStr: $chapter")
                else sb.append("- $chapter")
            } else if (bookTitle.isNotEmpty()) {
                sb.append("- $bookTitle")
            }

            val finalTitle = sb.toString()

            // An empty title, like any exception, falls through to the file-name title. For
            // example, "questions/class_10-science_ch3.json" gives "Class 10 Science Ch3".
            if (finalTitle.isNotEmpty()) return finalTitle.trim()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Fall back to a title derived from the file name
        return filePath.substringAfterLast("/", filePath)
            .removeSuffix(".json")
            .replace("-", " ")
            .replace("_", " ")
            .split(" ")
            .joinToString(" ") { it.replaceFirstChar { c -> c.uppercase() } }
    }

    /**
     * Accepts a top-level "chapters" array whose objects hold "questions", or flat "questions" and
     * "competitiveQuestions" arrays. Questions from every matched array are appended in file
     * order.
     */
    fun getQuestionsFromFile(filePath: String): ArrayList<Question> {
        val questionList = ArrayList<Question>()
        try {
            JsonReader(InputStreamReader(context.assets.open(filePath))).use { reader ->
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "chapters" -> { // Handle nested chapters structure
                            // Every level checks the token type before entering, so a value of the
                            // wrong shape, such as "chapters": null, is skipped rather than
                            // throwing.
                            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                                        reader.beginObject()
                                        while (reader.hasNext()) {
                                            // Inside a chapter object, only "questions" is read;
                                            // titles and other keys are skipped.
                                            if (reader.nextName() == "questions") {
                                                if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                                    reader.beginArray()
                                                    while (reader.hasNext()) {
                                                        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                                                            // parseQuestion leaves the reader past the object
                                                            // even when it returns null, so this loop continues
                                                            // with the next element.
                                                            parseQuestion(reader)?.let { questionList.add(it) }
                                                        } else {
                                                            reader.skipValue()
                                                        }
                                                    }
                                                    reader.endArray()
                                                } else {
                                                    reader.skipValue()
                                                }
                                            } else {
                                                reader.skipValue()
                                            }
                                        }
                                        reader.endObject()
                                    } else {
                                        reader.skipValue()
                                    }
                                }
                                reader.endArray()
                            } else {
                                reader.skipValue()
                            }
                        }
                        // Flat question arrays
                        "questions", "competitiveQuestions" -> {
                            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                                        // Elements that are not objects, such as strings or nulls,
                                        // are skipped and add no question.
                                        parseQuestion(reader)?.let { questionList.add(it) }
                                    } else {
                                        reader.skipValue()
                                    }
                                }
                                reader.endArray()
                            } else {
                                reader.skipValue()
                            }
                        }
                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
            }
        } catch (e: Exception) {
            // The list is not cleared, so a file that breaks partway returns the questions parsed
            // before the break.
            e.printStackTrace()
        }
        return questionList
    }

    /**
     * Draws only from the questions and pdf_questions folders. Unlike getAllQuizFiles, a
     * classNumber of 0 is not treated as "all": it filters for "class_0_" names.
     */
    fun getRandomPdfFile(classNumber: Int? = null): String? {
        return try {
            val assetsList = context.assets
            val jsonFiles = ((assetsList.list("questions")?.map { "questions/$it" } ?: emptyList()) +
                    (assetsList.list("pdf_questions")?.map { "pdf_questions/$it" } ?: emptyList()))
                .filter { it.endsWith(".json") }
            
            val filteredFiles = if (classNumber != null) {
                jsonFiles.filter { path ->
                    val fileName = path.substringAfterLast("/", path)
                    fileName.startsWith("class_${classNumber}_", ignoreCase = true) ||
                    fileName.startsWith("class_${classNumber}.", ignoreCase = true) ||
                    fileName.startsWith("class${classNumber}_", ignoreCase = true)
                }
            } else {
                jsonFiles
            }
            
            // An empty match, or no assets at all, gives null rather than throwing from random().
            if (filteredFiles.isNotEmpty()) filteredFiles.random() else null
        } catch (e: Exception) {
            // A failure while listing assets is reported as no file at all.
            e.printStackTrace()
            null
        }
    }

    /** The display title of a chapter file; the same text as getChapterMetadata. */
    fun getChapterTitle(filePath: String): String = getChapterMetadata(filePath)

    /** A chapter file for the class to quiz on (competitive files excluded), or null when none matches. */
    fun getSubjectIdForClass(classNumber: Int?): String? = getRandomPdfFile(classNumber)

    /** The questions of the file named by quizId. */
    fun getChapters(quizId: String): List<Question> = getQuestionsFromFile(quizId)

    /** The display title of the file named by quizId. */
    fun getSubjectTitle(quizId: String): String = getChapterMetadata(quizId)
}
