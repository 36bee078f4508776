package com.renledor.student.ui.study


// ── StudentStudyScreen Composable Lambdas ─────────────────────────
object StudentStudyScreenComposables {

    /**
     * Lambda for Launch launch button label
     */
    val launchButtonLambda = StudentStudyScreenLambda1.instance

    /**
     * Lambda for Custom Drills section header
     */
    val customDrillsTitleLambda = StudentStudyScreenLambda2.instance

    /**
     * Lambda for Start Custom Practice launch btn
     */
    val startPracticeButtonLambda = StudentStudyScreenLambda3.instance

    /**
     * Lambda for Learned Library & Notes row
     */
    val learnedLibraryRowLambda = StudentStudyScreenLambda4.instance
}
