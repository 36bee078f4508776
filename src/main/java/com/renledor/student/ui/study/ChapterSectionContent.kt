package com.renledor.student.ui.study

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A class that acts as a lambda for handling the chapter selection list.
 * This encapsulates all the UI logic for the chapter checkboxes.
 *
 * @param optionsState The state containing the list of available chapters/files.
 * @param configState The state of the user's current configuration choices.
 * @param viewModel The ViewModel to be notified when a chapter is selected.
 */
internal class ChapterSectionContent(
    private val optionsState: State<CustomPracticeOptions>,
    private val configState: State<CustomPracticeConfig>,
    private val viewModel: CustomPracticeSetupViewModel
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("3. Select Chapters", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(12.dp))
            // Each pair's first value is the label and its second is the key stored in
            // selectedFiles. An empty list leaves only the heading.
            optionsState.value.filesForSubjects.forEach { (pretty, file) ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The tick is derived from configState on every recomposition. The new boolean
                    // is ignored because toggleFile flips membership, so the box changes only
                    // after the view model updates the config.
                    Checkbox(
                        checked = configState.value.selectedFiles.contains(file),
                        onCheckedChange = { viewModel.toggleFile(file) }
                    )
                    // Only the checkbox handles clicks; the label text does not.
                    Text(pretty, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
