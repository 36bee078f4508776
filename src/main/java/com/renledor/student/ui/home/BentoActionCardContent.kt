/*
 * Holds every argument of a bento action card so the card can be passed around as a composable
 * lambda and drawn later with exactly these values.
 */
package com.renledor.student.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

internal class BentoActionCardContent(
    private val title: String,
    private val subtitle: String,
    private val icon: ImageVector,
    private val color: Long,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
) : @Composable() (() -> Unit) {
    @Composable
    override fun invoke() = BentoActionCard(title, subtitle, icon, color, enabled, modifier, onClick)
}
