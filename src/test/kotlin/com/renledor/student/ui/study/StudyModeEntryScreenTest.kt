package com.renledor.student.ui.study

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.core.app.ActivityOptionsCompat
import com.renledor.student.domain.model.LearningMaterial
import com.renledor.student.domain.model.LearningSourceType
import com.renledor.student.service.QuestionGenerationService
import com.renledor.stubs.youtube.YouTubeServer
import com.renledor.testing.Graph
import com.renledor.testing.StandIns
import com.renledor.testing.StandInsRule
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Universal study mode: material from a file or a video, then its learning check. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StudyModeEntryScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    /** The system file picker: answers GetContent with [picked]. */
    private val picker = object : ActivityResultRegistryOwner {
        // The Uri that the next launch returns.
        var picked: Uri? = null
        override val activityResultRegistry = object : ActivityResultRegistry() {
            // Answers every launch at once with picked, whatever the contract, and starts no
            // activity.
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                dispatchResult(requestCode, picked)
            }
        }
    }
    /**
     * Set by the entry screen's callback. When it is non-null the material screen shows, and the
     * tests read it to get the extracted material.
     */
    private var material by mutableStateOf<LearningMaterial?>(null)
    /**
     * Set when the material screen reports its test ready; it wins over material in the when
     * below.
     */
    private var check by mutableStateOf<LearningMaterial?>(null)
    /**
     * Once true, the study tab replaces every other screen.
     */
    private var studyTab by mutableStateOf(false)

    /** The study-mode screens joined as the home screen joins them: entry, material, learning check. */
    private fun openStudyMode() = compose.show {
        CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker) {
            val m = material
            val c = check
            // Branch order matters: a started check hides the material it came from, and
            // dismissing the material returns to the entry screen.
            when {
                studyTab -> Graph.singleton.let { g ->
                    StudentStudyScreen(StudentStudyViewModel(g.quizRepositoryProvider.get(), g.settingsManagerProvider.get(), g.aiGradingRepositoryProvider.get()))
                }
                c != null -> LearningCheckScreen(c, 5, QuestionGenerationService(), Graph.singleton.settingsManagerProvider.get())
                m != null -> MaterialUnderstandingScreen(m, onDismiss = { material = null }, onTestReady = { picked, _ -> check = picked })
                else -> StudyModeEntryScreen(onMaterialClick = { material = it })
            }
        }
    }

    /** The device's documents provider, as the picker hands out a file: content://, with its display name. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        /**
         * Any query gets one row whose display name is the URI's last segment, which is the name
         * the screen shows for the picked file.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * Only queries are served; type lookups, inserts, deletes and updates do nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun document(name: String, write: (File) -> Unit): Uri {
        val file = File(Graph.app.cacheDir, name).also(write)
        // Registers Documents under the authority that the returned Uri uses; this is called again
        // for each document.
        Robolectric.setupContentProvider(Documents::class.java, "test.documents")
        // Its bytes are served directly: Robolectric's file descriptors need JDK internals the test JVM keeps closed.
        return Uri.parse("content://test.documents/$name").also { shadowOf(Graph.app.contentResolver).registerInputStreamSupplier(it) { file.inputStream() } }
    }

    private fun pickDocument(uri: Uri) {
        picker.picked = uri
        compose.onNodeWithText("Document (PDF / DOCX)").performClick()
        compose.onNodeWithText("PDF, DOCX, TXT", substring = true).performClick()
        // The file name appearing shows that the picked Uri was read through the provider's
        // display name.
        compose.waitForText(uri.lastPathSegment!!)
        // The extract button may sit below the visible area, so the scrollable container is
        // scrolled to it first.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Extract Document Text"))
        compose.onNodeWithText("Extract Document Text").performClick()
    }

    /**
     * The empty substring matches every text node; each node's text parts are joined into one
     * string.
     */
    private fun texts() = compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes()
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") }

    /** Learns [uri] through the screens; answers the check's first question wrong and the rest right. */
    private fun learn(uri: Uri): LearningMaterial {
        // Both fields are reset, so a second document starts again at the entry screen.
        material = null
        check = null
        pickDocument(uri)
        compose.waitUntil(15_000) { material != null }
        val learned = material!!
        compose.onNodeWithText("Start Adaptive Learning Check →", substring = true).performScrollTo().performClick()
        compose.waitForText("Fill in the blank:", substring = true)
        var i = 0
        // Each pass answers one question, until the results show a Score line.
        while (texts().none { it.startsWith("Score:") }) {
            val shown = texts()
            val question = shown.first { it.startsWith("Fill in the blank: ") }
            // The options are the texts between the question and the Report Question button.
            val options = shown.drop(shown.indexOf(question) + 1).takeWhile { it != "Report Question" }
            // The right option is the one that, put in place of the blank, makes a sentence found
            // in the extracted text.
            val right = options.indexOfFirst { question.removePrefix("Fill in the blank: ").replace("_____", it) in learned.rawContent }
            // The selectable nodes are the options in screen order. On the first pass the index
            // moves one further and wraps round, so the answer is wrong: right index 3 of 4
            // options gives 0.
            compose.onAllNodes(isSelectable())[if (i++ == 0) (right + 1) % options.size else right].performClick()
            compose.onNodeWithText("Submit Answer").performClick()
            // On the last question the button reads Complete Learning Check, and Next Question
            // otherwise.
            compose.onNode(hasText("Next Question →") or hasText("Complete Learning Check ✓")).performClick()
        }
        // i counts the questions answered, and only the first was wrong, so the score is i - 1 of
        // i.
        assertEquals(listOf("Score: ${i - 1} / $i"), texts().filter { it.startsWith("Score:") })
        // The finished check records the session; the document comes last.
        val settings = Graph.singleton.settingsManagerProvider.get()
        eventually(read = { settings.learnedDocuments.now() }) { records -> records.any { it.title == learned.title } }
        return learned
    }

    @Test
    fun pdfAndTextFileAreLearnedThroughAScoredLearningCheck() {
        val pdfLines = listOf(
            "Photosynthesis happens inside the green leaves of every plant.",
            "Chlorophyll captures sunlight and gives leaves their colour.",
            "Roots absorb water and minerals from the soil.",
            "Stomata allow carbon dioxide to enter the leaf.",
            "Plants release oxygen into the atmosphere during daylight."
        )
        val pdf = document("leaves.pdf") { file ->
            PDFBoxResourceLoader.init(Graph.app)
            PDDocument().use { doc ->
                val page = PDPage().also(doc::addPage)
                PDPageContentStream(doc, page).use { text ->
                    text.beginText()
                    text.setFont(PDType1Font.HELVETICA, 12f)
                    // The text starts 50 points from the left and 700 up; each line then moves 16
                    // points down.
                    text.newLineAtOffset(50f, 700f)
                    pdfLines.forEach { text.showText(it); text.newLineAtOffset(0f, -16f) }
                    text.endText()
                }
                doc.save(file)
            }
        }
        val notes = document("mughals.txt") {
            it.writeText(
                "The Mughal empire was founded by Babur in 1526.\nAkbar expanded the empire across northern India.\n" +
                    "Shah Jahan built the Taj Mahal in Agra.\nAurangzeb ruled the longest of the great Mughal emperors.\n" +
                    "The battle of Panipat opened the road to Delhi."
            )
        }
        openStudyMode()

        val fromPdf = learn(pdf)
        // Extraction keeps each PDF line; only the surrounding spaces are trimmed away.
        assertEquals(pdfLines, fromPdf.rawContent.lines().map { it.trim() })
        assertEquals(listOf("leaves.pdf", "Biology", "1 Pages"), listOf(fromPdf.title, fromPdf.detectedTopic, fromPdf.selectedPages))
        val fromText = learn(notes)
        assertEquals(listOf("mughals.txt", "History"), listOf(fromText.title, fromText.detectedTopic))

        // Each check pays 20 for the study time and 10 a right answer, and records the time and the document.
        val settings = Graph.singleton.settingsManagerProvider.get()
        // 2 checks × 20 plus 8 right answers × 10 = 120, with four right answers in each
        // five-question check.
        assertEquals(2 * 20 + 8 * 10, settings.focusCredits.now())
        // 90 minutes for two checks, 45 each as the library line shows.
        assertEquals(90, settings.studyMinsCompletedToday.now())
        // The most recent document comes first.
        assertEquals(listOf("mughals.txt", "leaves.pdf"), settings.learnedDocuments.now().map { it.title })

        // The study tab's learned library shows each check with its source, time, credits and score.
        studyTab = true
        compose.onNodeWithText("Learned Library & Notes").performClick()
        // For the PDF check: 45 min, +60 credits (20 + 4 × 10) and a score of 4/5.
        compose.waitForText("PDF Document · 45 min · +60 credits · Score 4/5")
    }

    @Test
    fun youTubeVideoYieldsItsCaptions() {
        val captions = listOf("Newton's first law: a body stays at rest", "unless a force acts on it.")
        // The StandIns YouTube server now answers for this video id with its title, channel and
        // captions.
        StandIns.youtube.addVideo(YouTubeServer.Video("nwtnLaws001", "Newton's Laws of Motion", "Physics Wallah", captions))
        openStudyMode()
        compose.onNode(hasSetTextAction()).performTextInput("https://www.youtube.com/watch?v=nwtnLaws001")
        compose.onNodeWithText("Get YouTube Transcript").performClick()
        compose.waitUntil(15_000) { material != null }
        val video = material!!
        assertEquals(LearningSourceType.YOUTUBE, video.sourceType)
        assertEquals("Newton's Laws of Motion", video.title)
        // The caption lines are joined with single spaces into the material's text.
        assertEquals(captions.joinToString(" "), video.rawContent)
    }

    @Test
    fun blankLinkOrFileIsRefused() {
        openStudyMode()
        compose.onNodeWithText("Get YouTube Transcript").performClick()
        // A blank link is refused with a toast.
        assertEquals("Please paste a YouTube URL first", ShadowToast.getTextOfLatestToast())

        pickDocument(document("empty.txt") { it.writeText("") })
        // A file with no text is refused after extraction is tried.
        assertEquals("This document has no readable text", ShadowToast.getTextOfLatestToast())
        // Neither refusal sets material, so the entry screen stays.
        assertNull(material)
    }
}
