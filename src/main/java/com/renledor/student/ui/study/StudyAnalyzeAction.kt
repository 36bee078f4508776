/*
 * Click handler that scrapes a lecture from the URL held in shared state and writes its title and
 * transcript back into state. It checks the URL synchronously, then raises the loading flag and
 * scrapes inside a coroutine on the given scope, reporting success or failure by toast.
 */
package com.renledor.student.ui.study

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.renledor.student.service.YouTubeScraperService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StudyAnalyzeAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val urlState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val titleState: MutableState<String>,
    private val transcriptState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Blank includes whitespace-only input; in that case no coroutine starts and the loading
        // flag is left untouched.
        if (urlState.value.isBlank()) {
            Toast.makeText(context, "Please paste a YouTube URL first", Toast.LENGTH_SHORT).show()
            return
        }
        loadingState.value = true
        scope.launch {
            try {
                val result = YouTubeScraperService.scrapeLecture(urlState.value)
                titleState.value = result.title
                transcriptState.value = result.transcript
                // The word count splits on single spaces, so "a  b" yields three entries because
                // the double space produces an empty string.
                val msg = if (result.hasCaptions) {
                    "✅ Scraped transcript (${result.transcript.split(" ").size} words)"
                } else {
                    "✅ Scraped lecture outline: ${result.title}"
                }
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(context, "Failed to scrape YouTube: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                // This runs on success, on exception and on cancellation, so the loading flag is
                // cleared on each of those paths.
                loadingState.value = false
            }
        }
    }
}
