/*
 * Publishes the learned materials screen's four slot contents, each typed for its slot: plain
 * lambdas for the title and back icon, LazyItemScope for a lazy list item, and RowScope for a
 * button.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object LearnedMaterialsScreenComposables {
    val libraryTitle: @Composable () -> Unit = LearnedMaterialsScreenLambda1
    val backIcon: @Composable () -> Unit = LearnedMaterialsScreenLambda2
    val completedMaterialsHeader: @Composable LazyItemScope.() -> Unit = LearnedMaterialsScreenLambda3
    val startSessionButtonText: @Composable RowScope.() -> Unit = LearnedMaterialsScreenLambda4
}
