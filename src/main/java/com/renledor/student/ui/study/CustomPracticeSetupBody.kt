/*
 * Lays out the custom-practice setup screen as one vertically scrolling column of cards. The class
 * holds the config, options and plan states, the view model and the dialog flags, and hands them
 * to the content built for each card, so all cards read the same shared state. Cards appear step
 * by step: subject choice only when exam subjects exist, chapter choice only when subject files
 * exist, and parameters with the start button only once a file is selected. Pressing start passes
 * the current configuration to the content callback through StartPracticeAction.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.components.RenleDorCard

internal class CustomPracticeSetupBody(
    private val contentPadding: PaddingValues,
    private val content: (List<String>, List<String>, Int, Int?) -> Unit,
    private val configState: State<CustomPracticeConfig>,
    private val selectionState: MutableState<Boolean>,
    private val optionsState: State<CustomPracticeOptions>,
    private val viewModel: CustomPracticeSetupViewModel,
    private val dialogState: MutableState<Boolean>,
    private val subjectState: MutableState<Boolean>,
    private val planState: State<String>,
) {
    @Composable
    internal fun BoxScope.Body() {
        // contentPadding is applied before the 24 dp side padding and before verticalScroll, so
        // the scrolling area sits inside both insets.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start // Align cards to the start
        ) {
            // --- 1. Config Header ---
            RenleDorCard(modifier = Modifier.fillMaxWidth(), content = { ConfigHeaderContent(selectionState, configState, optionsState, viewModel)(this) })

            // --- 2. Config Summary & Actions ---
            RenleDorCard(modifier = Modifier.fillMaxWidth(), content = { SyllabusTypeSection(dialogState, configState, optionsState, viewModel)(this) })

            // --- 3. Subject Selector (Exam Mode) ---
            if (optionsState.value.subjectsForExam.isNotEmpty()) {
                // As with the two cards above, the section call's result is invoked with the
                // card's own content scope as receiver through (this).
                RenleDorCard(modifier = Modifier.fillMaxWidth(), content = { SubjectSectionContent(subjectState, configState, optionsState, viewModel)(this) })
            }

            // --- 4. File Selector ---
            if (optionsState.value.filesForSubjects.isNotEmpty()) {
                // The chapter card depends only on optionsState, not on whether a subject has been
                // picked in configState.
                RenleDorCard(modifier = Modifier.fillMaxWidth(), content = { ChapterSectionContent(optionsState, configState, viewModel)(this) })
            }

            // --- 5. Test Parameters & Start Button ---
            if (configState.value.selectedFiles.isNotEmpty()) {
                // The parameters card and the start button share this condition, so start can only
                // be pressed once at least one file is in the config.
                RenleDorCard(modifier = Modifier.fillMaxWidth()) {
                    // apply gives Content the card's BoxScope as receiver, which it needs because
                    // Content is a BoxScope extension on the parameters object.
                    PracticeParametersContent(configState, planState, viewModel).apply { Content() }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Keyed on content and configState, so one action object is kept across
                // recompositions; it reads configState.value only when clicked, so the latest
                // slider and checkbox values are still sent.
                val startAction = remember(content, configState) { StartPracticeAction(content, configState) }
                val startText: @Composable RowScope.() -> Unit = { Text("Start Practice") }
                // The 18 dp shape is set on both the shadow and the button so the shadow outline
                // follows the rounded corners.
                Button(
                    onClick = startAction,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(58.dp)
                        .shadow(
                            elevation = 8.dp,
                            shape = RoundedCornerShape(18.dp),
                            ambientColor = Color(0xFF10B981),
                            spotColor = Color(0xFF00E5FF)
                        ),
                    shape = RoundedCornerShape(18.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF10B981)),
                    content = startText
                )
                Spacer(modifier = Modifier.height(32.dp)) // Padding at the very bottom
            }
        }
    }

}
