package com.renledor.auth.ui.signup

import android.content.Context
import androidx.activity.a_2
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CheckboxKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import com.renledor.auth.ui.AuthState
import com.renledor.auth.ui.AuthViewModel
import com.renledor.core.ui.components.SkeuomorphicSystemKt
import androidx.compose.runtime.Updater
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Body of the signup form. It lays out, in order: username and email in one row, password, confirm
 * password, the optional options card, the terms row, the error displays and the submit button.
 * Every value lives in the passed MutableStates, so this class keeps no state of its own.
 */
internal class `SignupScreenKt$SignupScreen$9$1$1$2`(
    val hapticFeedbackEnabled: Boolean,
    val isDarkTheme: Boolean,
    val usernameState: MutableState<String>,
    val focusManager: FocusManager,
    val emailState: MutableState<String>,
    val passwordState: MutableState<String>,
    val accentColor: Long,
    val confirmPasswordState: MutableState<String>,
    val nameState: MutableState<String>,
    val optionsExpandedState: MutableState<Boolean>,
    val selectedOptionState: MutableState<String>,
    val options: List<String>,
    val termsAcceptedState: MutableState<Boolean>,
    val appContext: Context,
    val errorMessageState: MutableState<String?>,
    val state: State<AuthState>,
    val hapticFeedback: HapticFeedback,
    val authViewModel: AuthViewModel,
    val planId: String
) : Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.x()
        } else {
            val base = Modifier.Companion.b
            val columnModifier = PaddingKt.g(SizeKt.f(base, 1.0f), 22f, 26f)
            val columnArrangement = Arrangement.h(16f)
            composer.e(-483455358)
            val columnPolicy = ColumnKt.a(columnArrangement, Alignment.Companion.m, composer)
            composer.e(-1323940314)
            val columnKeyHash = composer.E()
            val columnLocals = composer.A()
            val nodeFactory = ComposeUiNode.Companion.b
            val columnContent = LayoutKt.c(columnModifier)
            // A composer whose u() is not an Applier stops here with NullPointerException before
            // any node is emitted. The row and terms blocks below repeat the same check.
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(nodeFactory)
            } else {
                composer.B()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.f
            Updater.b(composer, columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.j
            if (composer.m() || composer.f() != columnKeyHash) {
                a_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            a_2.x(0, columnContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

            // Two half-width fields side by side
            val rowModifier = SizeKt.f(base, 1.0f)
            val rowArrangement = Arrangement.h(10f)
            composer.e(693286680)
            val rowPolicy = RowKt.a(rowArrangement, Alignment.Companion.j, composer)
            composer.e(-1323940314)
            val rowKeyHash = composer.E()
            val rowLocals = composer.A()
            val rowContent = LayoutKt.c(rowModifier)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(nodeFactory)
            } else {
                composer.B()
            }
            Updater.b(composer, rowPolicy, setMeasurePolicy)
            Updater.b(composer, rowLocals, setLocals)
            if (composer.m() || composer.f() != rowKeyHash) {
                a_2.v(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            a_2.x(0, rowContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val rowScope = RowScopeInstance.a
            val usernameModifier = rowScope.a(base, 1.0f, true)
            // All field cards use this radius. The error banner uses 12f and the submit button
            // uses 18f.
            val cornerRadius = 14f
            val usernameShape = RoundedCornerShapeKt.b(cornerRadius)
            SkeuomorphicSystemKt.SkeuoCard(
                usernameModifier, usernameShape, false,
                ComposableLambdaKt.b(
                    composer, 852498160,
                    `SignupScreenKt$SignupScreen$9$1$1$2$1$1$1`(isDarkTheme, usernameState, focusManager)
                ), composer, 3072, 4
            )
            val emailModifier = rowScope.a(base, 1.0f, true)
            val emailShape = RoundedCornerShapeKt.b(cornerRadius)
            SkeuomorphicSystemKt.SkeuoCard(
                emailModifier, emailShape, false,
                ComposableLambdaKt.b(
                    composer, 827261927,
                    `SignupScreenKt$SignupScreen$9$1$1$2$1$1$2`(isDarkTheme, emailState, focusManager)
                ), composer, 3072, 4
            )
            // These calls close the username/email row. The cards after them come later, so they
            // stack in the column instead of joining that row.
            composer.H()
            composer.I()
            composer.H()
            composer.H()

            val passwordModifier = SizeKt.f(base, 1.0f)
            val passwordShape = RoundedCornerShapeKt.b(cornerRadius)
            SkeuomorphicSystemKt.SkeuoCard(
                passwordModifier, passwordShape, false,
                ComposableLambdaKt.b(
                    composer, -1579980148,
                    `SignupScreenKt$SignupScreen$9$1$1$2$1$2`(isDarkTheme, passwordState, focusManager, accentColor)
                ), composer, 3078, 4
            )
            val confirmModifier = SizeKt.f(base, 1.0f)
            val confirmShape = RoundedCornerShapeKt.b(cornerRadius)
            SkeuomorphicSystemKt.SkeuoCard(
                confirmModifier, confirmShape, false,
                ComposableLambdaKt.b(
                    composer, 811130819,
                    `SignupScreenKt$SignupScreen$9$1$1$2$1$3`(
                        hapticFeedbackEnabled, isDarkTheme, confirmPasswordState, nameState, focusManager, accentColor
                    )
                ), composer, 3078, 4
            )
            composer.e(2045118717)
            // The options card depends on hapticFeedbackEnabled, not on the options list. When it
            // is hidden, selectedOptionState keeps whatever value it has and is still handed to
            // onSubmit.
            if (hapticFeedbackEnabled) {
                val optionsModifier = SizeKt.f(base, 1.0f)
                val optionsShape = RoundedCornerShapeKt.b(cornerRadius)
                SkeuomorphicSystemKt.SkeuoCard(
                    optionsModifier, optionsShape, false,
                    ComposableLambdaKt.b(
                        composer, -1971227673,
                        `SignupScreenKt$SignupScreen$9$1$1$2$1$4`(
                            accentColor, optionsExpandedState, selectedOptionState, options, isDarkTheme
                        )
                    ), composer, 3078, 4
                )
            }
            composer.H()

            // Terms checkbox with linked legal documents
            val termsModifier = SizeKt.f(base, 1.0f)
            val termsAlignment = Alignment.Companion.k
            composer.e(693286680)
            val termsPolicy = RowKt.a(Arrangement.a, termsAlignment, composer)
            composer.e(-1323940314)
            val termsKeyHash = composer.E()
            val termsLocals = composer.A()
            val termsContent = LayoutKt.c(termsModifier)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(nodeFactory)
            } else {
                composer.B()
            }
            Updater.b(composer, termsPolicy, setMeasurePolicy)
            Updater.b(composer, termsLocals, setLocals)
            if (composer.m() || composer.f() != termsKeyHash) {
                a_2.v(termsKeyHash, composer, termsKeyHash, setKeyHash)
            }
            a_2.x(0, termsContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val termsAccepted = termsAcceptedState.value
            composer.e(937732172)
            // The termsAcceptedState callback is only built when the value read back is
            // Composer.Companion.a. Any other value is cast and used as the callback.
            var remembered = composer.f()
            if (remembered === Composer.Companion.a) {
                remembered = `SignupScreenKt$SignupScreen$9$1$1$2$1$5$1$1`(termsAcceptedState)
                composer.D(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCheckedChange = remembered as (Boolean) -> Unit
            composer.H()
            val uncheckedBorder = ColorKt.c(4284773515L)
            composer.e(-89536160)
            val unspecifiedColor = Color.l
            val defaultColors = CheckboxDefaults.a(MaterialTheme.a(composer))
            val transparentColor = Color.k
            // Each slot takes the color on its left unless that color equals unspecifiedColor, in
            // which case it falls back to defaultColors. So the checked box and checked border use
            // accentColor, and the unchecked box and unchecked checkmark are transparent. Every
            // slot given unspecifiedColor uses its default.
            val checkedCheckmarkColor = if (unspecifiedColor != unspecifiedColor) unspecifiedColor else defaultColors.a
            val uncheckedCheckmarkColor = if (transparentColor != unspecifiedColor) transparentColor else defaultColors.b
            val checkedBoxColor = if (accentColor != unspecifiedColor) accentColor else defaultColors.c
            val uncheckedBoxColor = if (transparentColor != unspecifiedColor) transparentColor else defaultColors.d
            val disabledCheckedBoxColor = if (unspecifiedColor != unspecifiedColor) unspecifiedColor else defaultColors.e
            val disabledUncheckedBoxColor = if (transparentColor != unspecifiedColor) transparentColor else defaultColors.f
            val disabledIndeterminateBoxColor = if (unspecifiedColor != unspecifiedColor) unspecifiedColor else defaultColors.g
            val checkedBorderColor = if (accentColor != unspecifiedColor) accentColor else defaultColors.h
            val uncheckedBorderColor = if (uncheckedBorder == unspecifiedColor) defaultColors.i else uncheckedBorder
            val disabledBorderColor = if (unspecifiedColor != unspecifiedColor) unspecifiedColor else defaultColors.j
            val disabledUncheckedBorderColor = if (unspecifiedColor != unspecifiedColor) unspecifiedColor else defaultColors.k
            val disabledIndeterminateBorderColor = if (unspecifiedColor == unspecifiedColor) defaultColors.l else unspecifiedColor
            val checkboxColors = CheckboxColors(
                checkedCheckmarkColor, uncheckedCheckmarkColor, checkedBoxColor, uncheckedBoxColor,
                disabledCheckedBoxColor, disabledUncheckedBoxColor, disabledIndeterminateBoxColor,
                checkedBorderColor, uncheckedBorderColor, disabledBorderColor, disabledUncheckedBorderColor,
                disabledIndeterminateBorderColor
            )
            composer.H()
            CheckboxKt.a(termsAccepted, onCheckedChange, null, false, checkboxColors, null, composer, 48, 44)
            SpacerKt.a(SizeKt.u(base, 6f), composer)
            val builder = AnnotatedString.Builder()
            builder.c("I accept the ")
            // Each link sits between f(tag, url) and d(), tagged TERMS or PRIVACY. The click
            // lambda receives the whole legalText together with appContext.
            builder.f("TERMS", "https://legal.example/terms")
            val linkWeight = FontWeight.G
            val termsStyleIndex = builder.g(
                SpanStyle(
                    accentColor, 0L, linkWeight, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, 65530
                )
            )
            // The finally passes termsStyleIndex to builder.e even if appending throws, so every
            // builder.g call stays matched.
            try {
                builder.c("Terms of Service")
            } finally {
                builder.e(termsStyleIndex)
            }
            builder.d()
            builder.c(" & ")
            builder.f("PRIVACY", "https://legal.example/privacy")
            val privacyStyleIndex = builder.g(
                SpanStyle(
                    accentColor, 0L, linkWeight, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, 65530
                )
            )
            try {
                builder.c("Privacy Policy")
            } finally {
                builder.e(privacyStyleIndex)
            }
            builder.d()
            builder.c(".")
            val legalText = builder.h()
            val bodyStyle = MaterialTheme.b(composer).l
            val legalTextStyle = TextStyle.b(
                0, 16646142, ColorKt.c(if (isDarkTheme) 4287931320L else 4282865001L), 0L, 0L,
                TextUnitKt.b(16), null, bodyStyle, null, null, null
            )
            ClickableTextKt.a(
                legalText, null, legalTextStyle, false, 0, 0, null,
                `SignupScreenKt$SignupScreen$9$1$1$2$1$5$2`(legalText, appContext), composer, 0, 122
            )
            composer.H()
            composer.I()
            composer.H()
            composer.H()

            composer.e(2045125160)
            val errorMessage = errorMessageState.value
            // Null, empty or whitespace-only messages show no banner, so "  " hides it just like
            // null.
            if (errorMessage != null && !errorMessage.isBlank()) {
                val errorShape = RoundedCornerShapeKt.b(12f)
                val errorBackground = Color.b(ColorKt.c(4279179050L), 0.85f)
                val errorBorder = BorderStrokeKt.a(1f, ColorKt.c(4281908728L))
                SurfaceKt.a(
                    SizeKt.f(base, 1.0f), errorShape, errorBackground, 0L, 0.0f, 0.0f, errorBorder,
                    ComposableLambdaKt.b(
                        composer, 657893249,
                        `SignupScreenKt$SignupScreen$9$1$1$2$1$6`(errorMessageState)
                    ),
                    composer, 14156166, 56
                )
            }
            composer.H()

            composer.e(2045126248)
            // AuthState.Error text is separate from the errorMessageState banner, and both can
            // appear at once.
            if (state.value is AuthState.Error) {
                val error = state.value as AuthState.Error
                val errorColor = ColorKt.c(if (isDarkTheme) 4287874557L else 4278355143L)
                val errorStyle = TextStyle.b(
                    0, 16777211, 0L, 0L, 0L, 0L, null, MaterialTheme.b(composer).l, null,
                    linkWeight, null
                )
                val errorModifier = SizeKt.f(base, 1.0f)
                val errorAlign = TextAlign(3)
                TextKt.b(
                    error.message, errorModifier, errorColor, 0L, null, null, null, 0L, null, errorAlign, 0L, 0,
                    false, 0, 0, null, errorStyle, composer, 48, 0, 65016
                )
            }
            composer.H()

            // Only password, confirm password and username must be non-blank, plus accepted terms.
            // Email and name are not checked. Example: username "u1", both passwords "x", terms
            // unchecked gives false.
            val canSubmit = !passwordState.value.isBlank() && !confirmPasswordState.value.isBlank() &&
                !usernameState.value.isBlank() && termsAcceptedState.value
            // onSubmit receives the MutableStates themselves, including emailState and
            // selectedOptionState, which canSubmit does not check.
            val onSubmit = `SignupScreenKt$SignupScreen$9$1$1$2$1$7`(
                hapticFeedback, focusManager, authViewModel, planId, passwordState, confirmPasswordState,
                usernameState, emailState, selectedOptionState
            )
            val submitModifier = SizeKt.h(SizeKt.f(base, 1.0f), 56f)
            // Submit stays disabled while state is AuthState.Loading even when canSubmit is true,
            // so a pending request blocks further taps.
            val submitEnabled = state.value !is AuthState.Loading && canSubmit
            SkeuomorphicSystemKt.SkeuoButton(
                24624, 0, composer, submitModifier, RoundedCornerShapeKt.b(18f), onSubmit,
                ComposableLambdaKt.b(
                    composer, -2132071102,
                    `SignupScreenKt$SignupScreen$9$1$1$2$1$8`(state, canSubmit)
                ),
                submitEnabled
            )
            androidx.compose.foundation.text.a_2.C(composer)
        }
    }
}
