package com.renledor.student.ui.fairness

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each lambda is held once at top level, so every composition gets the same shared INSTANCE
 * rather than a new object.
 */
val fairnessTitle: @Composable () -> Unit = FairnessTitleLambda.INSTANCE

val fairnessBackIcon: @Composable () -> Unit = FairnessBackIconLambda.INSTANCE

val fairnessHeader: @Composable () -> Unit = FairnessHeaderLambda.INSTANCE

val fairnessRequestButton: @Composable RowScope.() -> Unit = FairnessRequestButtonLambda.INSTANCE
