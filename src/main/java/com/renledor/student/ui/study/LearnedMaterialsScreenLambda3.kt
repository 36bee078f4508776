/*
 * Section header for a lazy list, built on the theme's labelSmall style with a fixed color, 1.sp
 * letter spacing and bold weight copied over it.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The LazyItemScope receiver is unused in the body; it only lets the lambda be passed straight to
 * a lazy list item.
 */
internal val LearnedMaterialsScreenLambda3: @Composable LazyItemScope.() -> Unit = {
    Text(
        "COMPLETED STUDY MATERIALS",
        style = MaterialTheme.typography.labelSmall.copy(
            color = Color(0xFF64748B),
            letterSpacing = 1.sp,
            fontWeight = FontWeight.Bold
        )
    )
}
