package com.renledor.student.ui.study


// ── QuestionReportBottomSheet Composable Lambdas ─────────────────────────
object QuestionReportBottomSheetComposables {

    /**
     * Lambda for sheet drag handle
     */
    val sheetLambdaOne = QuestionReportBottomSheetLambda1.instance

    /**
     * Lambda for sheet header icon and text
     */
    val sheetLambdaTwo = QuestionReportBottomSheetLambda2.instance

    /**
     * Lambda for sheet header subtitle
     */
    val sheetLambdaThree = QuestionReportBottomSheetLambda3.instance

    /**
     * Lambda for divider representation
     */
    val sheetLambdaFour = QuestionReportBottomSheetLambda4.instance

    /**
     * Lambda for the report input placeholder
     */
    val exampleHintLambda = QuestionReportBottomSheetLambda5.instance

    /**
     * Lambda for Submit Report submit button
     */
    val submitReportLambda = QuestionReportBottomSheetLambda6.instance
}
