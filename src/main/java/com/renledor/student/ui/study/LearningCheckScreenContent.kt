package com.renledor.student.ui.study

import androidx.activity.a_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.icons.outlined.InfoKt
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import androidx.core.provider.b

import com.renledor.core.common.domain.models.Question
import com.renledor.database.manager.SettingsManager
import com.renledor.student.domain.model.LearningMaterial
import com.renledor.student.service.QuestionGenerationService

/**
 * This is the scaffold content for the learning check. It holds no state of its own: every value
 * it shows or changes lives in the passed-in holders, which are shared with the callbacks it
 * builds, so the caller decides when they reset.
 */
internal class LearningCheckScreenContent(
    private val generationService: QuestionGenerationService,
    private val questionIndex: Int,
    private val currentQuestion: Question?,
    private val generatingState: MutableState<Boolean>,
    private val isFinishedState: MutableState<Boolean>,
    private val currentIndexState: MutableState<Int>,
    private val questionsState: MutableState<List<Question>>,
    private val levelState: State<Int>,
    private val settingsManager: SettingsManager,
    private val learningMaterial: LearningMaterial,
    private val onComplete: () -> Unit,
    private val questionNumberState: MutableState<Int>,
    private val reportFlagState: MutableState<Boolean>,
    private val selectedAnswerState: MutableState<String?>,
    private val answeredState: MutableState<Boolean>,
    private val hapticFeedback: HapticFeedback,
) : Function3<PaddingValues, Composer, Int, Unit> {
    // Scaffold body: loading view, results card or the current question.
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 14) == 0) {
            dirty = dirty or (if (composer.J(paddingValues)) 4 else 2)
        }
        if ((dirty and 91) == 18 && composer.s()) {
            composer.x()
            return
        }
        val modifier = Modifier.Companion.b
        val scrollModifier = ScrollKt.c(
            PaddingKt.e(
                SizeKt.d(modifier, 1.0f),
                paddingValues
            ), ScrollKt.b(composer)
        )
        // These spacings are reused. horizontalPadding also rounds the question card, and
        // sectionSpacing also rounds the option cards and the button besides spacing the sections,
        // so changing one changes both.
        val horizontalPadding = 20f
        val verticalPadding = 8f
        val contentModifier = PaddingKt.g(scrollModifier, horizontalPadding, verticalPadding)
        val sectionSpacing = 16f
        val columnArrangement: Arrangement.SpacedAligned = Arrangement.h(sectionSpacing)
        composer.e(-483455358)
        val startAlignment: BiasAlignment.Horizontal = Alignment.Companion.m
        val columnMeasurePolicy: MeasurePolicy = ColumnKt.a(columnArrangement, startAlignment, composer)
        composer.e(-1323940314)
        val compositeKeyHash: Int = composer.E()
        val currentCompositionLocalMap: PersistentCompositionLocalMap = composer.A()
        val constructor = ComposeUiNode.Companion.b
        val columnContent: ComposableLambdaImpl = LayoutKt.c(contentModifier)
        if (composer.u() !is Applier<*>) {
            ComposablesKt.c()
        }
        composer.r()
        if (composer.m()) {
            composer.v(constructor)
        } else {
            composer.B()
        }
        val setMeasurePolicy = ComposeUiNode.Companion.g
        Updater.b(composer, columnMeasurePolicy, setMeasurePolicy)
        val setCompositionLocalMap = ComposeUiNode.Companion.f
        Updater.b(composer, currentCompositionLocalMap, setCompositionLocalMap)
        val setCompositeKeyHash = ComposeUiNode.Companion.j
        if (composer.m() || composer.f() != compositeKeyHash) {
            a_2.v(
                compositeKeyHash,
                composer,
                compositeKeyHash,
                setCompositeKeyHash
            )
        }
        a_2.x(
            0,
            columnContent,
            SkippableUpdater(composer),
            composer,
            2058660585
        )
        // Loading takes precedence. While generating, neither the results nor the question view is
        // drawn, even if their state is already set.
        if (isGenerating(generatingState)) {
            composer.e(1608766771)
            val boxModifier = SizeKt.h(SizeKt.f(modifier, 1.0f), 300f)
            val boxAlignment = Alignment.Companion.e
            composer.e(733328855)
            val boxMeasurePolicy: MeasurePolicy = BoxKt.c(boxAlignment, false, composer)
            composer.e(-1323940314)
            val boxKeyHash = composer.E()
            val boxLocalMap = composer.A()
            val boxContent: ComposableLambdaImpl = LayoutKt.c(boxModifier)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.r()
            if (composer.m()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            Updater.b(composer, boxMeasurePolicy, setMeasurePolicy)
            Updater.b(composer, boxLocalMap, setCompositionLocalMap)
            if (composer.m() || composer.f() != boxKeyHash) {
                a_2.v(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            a_2.x(0, boxContent, SkippableUpdater(composer), composer, 2058660585)
            val loadingMeasurePolicy: MeasurePolicy = androidx.compose.foundation.text.a_2.i(
                sectionSpacing,
                composer,
                -483455358,
                Alignment.Companion.n,
                composer
            )
            composer.e(-1323940314)
            val loadingKeyHash = composer.E()
            val loadingLocalMap = composer.A()
            val loadingContent: ComposableLambdaImpl = LayoutKt.c(modifier)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.r()
            if (composer.m()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            Updater.b(composer, loadingMeasurePolicy, setMeasurePolicy)
            Updater.b(composer, loadingLocalMap, setCompositionLocalMap)
            if (composer.m() || composer.f() != loadingKeyHash) {
                a_2.v(loadingKeyHash, composer, loadingKeyHash, setCompositeKeyHash)
            }
            a_2.x(0, loadingContent, SkippableUpdater(composer), composer, 2058660585)
            ProgressIndicatorKt.c(3f, 0, 432, 25, ColorKt.c(4278248959L), 0L, composer, null)
            val typography: TextStyle = MaterialTheme.b(composer).i
            val weight = FontWeight.G
            TextKt.b(
                "Generating Adaptive Assessment...",
                null,
                ColorKt.c(4278248959L),
                0L,
                null,
                weight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                typography,
                composer,
                196998,
                0,
                65498
            )
            // The count in this text is fixed at 5 and does not follow the size of questionsState.
            TextKt.b(
                "Creating 5 adaptive questions from your study material",
                null,
                ColorKt.c(4287931320L),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                MaterialTheme.b(composer).l,
                composer,
                390,
                0,
                65530
            )
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            composer.H()
        } else {
            val isFinished: Boolean = isFinishedState.value
            if (isFinished) {
                composer.e(1608760650)
                val intValue: Int = currentIndexState.value
                questionsState.value.size
                val level: Int = levelState.value
                // This is recomputed on every composition of the results branch from
                // questionIndex, the current index and the level. Both parts of the returned pair
                // must be numbers, or the casts below throw.
                val pair = generationService.evaluateResults(questionIndex, intValue, level)
                val firstResult: Int = (pair.b as Number).toInt()
                val secondResult: Int = (pair.n as Number).toInt()
                // The effect receives the first result together with questionIndex, the learning
                // material and the index and question holders, rather than reading them later.
                // firstResult is the value computed in this composition.
                EffectsKt.e(
                    Unit,
                    `LearningCheckScreenKt$LearningCheckScreen$6$2$1$2`(
                        settingsManager,
                        firstResult,
                        questionIndex,
                        learningMaterial,
                        currentIndexState,
                        questionsState,
                        null
                    ),
                    composer
                )
                val cardShape: RoundedCornerShape = RoundedCornerShapeKt.b(24f)
                val cardColor = Color.b(ColorKt.c(4279179050L), 0.85f)
                val cardBorder: BorderStroke = b.e(4279286145L, 0.5f, 1f)
                val cardModifier = SizeKt.f(modifier, 1.0f)
                // The results card reads firstResult and secondResult from this composition, plus
                // the live holders for index, questions and level. onComplete is only handed to
                // the card and is never called here.
                val composableLambda = ComposableLambdaKt.b(
                    composer,
                    701196673,
                    `LearningCheckScreenKt$LearningCheckScreen$6$2$1$3`(
                        firstResult,
                        onComplete,
                        secondResult,
                        questionIndex,
                        currentIndexState,
                        questionsState,
                        levelState
                    )
                )
                SurfaceKt.a(
                    cardModifier,
                    cardShape,
                    cardColor,
                    0L,
                    0.0f,
                    0.0f,
                    cardBorder,
                    composableLambda,
                    composer,
                    14156166,
                    56
                )
                composer.H()
            } else {
                // When the screen is not generating, not finished and has no current question,
                // nothing is drawn inside the column.
                val question = currentQuestion
                if (question != null) {
                    composer.e(1608776111)
                    // Only Question.MCQ carries options. For any other question type no option
                    // cards are drawn, and the button handler receives a null mcq.
                    val mcq = if (question is Question.MCQ) question else null
                    val headerModifier = SizeKt.f(modifier, 1.0f)
                    val spaceBetween = Arrangement.g
                    val centerVertically: BiasAlignment.Vertical = Alignment.Companion.k
                    composer.e(693286680)
                    val headerMeasurePolicy: MeasurePolicy = RowKt.a(spaceBetween, centerVertically, composer)
                    composer.e(-1323940314)
                    val headerKeyHash = composer.E()
                    val headerLocalMap = composer.A()
                    val headerContent: ComposableLambdaImpl = LayoutKt.c(headerModifier)
                    if (composer.u() !is Applier<*>) {
                        ComposablesKt.c()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.v(constructor)
                    } else {
                        composer.B()
                    }
                    Updater.b(composer, headerMeasurePolicy, setMeasurePolicy)
                    Updater.b(composer, headerLocalMap, setCompositionLocalMap)
                    if (composer.m() || composer.f() != headerKeyHash) {
                        a_2.v(headerKeyHash, composer, headerKeyHash, setCompositeKeyHash)
                    }
                    a_2.x(0, headerContent, SkippableUpdater(composer), composer, 2058660585)
                    // The number comes from questionNumberState, not currentIndexState, and the
                    // total from the size of questionsState. For example, number 0 with five
                    // questions gives "Question 1 of 5". An empty list still gives "Question 1 of
                    // 0", because currentQuestion is passed in separately from the list.
                    val questionLabel = androidx.compose.foundation.text.a_2.k(
                        "Question ",
                        currentQuestionIndex(questionNumberState) + 1,
                        " of ",
                        questionsState.value.size
                    )
                    val labelStyle: TextStyle = MaterialTheme.b(composer).n
                    val weight = FontWeight.G
                    TextKt.b(
                        questionLabel,
                        null,
                        ColorKt.c(4278248959L),
                        0L,
                        null,
                        weight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelStyle,
                        composer,
                        196992,
                        0,
                        65498
                    )
                    val badgesMeasurePolicy: MeasurePolicy =
                        b.j(verticalPadding, composer, 693286680, centerVertically, composer)
                    composer.e(-1323940314)
                    val badgesKeyHash = composer.E()
                    val badgesLocalMap = composer.A()
                    val badgesContent: ComposableLambdaImpl = LayoutKt.c(modifier)
                    if (composer.u() !is Applier<*>) {
                        ComposablesKt.c()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.v(constructor)
                    } else {
                        composer.B()
                    }
                    Updater.b(composer, badgesMeasurePolicy, setMeasurePolicy)
                    Updater.b(composer, badgesLocalMap, setCompositionLocalMap)
                    if (composer.m() || composer.f() != badgesKeyHash) {
                        a_2.v(badgesKeyHash, composer, badgesKeyHash, setCompositeKeyHash)
                    }
                    a_2.x(0, badgesContent, SkippableUpdater(composer), composer, 2058660585)
                    val difficulty = question.difficulty
                    // A null difficulty is shown as "STANDARD". The colour test compares the raw
                    // field with "HARD" exactly, so "hard" or "Hard" gets the default badge colour
                    // while still showing its own text.
                    val difficultyLabel = difficulty ?: "STANDARD"
                    val badgeStyle: TextStyle = MaterialTheme.b(composer).o
                    val badgeWeight = FontWeight.H
                    TextKt.b(
                        difficultyLabel,
                        null,
                        if (question.difficulty == "HARD") ColorKt.c(4294922834L) else ColorKt.c(4279286145L),
                        0L,
                        null,
                        badgeWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        badgeStyle,
                        composer,
                        196608,
                        0,
                        65498
                    )
                    // smallRadius also sets the report chip's horizontal padding and the progress
                    // bar's height, 6 each.
                    val smallRadius = 6f
                    val reportClip = ClipKt.a(modifier, RoundedCornerShapeKt.b(smallRadius))
                    composer.e(175289953)
                    // The handler is built only when the slot holds the empty marker, so every
                    // later composition reuses the first one. It keeps the reportFlagState
                    // instance it captured then, and a different holder passed to this class
                    // afterwards is not seen by the tap.
                    var reportClick: Any? = composer.f()
                    val emptySlot = Composer.Companion.a
                    if (reportClick === emptySlot) {
                        reportClick = `LearningCheckScreenKt$LearningCheckScreen$6$2$1$4$1$1$1`(reportFlagState)
                        composer.D(reportClick)
                    }
                    val onReport = reportClick as () -> Unit
                    composer.H()
                    val reportModifier = PaddingKt.g(
                        BackgroundKt.b(
                            ClickableKt.c(reportClip, false, onReport, 7),
                            Color.b(ColorKt.c(4294948611L), 0.12f),
                            RectangleShapeKt.a
                        ),
                        smallRadius,
                        2f
                    )
                    // tinySpacing is also the progress bar's corner radius, besides spacing the
                    // report chip's icon and text.
                    val tinySpacing = 3f
                    val reportMeasurePolicy: MeasurePolicy =
                        b.j(tinySpacing, composer, 693286680, centerVertically, composer)
                    composer.e(-1323940314)
                    val reportKeyHash = composer.E()
                    val reportLocalMap = composer.A()
                    val reportContent: ComposableLambdaImpl = LayoutKt.c(reportModifier)
                    if (composer.u() !is Applier<*>) {
                        ComposablesKt.c()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.v(constructor)
                    } else {
                        composer.B()
                    }
                    Updater.b(composer, reportMeasurePolicy, setMeasurePolicy)
                    Updater.b(composer, reportLocalMap, setCompositionLocalMap)
                    if (composer.m() || composer.f() != reportKeyHash) {
                        a_2.v(reportKeyHash, composer, reportKeyHash, setCompositeKeyHash)
                    }
                    reportContent.invoke(SkippableUpdater(composer), composer, 0)
                    composer.e(2058660585)
                    val infoIcon: ImageVector = InfoKt.a()
                    val reportColor = ColorKt.c(4294948611L)
                    // The icon and the text both carry "Report", so the chip's meaning does not
                    // rest on the icon alone.
                    IconKt.b(infoIcon, "Report", SizeKt.q(modifier, 13f), reportColor, composer, 3504, 0)
                    val reportStyle: TextStyle = MaterialTheme.b(composer).o
                    TextKt.b(
                        "Report",
                        null,
                        ColorKt.c(4294948611L),
                        TextUnitKt.b(10),
                        null,
                        weight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        reportStyle,
                        composer,
                        200070,
                        0,
                        65490
                    )
                    composer.H()
                    composer.I()
                    composer.H()
                    composer.H()
                    composer.H()
                    composer.I()
                    composer.H()
                    composer.H()
                    composer.H()
                    composer.I()
                    composer.H()
                    composer.H()
                    composer.e(1608778915)
                    // This uses the same caching as the report handler. The provider is made once
                    // and keeps the questionNumberState and questionsState it first captured, even
                    // if new holders are passed to this class later.
                    var progressProvider: Any? = composer.f()
                    if (progressProvider === emptySlot) {
                        progressProvider = `LearningCheckScreenKt$LearningCheckScreen$6$2$1$5$1`(
                            questionNumberState,
                            questionsState
                        )
                        composer.D(progressProvider)
                    }
                    val progress = progressProvider as () -> Float
                    composer.H()
                    ProgressIndicatorKt.f(
                        progress,
                        ClipKt.a(
                            SizeKt.h(SizeKt.f(modifier, 1.0f), smallRadius),
                            RoundedCornerShapeKt.b(tinySpacing)
                        ),
                        ColorKt.c(4278248959L),
                        ColorKt.c(4281549141L),
                        0,
                        composer,
                        3462,
                        16
                    )
                    val questionCardShape: RoundedCornerShape = RoundedCornerShapeKt.b(horizontalPadding)
                    val questionCardColor = Color.b(ColorKt.c(4280166715L), 0.8f)
                    val borderWidth = 1f
                    val questionCardBorder: BorderStroke = BorderStrokeKt.a(borderWidth, ColorKt.c(4281549141L))
                    SurfaceKt.a(
                        SizeKt.f(modifier, 1.0f),
                        questionCardShape,
                        questionCardColor,
                        0L,
                        0.0f,
                        0.0f,
                        questionCardBorder,
                        ComposableLambdaKt.b(
                            composer,
                            -3663648,
                            `LearningCheckScreenKt$LearningCheckScreen$6$2$1$6`(question)
                        ),
                        composer,
                        14156166,
                        56
                    )
                    val optionsMeasurePolicy: MeasurePolicy = androidx.compose.foundation.text.a_2.i(
                        10f,
                        composer,
                        -483455358,
                        startAlignment,
                        composer
                    )
                    composer.e(-1323940314)
                    val optionsKeyHash = composer.E()
                    val optionsLocalMap = composer.A()
                    val optionsContent: ComposableLambdaImpl = LayoutKt.c(modifier)
                    if (composer.u() !is Applier<*>) {
                        ComposablesKt.c()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.v(constructor)
                    } else {
                        composer.B()
                    }
                    Updater.b(composer, optionsMeasurePolicy, setMeasurePolicy)
                    Updater.b(composer, optionsLocalMap, setCompositionLocalMap)
                    if (composer.m() || composer.f() != optionsKeyHash) {
                        a_2.v(optionsKeyHash, composer, optionsKeyHash, setCompositeKeyHash)
                    }
                    a_2.x(0, optionsContent, SkippableUpdater(composer), composer, 2058660585)
                    // options is null for every non-MCQ question, which leaves the options column
                    // empty.
                    val options = if (mcq != null) mcq.options else null
                    composer.e(1608780383)
                    if (options != null) {
                        for (option in options) {
                            // Options are matched by string equality, both for the selection and
                            // against correctAnswer. Two options with the same text are therefore
                            // highlighted, marked and locked together; if both equal
                            // correctAnswer, both show as correct.
                            val isSelected = selectedAnswerState.value == option
                            // options is non-null only when mcq is non-null, so mcq is present
                            // inside this loop.
                            val isCorrect = option == mcq!!.correctAnswer
                            val answered = isAnswered(answeredState)
                            // Answered options show correct/wrong, otherwise the selection highlight.
                            val containerColor = if (answered && isCorrect) {
                                Color.b(ColorKt.c(4279286145L), 0.25f)
                            } else if (answered && isSelected && !isCorrect) {
                                Color.b(ColorKt.c(4294922834L), 0.25f)
                            } else if (isSelected) {
                                Color.b(ColorKt.c(4278355143L), 0.25f)
                            } else {
                                Color.b(ColorKt.c(4279179050L), 0.6f)
                            }
                            // The border follows the same order of tests as the fill above, so the
                            // two ladders must change together. After answering, the correct
                            // option is marked whether or not it was picked, and a wrong pick is
                            // marked separately. Every other option falls back to the plain style,
                            // because isSelected is false for it.
                            val borderColor = if (answered && isCorrect) {
                                ColorKt.c(4279286145L)
                            } else if (answered && isSelected && !isCorrect) {
                                ColorKt.c(4294922834L)
                            } else if (isSelected) {
                                ColorKt.c(4278248959L)
                            } else {
                                ColorKt.c(4281549141L)
                            }
                            val cardShape: RoundedCornerShape = RoundedCornerShapeKt.b(sectionSpacing)
                            val optionBorder: BorderStroke = BorderStrokeKt.a(1.2f, borderColor)
                            // Options accept taps only until the question is answered. After that
                            // the list is read-only and only the colours change.
                            val optionModifier = ClickableKt.c(
                                SizeKt.f(modifier, 1.0f),
                                !answeredState.value,
                                `LearningCheckScreenKt$LearningCheckScreen$6$2$1$7$1$1`(
                                    hapticFeedback,
                                    option,
                                    selectedAnswerState
                                ),
                                6
                            )
                            SurfaceKt.a(
                                optionModifier,
                                cardShape,
                                containerColor,
                                0L,
                                0.0f,
                                0.0f,
                                optionBorder,
                                ComposableLambdaKt.b(
                                    composer,
                                    597140881,
                                    `LearningCheckScreenKt$LearningCheckScreen$6$2$1$7$1$2`(isSelected, option)
                                ),
                                composer,
                                12582912,
                                56
                            )
                        }
                    }
                    composer.H()
                    composer.H()
                    composer.I()
                    composer.H()
                    composer.H()
                    composer.e(1608783071)
                    // The explanation card appears only after answering. It is built from the same
                    // question object as the question card.
                    if (isAnswered(answeredState)) {
                        val explanationShape: RoundedCornerShape = RoundedCornerShapeKt.b(14f)
                        val explanationColor = Color.b(ColorKt.c(4279179050L), 0.8f)
                        val explanationBorder: BorderStroke = b.e(4281908728L, 0.3f, borderWidth)
                        SurfaceKt.a(
                            SizeKt.f(modifier, 1.0f),
                            explanationShape,
                            explanationColor,
                            0L,
                            0.0f,
                            0.0f,
                            explanationBorder,
                            ComposableLambdaKt.b(
                                composer,
                                -252111813,
                                `LearningCheckScreenKt$LearningCheckScreen$6$2$1$8`(question)
                            ),
                            composer,
                            14156166,
                            56
                        )
                    }
                    composer.H()
                    // The button is enabled whenever an answer is selected, both before and after
                    // answering. Its colour switches once answeredState becomes true.
                    val hasSelection = selectedAnswerState.value != null
                    val buttonModifier = SizeKt.h(SizeKt.f(modifier, 1.0f), 52f)
                    val shape: RoundedCornerShape = RoundedCornerShapeKt.b(sectionSpacing)
                    val buttonColors: ButtonColors = ButtonDefaults.a(
                        if (answeredState.value) ColorKt.c(4279286145L) else ColorKt.c(4278355143L),
                        0L,
                        0L,
                        composer,
                        14
                    )
                    // One button serves both steps, and its label comes from answeredState. The
                    // handler receives every holder it may change, including isFinishedState; once
                    // that is true, the next composition shows the results branch instead of a
                    // question.
                    ButtonKt.a(
                        `LearningCheckScreenKt$LearningCheckScreen$6$2$1$9`(
                            hapticFeedback,
                            mcq,
                            answeredState,
                            selectedAnswerState,
                            currentIndexState,
                            questionNumberState,
                            questionsState,
                            isFinishedState
                        ),
                        buttonModifier,
                        hasSelection,
                        shape,
                        buttonColors,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdaKt.b(
                            composer,
                            640905589,
                            `LearningCheckScreenKt$LearningCheckScreen$6$2$1$10`(
                                answeredState,
                                questionNumberState,
                                questionsState
                            )
                        ),
                        composer,
                        805306416,
                        480
                    )
                    SpacerKt.a(SizeKt.h(modifier, 24f), composer)
                    composer.H()
                } else {
                    composer.e(1608786207)
                    composer.H()
                }
            }
        }
        androidx.compose.foundation.text.a_2.C(composer)
    }
}
