/*
 * Lists the log entries from SystemLogsViewModel's logs flow as glass cards, each with a
 * level-and-time header over the message. When the list is empty, a "No logs." line appears above
 * an empty LazyColumn, and the list takes over when entries arrive.
 */
package com.renledor.admin.ui.logs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.liquidGlass

/**
 * The server's system logs as the repository returns them; error entries are drawn in the error
 * colour.
 */
@Composable
fun SystemLogsScreen(viewModel: SystemLogsViewModel = hiltViewModel()) {
    val logs by viewModel.logs.collectAsState()

    PremiumBackground {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text("System Logs", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
            // The empty note is not in an else branch. The LazyColumn below is still composed, so
            // it simply draws nothing.
            if (logs.isEmpty()) {
                Text("No logs.", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The items have no key, so rows are matched by position; an entry inserted at the
                // top makes every card below it recompose.
                items(logs) { log ->
                    val color = if (log.isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .liquidGlass(RoundedCornerShape(16.dp))
                            .padding(16.dp)
                    ) {
                        // The header joins the level and the time with a middle dot, for example
                        // "ERROR · 12:00", and shows both exactly as the entry holds them.
                        Text("${log.level} · ${log.time}", color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
                        Text(log.message, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    }
}
