/*
 * Shows what was taken in from a study source before its learning check starts: the title, source
 * type with a word count, the detected topic, a text preview and a choice of question count. The
 * chosen count is the only local state; everything else is read from material on each composition.
 * Starting calls onTestReady with the material and the count. The button stays disabled while the
 * material holds no text.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.student.domain.model.LearningMaterial

/**
 * What was taken in from a study source before its learning check: the source, the detected
 * topic, the size and a preview of the text, and how many questions the check should ask.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaterialUnderstandingScreen(
    material: LearningMaterial,
    onDismiss: () -> Unit,
    onTestReady: (LearningMaterial, Int) -> Unit
) {
    // The count starts at 5, one of the three chip values. Because it uses remember without
    // saving, it returns to 5 after a configuration change.
    var questionCount by remember { mutableIntStateOf(5) }
    // Splitting on runs of whitespace leaves empty strings at the ends, which the non-blank count
    // drops. "  two words " gives 2, and empty content gives 0. The count is recomputed on every
    // recomposition.
    val words = material.rawContent.split(Regex("\\s+")).count { it.isNotBlank() }
    PremiumBackground {
        Column(modifier = Modifier.fillMaxSize()) {
            TopAppBar(
                title = materialTitleLambda,
                navigationIcon = { IconButton(onClick = onDismiss, content = materialBackIconLambda) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                Text(material.title, color = Color.White, style = MaterialTheme.typography.titleMedium)
                Text("${material.sourceType.displayName} · $words words", color = Color(0xFF94A3B8), style = MaterialTheme.typography.bodySmall)
                // The field is read-only with a no-op change handler, so it only displays. A blank
                // detectedTopic falls back to the title.
                OutlinedTextField(
                    value = material.detectedTopic.ifBlank { material.title },
                    onValueChange = NoOpStringHandler,
                    readOnly = true,
                    label = topicNameLambda,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp)
                )
                Surface(
                    shape = RoundedCornerShape(16.dp),
                    color = Color(0xFF1E293B),
                    border = BorderStroke(1.dp, Color(0xFF38BDF8).copy(alpha = 0.3f)),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The preview is the first 600 characters. ifBlank checks only those
                    // characters, so if they are empty or whitespace the placeholder shows
                    // instead.
                    Text(
                        material.rawContent.take(600).ifBlank { "No text was taken in from this source." },
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.padding(14.dp)
                    )
                }
                Text("Questions in the check", color = Color.White, style = MaterialTheme.typography.labelLarge)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The choices are fixed at 3, 5 or 10. The chip whose value equals
                    // questionCount is selected, and tapping another replaces it.
                    listOf(3, 5, 10).forEach { count ->
                        FilterChip(
                            selected = questionCount == count,
                            onClick = { questionCount = count },
                            label = { Text("$count") }
                        )
                    }
                }
                // The button is disabled when rawContent is blank, so onTestReady never receives
                // material without text. The count passed is always one of the chip values.
                Button(
                    onClick = { onTestReady(material, questionCount) },
                    enabled = material.rawContent.isNotBlank(),
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0284C7)),
                    content = startLearningButtonLambda
                )
            }
        }
    }
}
