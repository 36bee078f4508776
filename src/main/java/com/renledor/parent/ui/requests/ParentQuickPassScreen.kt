package com.renledor.parent.ui.requests

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground

/**
 * The students' quick-pass requests, newest first. A pending request can be approved or declined;
 * answered ones show their status.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParentQuickPassScreen(
    onBack: () -> Unit,
    viewModel: ParentQuickPassViewModel = hiltViewModel()
) {
    val requests by viewModel.requests.collectAsState()

    PremiumBackground {
        Scaffold(
            containerColor = Color.Transparent,
            topBar = {
                TopAppBar(
                    title = ComposableSingletonsParentQuickPassScreenKt.titleLambda,
                    navigationIcon = { IconButton(onClick = onBack, content = ComposableSingletonsParentQuickPassScreenKt.backIconLambda) },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                )
            }
        ) { padding ->
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                item(content = ComposableSingletonsParentQuickPassScreenKt.descriptionLambda)
                if (requests.isEmpty()) {
                    item(content = ComposableSingletonsParentQuickPassScreenKt.emptyStateLambda)
                }
                items(requests, key = { it.id }) { request ->
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(18.dp),
                        color = Color(0xFF0C4A6E).copy(alpha = 0.35f),
                        border = BorderStroke(1.dp, Color(0xFF38BDF8).copy(alpha = 0.6f))
                    ) {
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text("${request.studentName}: ${request.appName}", fontWeight = FontWeight.Bold)
                            Text("+${request.requestedMinutes} min · ${request.reason.ifBlank { "No reason given" }}", style = MaterialTheme.typography.bodyMedium)
                            if (request.status == "PENDING") {
                                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                                    Button(
                                        onClick = { viewModel.resolveRequest(request, true) },
                                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF10B981))
                                    ) { Text("Approve") }
                                    OutlinedButton(
                                        onClick = { viewModel.resolveRequest(request, false) },
                                        content = ComposableSingletonsParentQuickPassScreenKt.declineButtonLambda
                                    )
                                }
                            } else {
                                Text(
                                    request.status,
                                    color = if (request.status == "APPROVED") Color(0xFF10B981) else MaterialTheme.colorScheme.error,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
