package com.renledor.student.ui.onboarding

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Holds one wrapper per onboarding label, built once when the object is first used, so every
 * reader gets the same lambda objects.
 */
public object `ComposableSingletons$StudentOnboardingScreenKt` {
    public val `lambda-1`: ComposableLambdaImpl

    public val `lambda-2`: ComposableLambdaImpl

    public val `lambda-3`: ComposableLambdaImpl

    public val `lambda-4`: ComposableLambdaImpl

    public val `lambda-5`: ComposableLambdaImpl

    public val `lambda-6`: ComposableLambdaImpl

    public val `lambda-7`: ComposableLambdaImpl

    public val `lambda-8`: ComposableLambdaImpl

    public val `lambda-9`: ComposableLambdaImpl

    init {
        // Each wrapper gets its own integer key, and all nine keys differ. The first argument is
        // false for every one.
        val backButton = ComposableLambdaImpl(false, 1913106320, BackButtonLabel.instance)
        `lambda-1` = backButton
        val fullName = ComposableLambdaImpl(false, 1837856624, FullNameLabel.instance)
        `lambda-2` = fullName
        val age = ComposableLambdaImpl(false, 2052028839, AgeLabel.instance)
        `lambda-3` = age
        val school = ComposableLambdaImpl(false, -1024658840, SchoolLabel.instance)
        `lambda-4` = school
        val classLabel = ComposableLambdaImpl(false, 193620777, ClassLabel.instance)
        `lambda-5` = classLabel
        val parentEmail = ComposableLambdaImpl(false, 414397632, ParentEmailLabel.instance)
        `lambda-6` = parentEmail
        val parentMobile = ComposableLambdaImpl(false, 630752503, ParentMobileLabel.instance)
        `lambda-7` = parentMobile
        val inviteCode = ComposableLambdaImpl(false, 2140774328, InviteCodeLabel.instance)
        `lambda-8` = inviteCode
        val classCode = ComposableLambdaImpl(false, 1975300689, ClassCodeLabel.instance)
        `lambda-9` = classCode
    }
}
