/*
 * Renders one week's report data as a single A4 PDF in the cache directory and wraps the file in a
 * share chooser. generateWeeklyReport sets up the PDFBox resource loader, opens a document and a
 * content stream, and writes lines from the top down with a local helper that moves a shared y
 * cursor. Every string passes through encodable, so characters Helvetica cannot encode print as
 * "?". buildShareIntent turns the file into a content URI through the FileProvider whose authority
 * is the package name plus ".fileprovider"; getUriForFile throws if the file is not under a path
 * that provider exposes.
 */
package com.renledor.parent.pdf

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.font.PDFont
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Has no constructor parameters, so instances carry no state. It writes one week's
 * [WeeklyReportData] as a one-page PDF in the app's cache and builds the share intent for it.
 */
class PdfReportGenerator {

    /**
     * Writes the report for [childName] to cache/reports and returns the file.
     */
    fun generateWeeklyReport(context: Context, data: WeeklyReportData, childName: String): File {
        // The resource loader is set up before any PDFBox object is created, and this happens on
        // every report.
        PDFBoxResourceLoader.init(context)
        val dir = File(context.cacheDir, "reports").apply { mkdirs() }
        // The date stamp names the file, so a second report on the same day overwrites the first;
        // the same stamp is printed as the week-ending date.
        val stamp = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val file = File(dir, "weekly_report_$stamp.pdf")

        PDDocument().use { document ->
            val page = PDPage(PDRectangle.A4)
            document.addPage(page)
            val bold = PDType1Font.HELVETICA_BOLD
            val regular = PDType1Font.HELVETICA
            PDPageContentStream(document, page).use { stream ->
                var y = page.mediaBox.height - 60f
                // The default gap is the font size plus 8, so 12-point lines step down 20 points;
                // larger explicit gaps leave space before the next section.
                fun line(text: String, font: PDFont, size: Float, gap: Float = size + 8f) {
                    stream.beginText()
                    stream.setFont(font, size)
                    stream.newLineAtOffset(50f, y)
                    stream.showText(encodable(text, font))
                    stream.endText()
                    y -= gap
                }
                line("RenleDor Weekly Focus Report", bold, 20f, 30f)
                line("Student: $childName", regular, 12f)
                line("Class / stream: ${data.studentClass}", regular, 12f)
                line("Week ending: $stamp", regular, 12f, 28f)

                line("Summary", bold, 14f)
                line("Total focus time: ${data.totalFocusMinutes} min", regular, 12f)
                line("Quizzes passed: ${data.quizzesPassed}", regular, 12f)
                line("App unlocks: ${data.appUnlocks}", regular, 12f)
                line("Distractions resisted: ${data.blockedResisted}", regular, 12f)
                line("Current streak: ${data.currentStreak} days", regular, 12f)
                line("Focus Credits balance: ${data.focusCredits}", regular, 12f)
                line("Academic accuracy: ${data.academicAccuracy}%", regular, 12f, 28f)

                line("Daily focus", bold, 14f)
                // Each day adds one 20-point line on the same single page.
                data.dailyDistribution.forEach { day ->
                    line("${day.dayLabel}  ${day.dateString}: ${day.minutes} min", regular, 12f)
                }
            }
            // The file is saved inside the use block, before the document is closed.
            document.save(file)
        }
        return file
    }

    /**
     * Keeps the characters of [text] that [font] can encode and writes "?" for the others.
     */
    private fun encodable(text: String, font: PDFont): String {
        val out = StringBuilder()
        var i = 0
        while (i < text.length) {
            // Stepping by code point keeps a surrogate pair together, so one emoji becomes a
            // single "?" rather than two.
            val cp = text.codePointAt(i)
            val ch = String(Character.toChars(cp))
            // encode throws IllegalArgumentException for characters the font cannot represent, and
            // that exception is what triggers the replacement.
            out.append(try { font.encode(ch); ch } catch (e: IllegalArgumentException) { "?" })
            i += Character.charCount(cp)
        }
        return out.toString()
    }

    /**
     * A chooser intent that shares [file] as a PDF through the app's FileProvider.
     */
    fun buildShareIntent(context: Context, file: File): Intent {
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, "RenleDor Weekly Focus Report")
            // The read grant lets the receiving app open the content URI without any file
            // permission of its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return Intent.createChooser(send, "Share Weekly Report")
    }
}
