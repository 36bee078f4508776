package com.renledor.student.ui.study

import androidx.compose.runtime.internal.composableLambdaInstance

// ── StudentStudyScreen Composable Lambdas ─────────────────────────
object StudentStudyScreenComposables {

    /**
     * Lambda for Launch launch button label
     */
    val launchButtonLambda =
        composableLambdaInstance(
            1234029132,
            false,
            StudentStudyScreenLambda1.instance,
        )

    /**
     * Lambda for Custom Drills section header
     */
    val customDrillsTitleLambda =
        composableLambdaInstance(
            -1897879284,
            false,
            StudentStudyScreenLambda2.instance,
        )

    /**
     * Lambda for Start Custom Practice launch btn
     */
    val startPracticeButtonLambda =
        composableLambdaInstance(
            893171323,
            false,
            StudentStudyScreenLambda3.instance,
        )

    /**
     * Lambda for Learned Library & Notes row
     */
    val learnedLibraryRowLambda =
        composableLambdaInstance(
            -758051294,
            false,
            StudentStudyScreenLambda4.instance,
        )
}
