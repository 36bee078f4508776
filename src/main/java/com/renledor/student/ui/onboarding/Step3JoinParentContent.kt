/*
 * Holds the invite code, parent field and phone for the parent-join step, and renders
 * Step3JoinParent from them when invoked in composition.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.Composable

class Step3JoinParentContent(
    private val inviteCode: String,
    private val onInviteCodeChange: (String) -> Unit,
    private val parentName: String,
    private val onParentNameChange: (String) -> Unit,
    private val phone: String,
    private val onPhoneChange: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        // parentName and its callback feed the parentEmail slot, so the text in that field reaches
        // Step3JoinParent as its email input.
        Step3JoinParent(
            inviteCode = inviteCode,
            onInviteCodeChange = onInviteCodeChange,
            parentEmail = parentName,
            onParentEmailChange = onParentNameChange,
            parentPhone = phone,
            onParentPhoneChange = onPhoneChange
        )
    }
}
