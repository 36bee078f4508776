/*
 * Composable that forwards its five arguments unchanged, in the same order, to AddChildContent.
 */
package com.renledor.parent.ui.home

import androidx.compose.runtime.Composable

@Composable
private fun ReplayAddChildContent(
    value: String,
    onValueChange: (String) -> Unit,
    title: String,
    hint: String,
    onDone: () -> Unit,
) {
    AddChildContent(
        value,
        onValueChange,
        title,
        hint,
        onDone,
    )
}
