/*
 * Lists the children linked to the parent and lets the parent view one child's details or link
 * another. All data come from ParentHomeViewModel.state, which supplies linkedChildren, isLoading,
 * error and linkSuccessMessage. The screen itself holds only dialog state: whether the link dialog
 * is open, the typed ID, and which child's detail dialog is showing. Linking hands the typed text
 * to viewModel.inviteChild and closes the dialog at once, so the result appears later through the
 * state messages.
 */
package com.renledor.parent.ui.child

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.SkeuoCard
import com.renledor.network.data.ProfileDto
import com.renledor.parent.ui.home.ParentHomeViewModel

/**
 * Children tab: every linked child with its Student ID and balance, and linking a further child
 * by its 6-character Student ID or full UUID.
 */
@Composable
fun ChildManagementScreen(
    viewModel: ParentHomeViewModel = hiltViewModel()
) {
    // Each emission from the ViewModel recomposes this screen, including the list and both
    // dialogs.
    val state by viewModel.state.collectAsState()
    var showLinkDialog by remember { mutableStateOf(false) }
    var childUid by remember { mutableStateOf("") }
    // This is non-null while the detail dialog is open, and setting it back to null is how that
    // dialog closes.
    var viewedChild by remember { mutableStateOf<ProfileDto?>(null) }

    PremiumBackground {
        Column(modifier = Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text("Your Children", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            // The success and error messages come from the ViewModel and can appear together. This
            // screen only shows them and never clears them.
            state.linkSuccessMessage?.let { Text(it, color = Color(0xFF10B981)) }
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The empty hint waits for loading to finish, so an empty list during a fetch shows no
            // "not linked" message.
            if (state.linkedChildren.isEmpty() && !state.isLoading) {
                Text("No child is linked yet.", color = Color(0xFF94A3B8))
            }
            LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Keying rows by child id keeps each row's state tied to the same child when the
                // list reorders or grows.
                items(state.linkedChildren, key = { it.id }) { child ->
                    SkeuoCard(modifier = Modifier.fillMaxWidth()) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Column(Modifier.weight(1f)) {
                                // When both names are blank, the row falls back to the part of the
                                // email before "@". Trim removes the separating space when only
                                // one name is set.
                                Text(
                                    "${child.firstName} ${child.lastName}".trim().ifBlank { child.email.substringBefore("@") },
                                    fontWeight = FontWeight.Bold
                                )
                                // The displayed ID is the first six characters of the profile id
                                // in upper case, so an id starting "ab12cd" shows as "AB12CD".
                                Text("ID: ${child.id.take(6).uppercase()} · ${child.focusCredits} FC", style = MaterialTheme.typography.bodySmall)
                            }
                            Button(onClick = { viewedChild = child }, content = viewButtonLambda)
                        }
                    }
                }
            }
            // Opening the dialog clears childUid first, so text from an earlier attempt is not
            // submitted again.
            Button(
                onClick = { childUid = ""; showLinkDialog = true },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(16.dp),
                content = addChildProfileButtonLambda
            )
        }
    }

    // The confirm button passes the raw, untrimmed text to inviteChild, so any format or length
    // check happens there. The dialog closes without waiting for the result.
    if (showLinkDialog) {
        AlertDialog(
            onDismissRequest = { showLinkDialog = false },
            title = linkChildViaUidLambda,
            text = {
                OutlinedTextField(
                    value = childUid,
                    onValueChange = { childUid = it },
                    label = childUidLabelLambda,
                    singleLine = true
                )
            },
            confirmButton = {
                Button(
                    onClick = {
                        viewModel.inviteChild(childUid)
                        showLinkDialog = false
                    },
                    content = linkButtonLambda
                )
            },
            dismissButton = {
                OutlinedButton(onClick = { showLinkDialog = false }, content = cancelButtonLambda)
            }
        )
    }

    // Unlike the list row, the title falls back to "Child", not to the email, when both names are
    // blank.
    viewedChild?.let { child ->
        AlertDialog(
            onDismissRequest = { viewedChild = null },
            title = { Text("${child.firstName} ${child.lastName}".trim().ifBlank { "Child" }) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("Email: ${child.email}")
                    Text("Student ID: ${child.id.take(6).uppercase()}")
                    Text("Plan: ${child.tier}")
                    Text("Focus Credits: ${child.focusCredits}")
                    // The stream and goal rows appear only when those fields are non-null.
                    child.stream?.let { Text("Stream: $it") }
                    child.goal?.let { Text("Goal: $it") }
                }
            },
            confirmButton = {
                TextButton(onClick = { viewedChild = null }) { Text("Close") }
            }
        )
    }
}
