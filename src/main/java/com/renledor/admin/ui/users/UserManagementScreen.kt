/*
 * Renders the user list from UserManagementViewModel. The search field writes each keystroke to
 * the view model's searchQuery, and the users flow is drawn as given, so any filtering happens in
 * the view model. Each row reports the tier chosen in its menu. The screen then sends that tier
 * with the user's id to updateUserTier and shows the outcome as a short Toast.
 */
package com.renledor.admin.ui.users

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.liquidGlass
import com.renledor.network.data.ProfileDto

/**
 * All users, filtered by the search field (e-mail, name or id, so a 6-character short id matches
 * the start of the id); each row's menu makes the user premium or free.
 */
@Composable
fun UserManagementScreen(viewModel: UserManagementViewModel = hiltViewModel()) {
    val searchQuery by viewModel.searchQuery.collectAsState()
    val users by viewModel.users.collectAsState()
    // The context is read during composition and captured by the result callback, so the Toast can
    // still show after the request returns.
    val context = LocalContext.current

    PremiumBackground {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text("User Management", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
            // The field shows the view model's query rather than local state, so the text and the
            // list come from the same value.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = viewModel::onSearchQueryChanged,
                placeholder = searchPlaceholderComposable,
                leadingIcon = searchIconComposable,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Rows are keyed by id; two profiles with the same id in one list would make
                // LazyColumn throw.
                items(users, key = { it.id }) { user ->
                    UserRow(user) { newTier ->
                        viewModel.updateUserTier(user.id, newTier) { success ->
                            val text = if (success) "Tier set to $newTier" else "Tier update failed"
                            // The Toast names the tier that was sent, "premium" or "free", not a
                            // value read back from the server.
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}

/**
 * One user: name, e-mail, short id, role and tier, with the manage menu at the end.
 */
@Composable
private fun UserRow(user: ProfileDto, onSetTier: (String) -> Unit) {
    // Each row keeps its own open flag, and the id key keeps that flag with its user when the list
    // filters or reorders.
    var menuOpen by remember { mutableStateOf(false) }
    // Blank names fall back to the e-mail: "Ada" with an empty last name gives "Ada", and two
    // empty names give " ", which trims to "" and so shows the e-mail.
    val name = "${user.firstName} ${user.lastName}".trim().ifBlank { user.email }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .liquidGlass(RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(name, fontWeight = FontWeight.Bold)
            Text(user.email, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            Text(
                "ID ${user.id.take(6).uppercase()} · ${user.role} · ${user.tier}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Box {
            IconButton(onClick = { menuOpen = true }, content = manageIconComposable)
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                // The menu closes before the callback runs, so it is already gone while the update
                // is in flight.
                DropdownMenuItem(text = makePremiumComposable, onClick = { menuOpen = false; onSetTier("premium") })
                DropdownMenuItem(text = makeBasicComposable, onClick = { menuOpen = false; onSetTier("free") })
            }
        }
    }
}
