package com.renledor.student.ui.study

import androidx.compose.runtime.internal.composableLambdaInstance

// ── QuizScreen Composable Lambdas ─────────────────────────
object QuizScreenComposables {

    /**
     * Lambda for back icon navigation button
     */
    val backIconLambda =
        composableLambdaInstance(
            -2021334719,
            false,
            QuizScreenLambda1.instance,
        )

    /**
     * Lambda for dashboard button label
     */
    val dashboardButtonLambda =
        composableLambdaInstance(
            -538861193,
            false,
            QuizScreenLambda2.instance,
        )
}
