package com.renledor.student.ui.study

import androidx.compose.runtime.internal.composableLambdaInstance

// ── QuestionReportBottomSheet Composable Lambdas ─────────────────────────
object QuestionReportBottomSheetComposables {

    /**
     * Lambda for sheet drag handle
     */
    val sheetLambdaOne =
        composableLambdaInstance(
            -1396164773,
            false,
            QuestionReportBottomSheetLambda1.instance,
        )

    /**
     * Lambda for sheet header icon and text
     */
    val sheetLambdaTwo =
        composableLambdaInstance(
            -1189434606,
            false,
            QuestionReportBottomSheetLambda2.instance,
        )

    /**
     * Lambda for sheet header subtitle
     */
    val sheetLambdaThree =
        composableLambdaInstance(
            -984619530,
            false,
            QuestionReportBottomSheetLambda3.instance,
        )

    /**
     * Lambda for divider representation
     */
    val sheetLambdaFour =
        composableLambdaInstance(
            1248194255,
            false,
            QuestionReportBottomSheetLambda4.instance,
        )

    /**
     * Lambda for the report input placeholder
     */
    val exampleHintLambda =
        composableLambdaInstance(
            2008328494,
            false,
            QuestionReportBottomSheetLambda5.instance,
        )

    /**
     * Lambda for Submit Report submit button
     */
    val submitReportLambda =
        composableLambdaInstance(
            -2109665499,
            false,
            QuestionReportBottomSheetLambda6.instance,
        )
}
