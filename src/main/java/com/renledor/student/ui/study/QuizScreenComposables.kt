package com.renledor.student.ui.study


// ── QuizScreen Composable Lambdas ─────────────────────────
object QuizScreenComposables {

    /**
     * Lambda for back icon navigation button
     */
    val backIconLambda = QuizScreenLambda1.instance

    /**
     * Lambda for dashboard button label
     */
    val dashboardButtonLambda = QuizScreenLambda2.instance
}
