package com.renledor.student.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Holds one lambda per onboarding label, set once when the object is first used, so every reader
 * gets the same lambda objects.
 */
public object ComposableSingletonsStudentOnboardingScreenKt {
    public val `lambda-1`: @Composable RowScope.() -> Unit = BackButtonLabel.instance

    public val `lambda-2`: @Composable () -> Unit = FullNameLabel.instance

    public val `lambda-3`: @Composable () -> Unit = AgeLabel.instance

    public val `lambda-4`: @Composable () -> Unit = SchoolLabel.instance

    public val `lambda-5`: @Composable () -> Unit = ClassLabel.instance

    public val `lambda-6`: @Composable () -> Unit = ParentEmailLabel.instance

    public val `lambda-7`: @Composable () -> Unit = ParentMobileLabel.instance

    public val `lambda-8`: @Composable () -> Unit = InviteCodeLabel.instance

    public val `lambda-9`: @Composable () -> Unit = ClassCodeLabel.instance
}
