package com.renledor.student.ui.fairness

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Each lambda is wrapped once at top level, so every composition gets the same shared INSTANCE
 * rather than a new object.
 */
val fairnessTitle: ComposableLambdaImpl = ComposableLambdaImpl(false, 1170730216, FairnessTitleLambda.INSTANCE)

val fairnessBackIcon: ComposableLambdaImpl = ComposableLambdaImpl(false, 1027621511, FairnessBackIconLambda.INSTANCE)

val fairnessHeader: ComposableLambdaImpl = ComposableLambdaImpl(false, 360369354, FairnessHeaderLambda.INSTANCE)

val fairnessRequestButton: ComposableLambdaImpl = ComposableLambdaImpl(false, 1634817823, FairnessRequestButtonLambda.INSTANCE)
