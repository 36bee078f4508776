/*
 * Shows a prompt naming the selected child and two text fields that write straight into
 * caller-owned MutableState, so the caller reads the entered reward title and cost without any
 * callback.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.renledor.network.data.ProfileDto

/**
 * The children list must not be empty, and selectedChildIndex.value must be a valid index into it,
 * because the prompt indexes the list directly. For example, index 2 with two children throws
 * IndexOutOfBoundsException.
 */
@Composable
internal fun RewardFieldsContent(
    children: List<ProfileDto>,
    selectedChildIndex: MutableState<Int>,
    rewardTitle: MutableState<String>,
    rewardDescription: MutableState<String>
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        Text("Create a reward that ${children[selectedChildIndex.value].firstName} can redeem using Focus Credits.")
        OutlinedTextField(value = rewardTitle.value, onValueChange = { rewardTitle.value = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Reward title") }, singleLine = true)
        // The cost in Focus Credits is stored in rewardDescription. KeyboardType.Number only
        // selects the soft keyboard, so the stored string is unchecked and may be empty or contain
        // non-digits.
        OutlinedTextField(value = rewardDescription.value, onValueChange = { rewardDescription.value = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Cost in FC") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true)
    }
}
