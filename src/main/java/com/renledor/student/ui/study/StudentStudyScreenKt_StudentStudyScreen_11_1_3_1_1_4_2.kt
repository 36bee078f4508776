package com.renledor.student.ui.study

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt

/**
 * Menu body of the question-type dropdown: a field showing the current type, plus one menu item
 * per entry in questionTypes.
 */
internal class StudentStudyScreenKt_StudentStudyScreen_11_1_3_1_1_4_2(
    private val selectedType: State<String>,
    private val expandedState: MutableState<Boolean>,
    private val questionTypes: List<String>,
    private val viewModel: StudentStudyViewModel
) : Function3<ExposedDropdownMenuBoxScope, Composer, Int, Unit> {
    override operator fun invoke(
        scope: ExposedDropdownMenuBoxScope,
        composer: Composer,
        changed: Int
    ) {
        // If the caller did not report whether scope changed, ask the composer: 4 marks it
        // changed, 2 marks it unchanged.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Skip only when scope is known unchanged and the composer allows skipping; otherwise the
        // whole field and menu are rebuilt.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = selectedType.value
            val shape = RoundedCornerShape(14)
            val accentColor = ColorKt.c(0xFF10B981L)
            val textColor = Color.f
            val colors = OutlinedTextFieldDefaults.d(
                textColor, textColor,
                0L, 0L, accentColor,
                Color.b(textColor, 0.2f), composer, 2147477500
            )
            // Anchors the text field to the dropdown menu and fills the available width
            val modifier = SizeKt.f(scope.c(Modifier.Companion.b), 1.0f)
            // The arrow icon follows expandedState, so it flips whenever the menu opens or closes.
            val trailingIcon = ComposableLambdaKt.b(composer, -2078068976) { iconComposer: Composer, iconChanged: Int ->
                if ((iconChanged and 0xb) == 2 && iconComposer.skipping) {
                    iconComposer.skipToGroupEnd()
                } else {
                    ExposedDropdownMenuDefaults.a.a(expandedState.value, iconComposer, 0)
                }
                Unit
            }
            // Typed input is dropped by the empty callback, so the shown text only ever comes from
            // selectedType.
            OutlinedTextFieldKt.b(
                text, { _: String -> },
                modifier, false, true, null, null,
                null, null, trailingIcon,
                null, null, null, false,
                null, null, null,
                false, 0, 0, null,
                shape, colors, composer, 805330992, 0, 0, 2096616
            )
            val expanded = expandedState.value
            // The dismiss lambda is remembered once, so every recomposition hands the menu the
            // same instance; it only closes the menu.
            composer.startReplaceableGroup(-205000082)
            var onDismissRequest = composer.rememberedValue()
            if (onDismissRequest === Composer.Empty) {
                onDismissRequest = {
                    expandedState.value = false
                    Unit
                }
                composer.updateRememberedValue(onDismissRequest)
            }
            composer.endReplaceableGroup()
            val menuModifier =
                BackgroundKt.b(Modifier.Companion.b, ColorKt.c(0xFF0F172AL),
                    RectangleShapeKt.a)
            val content =
                ComposableLambdaKt.b(composer, 855533686) { _: ColumnScope, menuComposer: Composer, menuChanged: Int ->
                    if ((menuChanged and 0x51) == 16 && menuComposer.skipping) {
                        menuComposer.skipToGroupEnd()
                    } else {
                        // Items keep the order of questionTypes; an empty list opens an empty
                        // menu.
                        for (type: String in questionTypes) {
                            AndroidMenu_androidKt.b(
                                ComposableLambdaKt.b(menuComposer, -2127327498) { itemComposer: Composer, itemChanged: Int ->
                                    if ((itemChanged and 0xb) == 2 && itemComposer.skipping) {
                                        itemComposer.skipToGroupEnd()
                                    } else {
                                        TextKt.b(
                                            type, null, Color.f,
                                            0L, null, null, null, 0L,
                                            null, null, 0L, 0, false, 0, 0,
                                            null, null, itemComposer, 384, 0, 131066
                                        )
                                    }
                                    Unit
                                },
                                {
                                    // The selection is sent to the view model before the menu
                                    // closes, so the field shows the new type when it collapses.
                                    viewModel.selectQuestionType(type)
                                    expandedState.value = false
                                    Unit
                                },
                                null, null, null,
                                false, null, null, null, menuComposer,
                                6, 508
                            )
                        }
                    }
                    Unit
                }
            // The scope's change bits are shifted into the slot the menu call expects, so it can
            // skip on its own.
            scope.a(
                expanded,
                onDismissRequest as Function0<*>, menuModifier, null,
                content, composer, 0x61b0 or ((dirty shl 15) and 0x70000), 8
            )
        }
    }
}
