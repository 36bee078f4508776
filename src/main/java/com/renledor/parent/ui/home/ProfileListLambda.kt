/*
 * Lays out one full-width button per child profile in a top-aligned column. An empty list gives an
 * empty column. Each button shows the child's name, and its click is handled by an
 * UnlinkProfileAction built from onSelect, that child and the shared unlinkDialogState.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renledor.network.data.ProfileDto

internal class ProfileListLambda(
    private val profiles: List<ProfileDto>,
    private val onSelect: (String) -> Unit,
    private val unlinkDialogState: MutableState<Boolean>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A fresh action is built for each child on every composition, so each click carries
            // its own profile. If the e-mail has no "@", substringBefore returns the whole e-mail
            // as the name.
            for (child in profiles) {
                // Falls back to the local part of the e-mail when no first name is set
                val name = if (child.firstName.isNotBlank()) child.firstName else child.email.substringBefore("@")
                Button(onClick = UnlinkProfileAction(onSelect, child, unlinkDialogState), modifier = Modifier.fillMaxWidth(), content = { UnlinkButtonLabel(name) })
            }
        }
    }
}
