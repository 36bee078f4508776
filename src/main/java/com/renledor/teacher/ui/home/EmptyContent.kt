package com.renledor.teacher.ui.home

import androidx.compose.runtime.Composable

// Slot content that draws nothing.
@Composable
internal fun emptyContent() {
}
