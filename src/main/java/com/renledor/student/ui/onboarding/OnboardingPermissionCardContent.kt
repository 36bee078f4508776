/*
 * Holds the fields of one permission card and, when invoked during composition, renders
 * OnboardingPermissionCard with them.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class OnboardingPermissionCardContent(
    private val title: String,
    private val description: String,
    private val icon: ImageVector,
    private val color: Long,
    private val onClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // Color(Long) reads the number as packed ARGB (0xAARRGGBB), so a value without FF in its
        // top byte comes out partly transparent.
        OnboardingPermissionCard(
            title = title,
            description = description,
            icon = icon,
            color = Color(color),
            onClick = onClick
        )
    }
}
