/*
 * Lists the profiles as full-width text buttons in a top-aligned column, each labelled with the
 * profile's first and last name. Every button's click handler is a ProfileClickAction built from
 * the select callback, that row's profile and the one shared Boolean state, so all rows share that
 * state.
 */
package com.renledor.parent.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renledor.network.data.ProfileDto

// ── Profile Picker ────────────────────────────────────────────────



@Composable
fun ProfileList(profiles: State<List<ProfileDto>>, onSelect: (ProfileDto) -> Unit, selectedProfileId: MutableState<Boolean>) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Reading profiles.value subscribes this composable, so a new list redraws the rows, and
        // an empty list leaves the column empty.
        profiles.value.forEach { profile ->
            TextButton(
                onClick = ProfileClickAction(onSelect, profile, selectedProfileId), modifier = Modifier.fillMaxWidth()
            ) {
                Text("${profile.firstName} ${profile.lastName}", style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}
