/*
 * Resolves a string-resource label during composition and hands it, with the icon and click
 * handler, to FluidGlassTabItem.
 */
package com.renledor.core.ui.components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

/**
 * A FluidGlassTabItem whose title is a string resource.
 */
@Composable
fun GlassNavItem(
    icon: ImageVector,
    @StringRes label: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only selected is renamed, to isSelected; the caller's modifier passes through unchanged.
    FluidGlassTabItem(
        modifier = modifier,
        isSelected = selected,
        title = stringResource(label),
        icon = icon,
        onClick = onClick
    )
}
