package com.renledor.student.ui.fairness

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renledor.core.common.domain.models.AppealReason
import com.renledor.core.common.domain.models.AppealStatus
import com.renledor.core.common.domain.models.StudentAppeal
import com.renledor.database.manager.SettingsManager
import com.renledor.student.ui.requests.exampleHintLambda
import com.renledor.student.ui.requests.messagePlaceholderLambda
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Appends [appeal] to the appeals the parent reviews (SettingsManager.studentAppealsJson, a JSON
 * array of objects with StudentAppeal's field names; an unreadable array starts over).
 */
suspend fun submitStudentAppeal(settingsManager: SettingsManager, appeal: StudentAppeal) {
    val stored = settingsManager.studentAppealsJson.first()
    val array = try {
        if (stored.isNullOrBlank()) JSONArray() else JSONArray(stored)
    } catch (e: Exception) {
        JSONArray()
    }
    array.put(
        JSONObject()
            .put("id", appeal.id)
            .put("requestedDurationMinutes", appeal.requestedDurationMinutes)
            .put("reasonCategory", appeal.reasonCategory.name)
            .put("studentMessage", appeal.studentMessage)
            .put("requestedTimestamp", appeal.requestedTimestamp)
            .put("status", appeal.status.name)
    )
    settingsManager.saveStudentAppeals(array.toString())
}

/**
 * The student's appeals, newest first, read back from the stored JSON.
 */
internal fun parseStudentAppeals(json: String?): List<StudentAppeal> = try {
    val array = JSONArray(json ?: "[]")
    (0 until array.length()).map { i ->
        val o = array.getJSONObject(i)
        StudentAppeal(
            id = o.optString("id"),
            requestedDurationMinutes = o.optInt("requestedDurationMinutes", 30),
            reasonCategory = AppealReason.entries.firstOrNull { it.name == o.optString("reasonCategory") } ?: AppealReason.OTHER,
            studentMessage = o.optString("studentMessage"),
            requestedTimestamp = o.optLong("requestedTimestamp"),
            status = AppealStatus.entries.firstOrNull { it.name == o.optString("status") } ?: AppealStatus.PENDING
        )
    }.sortedByDescending { it.requestedTimestamp }
} catch (e: Exception) {
    emptyList()
}

/**
 * Where the student asks the parent for extra time with a reason. [onDismiss] closes without a
 * request; [onConfirm] runs once a request is stored.
 */
@Composable
fun FairnessCenterScreen(
    managerInstance: SettingsManager,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val appealsJson by managerInstance.studentAppealsJson.collectAsState(initial = null)
    val appeals = remember(appealsJson) { parseStudentAppeals(appealsJson) }
    var reason by remember { mutableStateOf(AppealReason.HOMEWORK_EARLY) }
    var minutes by remember { mutableIntStateOf(AppealReason.HOMEWORK_EARLY.defaultMinutes) }
    var message by remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onDismiss, content = fairnessBackIcon)
            fairnessTitle()
        }
        fairnessHeader()

        Text("Why do you need more time?", fontWeight = FontWeight.SemiBold)
        AppealReason.entries.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        reason = option
                        minutes = option.defaultMinutes
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = reason == option, onClick = {
                    reason = option
                    minutes = option.defaultMinutes
                })
                Text(option.displayName, style = MaterialTheme.typography.bodyMedium)
            }
        }

        Text("Extra time: $minutes min", fontWeight = FontWeight.SemiBold)
        Slider(
            value = minutes.toFloat(),
            onValueChange = { minutes = (it / 5).toInt() * 5 },
            valueRange = 5f..120f
        )
        OutlinedTextField(
            value = message,
            onValueChange = { message = it },
            label = messagePlaceholderLambda,
            placeholder = exampleHintLambda,
            modifier = Modifier.fillMaxWidth()
        )
        Button(
            onClick = {
                scope.launch {
                    submitStudentAppeal(
                        managerInstance,
                        StudentAppeal(
                            requestedDurationMinutes = minutes,
                            reasonCategory = reason,
                            studentMessage = message.trim()
                        )
                    )
                    onConfirm()
                }
            },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0284C7)),
            content = fairnessRequestButton
        )

        if (appeals.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Text("Your Requests", fontWeight = FontWeight.Bold)
            appeals.forEach { appeal ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text("${appeal.reasonCategory.displayName} · ${appeal.requestedDurationMinutes} min", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                    Text(
                        appeal.status.name,
                        color = when (appeal.status) {
                            AppealStatus.APPROVED -> Color(0xFF10B981)
                            AppealStatus.DECLINED -> Color(0xFFEF4444)
                            AppealStatus.PENDING -> Color(0xFFF59E0B)
                        },
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}
