/*
 * Lets the student choose a study source (a YouTube link, typed notes or a picked document), fill
 * in its inputs and turn it into a LearningMaterial that is passed to onMaterialClick.
 * StudyModeEntryScreen keeps every input in remembered Compose state. LearningSourceOption draws
 * each selectable row and reports taps back, so the screen changes selectedType, and that change
 * shows the matching input block. A document is parsed as soon as it is picked, and the result is
 * held until the process button is pressed. That button first checks the selected source
 * synchronously, then builds the material in a coroutine and scrapes YouTube for a transcript when
 * that source is chosen.
 */
package com.renledor.student.ui.study

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.student.domain.model.LearningMaterial
import com.renledor.student.domain.model.LearningSourceType
import com.renledor.student.service.ParsedDocumentResult
import com.renledor.student.service.UniversalDocumentParser
import com.renledor.student.service.YouTubeScraperService
import kotlinx.coroutines.launch

/**
 * ╔══════════════════════════════════════════════════════════════╗
 * ║         UNIVERSAL STUDY MODE — ENTRY SCREEN                 ║
 * ║                                                              ║
 * ║  Multi-source: YouTube + PDF + DOCX + TXT + Manual           ║
 * ║  Uses Android Storage Access Framework (no permissions!)    ║
 * ╚══════════════════════════════════════════════════════════════╝
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StudyModeEntryScreen(
    onBackClick: () -> Unit = {},
    onMaterialClick: (LearningMaterial) -> Unit = {}
) {
    // selectedType drives three things: which input block is visible, which validation branch runs
    // and which label the process button shows. It starts on YOUTUBE.
    var selectedType by remember { mutableStateOf(LearningSourceType.YOUTUBE) }
    var youtubeUrl by remember { mutableStateOf("") }
    // manualTopic backs both the Manual Notes topic field and the Document topic field. Text typed
    // under one source is still there after switching to the other and is used as that source's
    // title.
    var manualTopic by remember { mutableStateOf("") }
    var manualDesc by remember { mutableStateOf("") }
    // Stays empty until a document has been parsed. The picker button shows this name instead of
    // its prompt once it is not blank.
    var selectedFileName by remember { mutableStateOf("") }
    // Set only after validation passes and reset in the coroutine's finally block. While it is
    // true the process button is disabled and shows a spinner.
    var isLoading by remember { mutableStateOf(false) }
    // The process button checks this flag before anything else for the document source, so a press
    // made during parsing gets a wait message.
    var isFileProcessing by remember { mutableStateOf(false) }
    // Holds the latest parse result. It is replaced on each new pick and is not cleared by
    // switching tabs, so returning to the document source keeps the earlier file.
    var parsedDocument by remember { mutableStateOf<ParsedDocumentResult?>(null) }

    val context = LocalContext.current
    // The processing coroutine launched from the button also runs in this scope, so leaving the
    // screen cancels a YouTube scrape that is still running.
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current

    // ── File picker (PDF, DOCX, TXT) ─────────────────────────────────────────
    val documentPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri ?: return@rememberLauncherForActivityResult
        // The document is read in the screen's coroutine scope, so it is cancelled if the screen
        // leaves composition. isFileProcessing is true only while the parser runs. A null
        // uri means the picker was dismissed, and the earlier file is kept.
        scope.launch {
            isFileProcessing = true
            // The result feeds two pieces of state: the stored document used by the process button
            // and the file name shown on the picker button.
            val parsed = UniversalDocumentParser.parseDocument(context, uri)
            parsedDocument = parsed
            selectedFileName = parsed.fileName
            isFileProcessing = false
        }
    }

    PremiumBackground {
        Column(modifier = Modifier.fillMaxWidth()) {
            TopAppBar(
                title = { Text("Universal Study Mode", color = Color.White, fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color(0xFF94A3B8))
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )

            // Holds three items: the header, the source options and the process button, spaced
            // 20dp apart.
            LazyColumn(
                modifier            = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                contentPadding      = PaddingValues(vertical = 16.dp)
            ) {
                // ── Header ────────────────────────────────────────────────────
                item {
                    Text(
                        "লেকচার বা ম্যাটেরিয়াল সিলেক্ট করুন",
                        color      = Color(0xFF94A3B8),
                        fontSize   = 13.sp,
                        modifier   = Modifier.fillMaxWidth(),
                        textAlign  = TextAlign.Center,
                        style      = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.SemiBold
                    )
                }

                // ── Source tabs ───────────────────────────────────────────────
                item {
                    // Five option rows are listed here. YOUTUBE, PASTED_TEXT and PDF_DOCUMENT each
                    // have an input block below their row. COACHING_LECTURE and WEBSITE_ARTICLE
                    // can be selected but have no inputs, and the process button refuses them.
                    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text("Source Type", style = MaterialTheme.typography.labelLarge, color = Color(0xFF94A3B8))

                        // YouTube
                        LearningSourceOption(
                            type     = LearningSourceType.YOUTUBE,
                            title    = "YouTube",
                            subtitle = "URL থেকে transcript পান",
                            icon     = Icons.Default.PlayCircle,
                            color    = Color(0xFF00E5FF),
                            selected = selectedType == LearningSourceType.YOUTUBE,
                            onClick  = { selectedType = LearningSourceType.YOUTUBE }
                        )

                        // Hiding the field does not clear youtubeUrl, so switching back to YouTube
                        // shows the URL that was entered before.
                        AnimatedVisibility(visible = selectedType == LearningSourceType.YOUTUBE) {
                            OutlinedTextField(
                                value         = youtubeUrl,
                                onValueChange = { youtubeUrl = it },
                                label         = { Text("YouTube URL") },
                                placeholder   = { Text("https://youtube.com/watch?v=...") },
                                modifier      = Modifier.fillMaxWidth(),
                                leadingIcon   = { Icon(Icons.Default.Link, null, tint = Color(0xFF00E5FF)) },
                                singleLine    = true,
                                shape         = RoundedCornerShape(12.dp)
                            )
                        }

                        // Manual Notes
                        LearningSourceOption(
                            type     = LearningSourceType.PASTED_TEXT,
                            title    = "Manual Notes",
                            subtitle = "ম্যানুয়াল নোট বা টপিক লিখুন",
                            icon     = Icons.Default.Edit,
                            color    = Color(0xFFA855F7),
                            selected = selectedType == LearningSourceType.PASTED_TEXT,
                            onClick  = { selectedType = LearningSourceType.PASTED_TEXT }
                        )

                        // Both fields stay in state while hidden. Only one of them needs text to
                        // pass validation.
                        AnimatedVisibility(visible = selectedType == LearningSourceType.PASTED_TEXT) {
                            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                OutlinedTextField(
                                    value         = manualTopic,
                                    onValueChange = { manualTopic = it },
                                    label         = { Text("Topic / লেকচার শিরোনাম") },
                                    placeholder   = { Text("উদাঃ JavaScript ES6 Basics") },
                                    modifier      = Modifier.fillMaxWidth(),
                                    singleLine    = true,
                                    shape         = RoundedCornerShape(12.dp)
                                )
                                // The minimum height of 100dp gives the field room before any text
                                // is typed, and maxLines caps its growth at five visible lines.
                                OutlinedTextField(
                                    value         = manualDesc,
                                    onValueChange = { manualDesc = it },
                                    label         = { Text("নোট বা বর্ণনা") },
                                    placeholder   = { Text("লেকচারের নোট, কি শিখলেন, কোন বই থেকে...") },
                                    modifier      = Modifier.fillMaxWidth().heightIn(min = 100.dp),
                                    maxLines      = 5,
                                    shape         = RoundedCornerShape(12.dp)
                                )
                            }
                        }

                        // Document (PDF / DOCX)
                        LearningSourceOption(
                            type     = LearningSourceType.PDF_DOCUMENT,
                            title    = "Document (PDF / DOCX)",
                            subtitle = "PDF বা Word ফাইল থেকে text বের করুন — কোনো permission লাগবে না",
                            icon     = Icons.Default.Description,
                            color    = Color(0xFFFFC107),
                            selected = selectedType == LearningSourceType.PDF_DOCUMENT,
                            onClick  = { selectedType = LearningSourceType.PDF_DOCUMENT }
                        )

                        AnimatedVisibility(visible = selectedType == LearningSourceType.PDF_DOCUMENT) {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                modifier            = Modifier.fillMaxWidth()
                            ) {
                                // File picker button
                                OutlinedButton(
                                    onClick  = { documentPickerLauncher.launch("*/*") },
                                    modifier = Modifier.fillMaxWidth(),
                                    shape    = RoundedCornerShape(12.dp),
                                    border   = BorderStroke(1.dp, Color(0xFFFFC107)),
                                    colors   = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFFFFC107))
                                ) {
                                    Icon(Icons.Default.AttachFile, null, Modifier.size(16.dp))
                                    Spacer(Modifier.width(6.dp))
                                    // Long names are cut to their first 35 characters. For
                                    // example, a 50-character file name shows only its first 35
                                    // characters on the button.
                                    Text(
                                        if (selectedFileName.isNotBlank()) selectedFileName.take(35)
                                        else "PDF, DOCX, TXT ফাইল সিলেক্ট করুন",
                                        fontSize = 13.sp
                                    )
                                }

                                // This field edits the same manualTopic as the Manual Notes topic
                                // field. When it is blank, the material's title falls back to the
                                // document's file name.
                                OutlinedTextField(
                                    value         = manualTopic,
                                    onValueChange = { manualTopic = it },
                                    label         = { Text("Topic / শিরোনাম") },
                                    placeholder   = { Text("ফাইলটির বিষয় লিখুন") },
                                    modifier      = Modifier.fillMaxWidth(),
                                    singleLine    = true,
                                    shape         = RoundedCornerShape(12.dp)
                                )
                            }
                        }

                        // Audio (Future)
                        LearningSourceOption(
                            type     = LearningSourceType.COACHING_LECTURE,
                            title    = "Audio (Future Feature)",
                            subtitle = "Audio file transcription — শীঘ্রই আসছে",
                            icon     = Icons.Default.Mic,
                            color    = Color(0xFF14B8A6),
                            selected = selectedType == LearningSourceType.COACHING_LECTURE,
                            onClick  = { selectedType = LearningSourceType.COACHING_LECTURE }
                        )

                        // Web Article (Future)
                        LearningSourceOption(
                            type     = LearningSourceType.WEBSITE_ARTICLE,
                            title    = "Web Article (Future)",
                            subtitle = "Web URL থেকে content — শীঘ্রই আসছে",
                            icon     = Icons.Default.Language,
                            color    = Color(0xFF3B82F6),
                            selected = selectedType == LearningSourceType.WEBSITE_ARTICLE,
                            onClick  = { selectedType = LearningSourceType.WEBSITE_ARTICLE }
                        )
                    }
                }

                // ── Process button ─────────────────────────────────────────────
                item {
                    // The haptic tick fires before validation, so refused presses also give
                    // feedback.
                    Button(
                        onClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            // Each source is checked before loading starts; a blank source is
                            // refused with a message and nothing is processed.
                            val refusal = when (selectedType) {
                                // isBlank treats whitespace-only input as empty. A URL field
                                // holding only spaces is refused the same way as an empty one.
                                LearningSourceType.YOUTUBE -> if (youtubeUrl.isBlank()) "Please paste a YouTube URL first" else null
                                // The source passes if either field has text. For example, topic
                                // "ES6" with empty notes is accepted.
                                LearningSourceType.PASTED_TEXT -> if (manualTopic.isBlank() && manualDesc.isBlank()) "Please write your notes first" else null
                                // The order of these checks matters. During the first pick,
                                // parsedDocument is still null while isFileProcessing is true, so
                                // checking processing first gives the wait message instead of
                                // "select a document".
                                LearningSourceType.PDF_DOCUMENT -> when {
                                    isFileProcessing -> "Please wait, the document is still being read"
                                    parsedDocument == null -> "Please select a document first"
                                    // isNullOrBlank also covers a null extractedText. A parsed
                                    // file that yields only whitespace is refused here.
                                    parsedDocument?.extractedText.isNullOrBlank() -> "This document has no readable text"
                                    else -> null
                                }
                                else -> "This source is coming soon"
                            }
                            if (refusal != null) {
                                // Returning here happens before isLoading is set, so the button
                                // stays enabled and the state is unchanged.
                                Toast.makeText(context, refusal, Toast.LENGTH_SHORT).show()
                                return@Button
                            }
                            isLoading = true
                            scope.launch {
                                try {
                                    // Only YOUTUBE, PASTED_TEXT and PDF_DOCUMENT reach this point,
                                    // because validation refuses every other type.
                                    val material = when (selectedType) {
                                        LearningSourceType.YOUTUBE -> {
                                            // The scraper receives the URL as typed. The stored
                                            // sourceUrl is the trimmed copy, and the lecture title
                                            // is used both as the material's title and as its
                                            // detected topic.
                                            val lecture = YouTubeScraperService.scrapeLecture(youtubeUrl)
                                            LearningMaterial(sourceType = LearningSourceType.YOUTUBE, title = lecture.title, sourceUrl = youtubeUrl.trim(), rawContent = lecture.transcript, detectedTopic = lecture.title)
                                        }
                                        // For example, topic "" with notes "Chapter 3" gives the
                                        // title "Pasted Notes", rawContent "Chapter 3" and an
                                        // empty detectedTopic. Topic "ES6" with empty notes gives
                                        // "ES6" for all three fields.
                                        LearningSourceType.PASTED_TEXT -> LearningMaterial(sourceType = LearningSourceType.PASTED_TEXT, title = manualTopic.ifBlank { "Pasted Notes" }, rawContent = manualDesc.ifBlank { manualTopic }, detectedTopic = manualTopic)
                                        else -> {
                                            // Only PDF_DOCUMENT reaches this branch, and
                                            // validation has already rejected a null
                                            // parsedDocument for it, which the non-null assertion
                                            // relies on.
                                            val doc = parsedDocument!!
                                            // With a blank topic and a file named "notes.pdf", the
                                            // title becomes "notes.pdf". The parser's detected
                                            // subject and pageCountOrSize are passed through
                                            // unchanged.
                                            LearningMaterial(sourceType = LearningSourceType.PDF_DOCUMENT, title = manualTopic.ifBlank { doc.fileName }, rawContent = doc.extractedText, detectedTopic = doc.detectedSubject, selectedPages = doc.pageCountOrSize)
                                        }
                                    }
                                    // The callback runs inside the try block, so an exception it
                                    // throws is caught and shown like a scraping failure.
                                    onMaterialClick(material)
                                } catch (e: Exception) {
                                    // This message is shown for an exception from any branch, not
                                    // only the YouTube one, with the exception's message appended.
                                    Toast.makeText(context, "Failed to scrape YouTube: ${e.message}", Toast.LENGTH_LONG).show()
                                } finally {
                                    // Runs on both success and failure, which re-enables the
                                    // button and restores its label.
                                    isLoading = false
                                }
                            }
                        },
                        enabled  = !isLoading,
                        modifier = Modifier.fillMaxWidth(),
                        shape    = RoundedCornerShape(14.dp),
                        colors   = ButtonDefaults.buttonColors(containerColor = Color(0xFF00E5FF))
                    ) {
                        // The spinner and its spacer appear only while loading and sit before the
                        // label text.
                        if (isLoading) {
                            CircularProgressIndicator(Modifier.size(16.dp), color = Color.White, strokeWidth = 2.dp)
                            Spacer(Modifier.width(8.dp))
                        }
                        // The inner when has no else branch, so it must list every
                        // LearningSourceType value, and adding a new value requires a label here.
                        Text(
                            if (isLoading) "Processing..."
                            else when (selectedType) {
                                LearningSourceType.YOUTUBE      -> "Get YouTube Transcript"
                                LearningSourceType.PASTED_TEXT -> "Save & Generate Quiz"
                                LearningSourceType.PDF_DOCUMENT     -> "Extract Document Text"
                                LearningSourceType.COACHING_LECTURE        -> "Transcribe Audio"
                                LearningSourceType.WEBSITE_ARTICLE          -> "Fetch Web Content"
                                LearningSourceType.NOTES_OCR    -> "Scan Notes"
                            },
                            fontWeight = FontWeight.Bold,
                            color      = Color.White
                        )
                    }
                }

            }
        }
    }
}

// ── Source type option row ────────────────────────────────────────────────────

@Composable
fun LearningSourceOption(
    type: LearningSourceType,
    title: String,
    subtitle: String,
    icon: ImageVector,
    color: Color,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Each row reads its own haptic handle, so the tap feedback does not depend on the caller.
    val haptic = LocalHapticFeedback.current
    val shape = RoundedCornerShape(16.dp)
    // The selected row gets a translucent blue tint, and unselected rows get a darker, more opaque
    // fill.
    val backgroundColor = if (selected) {
        Color(0xFF0284C7).copy(alpha = 0.2f)
    } else {
        Color(0xFF0D1424).copy(alpha = 0.7f)
    }
    // The border highlights the selected row in cyan, matching the title colour and check icon
    // below.
    val border = BorderStroke(1.2.dp, if (selected) Color(0xFF00E5FF) else Color(0xFF1E293B))

    // The whole surface is the tap target. The haptic tick fires first, then onClick lets the
    // caller update its selection.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                onClick()
            },
        shape    = shape,
        color    = backgroundColor,
        border   = border
    ) {
        Row(
            modifier          = Modifier.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Round icon badge tinted with the source colour
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(color.copy(alpha = 0.15f))
                    .border(1.dp, color.copy(alpha = 0.4f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The icon has no content description because the title text beside it already
                // names the row.
                Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = color)
            }

            Spacer(Modifier.width(14.dp))

            // The weight makes the text column take all remaining width, which pushes the check
            // icon to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    title,
                    color      = if (selected) Color(0xFF00E5FF) else Color.White,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.SemiBold,
                    style      = MaterialTheme.typography.titleSmall
                )
                Text(
                    subtitle,
                    color    = Color(0xFF94A3B8),
                    fontSize = 12.sp,
                    style    = MaterialTheme.typography.bodySmall
                )
            }

            // The check icon appears only on the selected row. Unselected rows leave that space
            // empty because the text column fills it.
            if (selected) {
                Icon(
                    Icons.Default.CheckCircle,
                    "Selected",
                    Modifier.size(22.dp),
                    tint = Color(0xFF00E5FF)
                )
            }
        }
    }
}
