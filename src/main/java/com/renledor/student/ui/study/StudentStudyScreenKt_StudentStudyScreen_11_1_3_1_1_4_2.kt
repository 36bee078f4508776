/*
 * Fills an ExposedDropdownMenuBox with a question-type picker: a read-only outlined field anchored
 * to the menu, and a menu listing questionTypes. The box shares expandedState with this content:
 * the field's arrow reads it, and either dismissing the menu or picking an item sets it to false.
 * A picked type goes to viewModel.selectQuestionType, while the field shows selectedType, so the
 * field's text changes only once that state changes.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@OptIn(ExperimentalMaterial3Api::class)
internal class StudentStudyScreenKt_StudentStudyScreen_11_1_3_1_1_4_2(
    private val selectedType: State<String>,
    private val expandedState: MutableState<Boolean>,
    private val questionTypes: List<String>,
    private val viewModel: StudentStudyViewModel
) : @Composable (ExposedDropdownMenuBoxScope) -> Unit {
    @Composable
    override operator fun invoke(
        scope: ExposedDropdownMenuBoxScope
    ) {
        // Running inside the scope gives access to menuAnchor and ExposedDropdownMenu, which exist
        // only as members of ExposedDropdownMenuBoxScope.
        with(scope) {
            val text = selectedType.value
            val shape = RoundedCornerShape(14)
            val accentColor = Color(0xFF10B981L)
            val textColor = Color.White
            // The border shows the accent colour only when focused; when unfocused it is white at
            // 20 percent alpha, while the text stays white in both states.
            val colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = textColor, unfocusedTextColor = textColor,
                focusedBorderColor = accentColor,
                unfocusedBorderColor = textColor.copy(alpha = 0.2f)
            )
            // Anchors the text field to the dropdown menu and fills the available width
            val modifier = Modifier.menuAnchor().fillMaxWidth()
            // Typed input is dropped by the empty callback, so the shown text only ever comes from
            // selectedType. The arrow icon follows expandedState, so it flips whenever the menu
            // opens or closes.
            OutlinedTextField(
                text, { _: String -> },
                modifier, readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expandedState.value) },
                shape = shape, colors = colors
            )
            val expanded = expandedState.value
            // remember keeps one dismiss lambda across recompositions instead of building a new
            // one each time.
            val onDismissRequest = remember {
                {
                    expandedState.value = false
                }
            }
            val menuModifier = Modifier.background(Color(0xFF0F172AL), RectangleShape)
            ExposedDropdownMenu(expanded, onDismissRequest, menuModifier) {
                // Each entry becomes one item, in list order; an empty list opens an empty menu.
                for (type: String in questionTypes) {
                    // One click both sends the type to the view model and closes the menu, in that
                    // order.
                    DropdownMenuItem(
                        text = { Text(type, color = Color.White) },
                        onClick = {
                            viewModel.selectQuestionType(type)
                            expandedState.value = false
                        }
                    )
                }
            }
        }
    }
}
