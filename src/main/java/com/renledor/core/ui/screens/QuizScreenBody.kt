/*
 * Renders one quiz question in Compose and handles its submission. The class only holds state
 * objects and callbacks from its caller, and invoke reads them to draw a top bar with position,
 * optional instructions and timer, then a progress bar, the question card, an input chosen by the
 * question's subtype, an optional explanation and a submit button. Inputs write straight back into
 * the given MutableStates. Submitting launches a coroutine on the given scope that builds the
 * answer string, judges it, updates score, streak and history, waits, reports through
 * onSubmitAnswer and then sets answerCheckedState. Setting that flag locks every input and
 * switches options to correct or incorrect colouring.
 */
package com.renledor.core.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renledor.core.common.domain.models.Question
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The MutableState and SnapshotStateList arguments are the same objects the caller holds, so
 * writes made here to selection, typed text, score, streak, history and the checked flag are seen
 * wherever those objects are read.
 */
internal class QuizScreenBody(
    private val progressState: State<Float>,
    private val question: Question,
    private val integerAnswer: MutableState<String>,
    private val descriptiveAnswer: MutableState<String>,
    private val allowRetry: Boolean,
    private val questions: List<Question>,
    private val instructions: String?,
    private val questionIndex: MutableState<Int>,
    private val remainingSeconds: MutableState<Int?>,
    private val hapticFeedback: HapticFeedback,
    private val onAnswer: (String) -> Unit,
    private val answerSelectionState: MutableState<String?>,
    private val selectedOption: MutableState<String?>,
    private val answerCheckedState: MutableState<Boolean>,
    private val selectedOptions: Set<String>,
    private val selectedOptionsState: MutableState<Set<String>>,
    private val coroutineScope: CoroutineScope,
    private val answerHistory: SnapshotStateList<String?>,
    private val initialValue: Int?,
    private val scoreState: MutableState<Int>,
    private val streakState: MutableState<Int>,
    private val onSubmitAnswer: (Question, String?, Boolean, Int) -> Unit,
    private val hintState: MutableState<Boolean>,
    private val showExplanationState: MutableState<Boolean>,
    private val timerState: MutableState<Long>,
    private val quizProgressState: MutableState<Float>
) {
  /**
   * As an operator, an instance is called like a function from inside a Box content lambda, with
   * the scope passed as boxScope; it recomposes whenever a State it reads changes.
   */
  @Composable
  operator fun invoke(boxScope: BoxScope) {
    // Re-entry guard for the submit button, remembered across recompositions; it is cleared by
    // invokeOnCompletion, which runs both when the coroutine finishes and when it is cancelled.
    val submitting = remember { mutableStateOf(false) }
    // The scroll is applied before the padding, so the padding scrolls with the content; long
    // option lists or explanations can push the button off screen without being clipped.
    Column(
          modifier =
                  Modifier
                      .fillMaxSize()
                      .systemBarsPadding()
                      .verticalScroll(rememberScrollState())
                      .padding(horizontal = 20.dp, vertical = 12.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // ---------- Top Bar ----------
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
          Column {
            // questionIndex is zero-based, so index 0 out of 5 questions reads QUESTION 1 OF 5.
            Text(
                text = "QUESTION ${questionIndex.value + 1} OF ${questions.size}",
                style =
                    MaterialTheme.typography.labelSmall.copy(
                        color = Color(0xFF00E5FF),
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp,
                    ),
            )
            // Both null and empty instructions hide this line, but a string of only spaces is
            // still shown.
            if (!instructions.isNullOrEmpty()) {
              Text(
                  text = instructions,
                  color = Color.White,
                  fontWeight = FontWeight.SemiBold,
                  maxLines = 1,
                  style = MaterialTheme.typography.titleSmall,
              )
            }
          }

          // The timer badge appears only while remainingSeconds holds a value. The Exit button is
          // always present and passes an empty string to onAnswer after a long-press haptic.
          Row(
              horizontalArrangement = Arrangement.spacedBy(10.dp),
              verticalAlignment = Alignment.CenterVertically,
          ) {
            // Timer badge
            remainingSeconds.value?.let { secs ->
              val mins = secs / 60
              // Splits total seconds into minutes and seconds, so 75 gives 1 and 15, shown as
              // 01:15.
              val rem = secs % 60
              // The cutoff is inclusive: 11 seconds shows green and 10 shows red.
              val timerColor =
                  if (secs <= 10) Color(0xFFEF4444) else Color(0xFF10B981) // red <= 10s
              Surface(
                  shape = RoundedCornerShape(10.dp),
                  color = timerColor.copy(alpha = 0.15f),
                  border = BorderStroke(1.dp, timerColor.copy(alpha = 0.4f)),
              ) {
                // %02d pads each part to two digits; minutes above 99 just make the text wider.
                Text(
                    "%02d:%02d".format(mins, rem),
                    color = timerColor,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                )
              }
            }

            // Exit button
            OutlinedButton(
                onClick = {
                  hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                  onAnswer("")
                },
                shape = RoundedCornerShape(10.dp),
                border = BorderStroke(1.dp, Color(0xFF334155)),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
            ) {
              Text("Exit")
            }
          }
        }

        Spacer(Modifier.height(10.dp))

        // ---------- Progress Bar ----------
        LinearProgressIndicator(
            progress = { progressState.value },
            modifier = Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)),
            color = Color(0xFF00E5FF),
            trackColor = Color(0xFF1E293B),
        )

        Spacer(Modifier.height(20.dp))

        // ---------- Question Card ----------
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(22.dp),
            color = Color(0xFF0D1424).copy(alpha = 0.85f),
            border = BorderStroke(1.2.dp, Color(0xFF00E5FF).copy(alpha = 0.35f)),
        ) { Text(question.question) }

        Spacer(Modifier.height(20.dp))

        // Picks the answer widget by the question's subtype. Every input is disabled once
        // answerCheckedState is true, which freezes the answer on screen while it is reviewed.
        when (question) {
          is Question.MCQ -> {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
              // Selection and correctness both compare option text, so selectedOption holds the
              // option string itself rather than its index.
              question.options.forEachIndexed { index, option ->
                val selectedThis = selectedOption.value == option
                val correctThis = question.correctAnswer == option
                // Adding the index to 'A' gives the letter, so index 2 gives C.
                val label = ('A' + index).toString()

                // The branches are tested top to bottom, so their order decides the colour. Before
                // checking, only the selected option is tinted cyan. After checking, the correct
                // option is green whether or not it was picked, a wrongly picked option is red,
                // and the rest stay dark.
                val bg =
                    when {
                      !answerCheckedState.value && selectedThis ->
                          Color(0xFF00E5FF).copy(alpha = 0.15f)
                      answerCheckedState.value && correctThis ->
                          Color(0xFF10B981).copy(alpha = 0.2f)
                      answerCheckedState.value && selectedThis && !correctThis ->
                          Color(0xFFEF4444).copy(alpha = 0.2f)
                      else -> Color(0xFF0D1424).copy(alpha = 0.7f)
                    }

                // Border and text colours follow the same review rules, with the plain selected
                // case last. That case is reached only before checking, because after checking a
                // selected option is either correct or wrong and is matched earlier.
                val borderColor =
                    when {
                      answerCheckedState.value && correctThis -> Color(0xFF10B981)
                      answerCheckedState.value && selectedThis && !correctThis ->
                          Color(0xFFEF4444)
                      selectedThis -> Color(0xFF00E5FF)
                      else -> Color(0xFF1E293B)
                    }

                val textColor =
                    when {
                      answerCheckedState.value && correctThis -> Color(0xFF10B981)
                      answerCheckedState.value && selectedThis && !correctThis ->
                          Color(0xFFEF4444)
                      selectedThis -> Color(0xFF00E5FF)
                      else -> Color(0xFF64748B)
                    }

                // Clicks are disabled after checking, so reselecting cannot change the review
                // colours.
                Surface(
                    modifier =
                        Modifier.fillMaxWidth().clickable(
                            enabled = !answerCheckedState.value,
                        ) {
                          hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                          // This is single choice, so assigning replaces any earlier pick.
                          selectedOption.value = option
                        },
                    shape = RoundedCornerShape(16.dp),
                    color = bg,
                    border = BorderStroke(1.2.dp, borderColor),
                ) {
                  // The letter badge is cyan only for the current pick before checking. Afterwards
                  // it goes back to the dark fill and the text colour shows the result.
                  Row(verticalAlignment = Alignment.CenterVertically) {
                    // Label Circle
                    Box(
                        modifier =
                            Modifier
                                .background(
                                    if (selectedThis && !answerCheckedState.value) Color(0xFF00E5FF)
                                    else Color(0xFF1E293B),
                                    RoundedCornerShape(12.dp),
                                )
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                        contentAlignment = Alignment.Center,
                    ) { Text(label, color = textColor) }
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(option, color = textColor)
                  }
                }
              }
            }
          }

          is Question.IntegerType -> {
            // Text is stored exactly as typed, with no filtering to digits, and the comparison at
            // submit time uses this raw string.
            OutlinedTextField(
                value = integerAnswer.value,
                onValueChange = { input ->
                  integerAnswer.value = input
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !answerCheckedState.value,
                label = { Text("Enter an integer") },
                singleLine = true,
                shape = RoundedCornerShape(14.dp),
                colors =
                    OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Color.White,
                        unfocusedTextColor = Color.White,
                        focusedBorderColor = Color(0xFF00E5FF),
                        unfocusedBorderColor = Color(0xFF334155),
                    ),
            )
            // After checking, the expected value is shown whether or not the typed answer matched.
            if (answerCheckedState.value) {
              Surface(
                  modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                  shape = RoundedCornerShape(12.dp),
                  color = Color(0xFF10B981).copy(alpha = 0.15f),
                  border = BorderStroke(1.dp, Color(0xFF10B981).copy(alpha = 0.5f)),
              ) {
                Text(
                    "Correct answer: ${question.correctAnswer}",
                    color = Color(0xFF10B981),
                    modifier = Modifier.padding(12.dp),
                )
              }
            }
          }

          is Question.MSQ -> {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
              // Membership is read from the selectedOptions set given to the constructor. Clicks
              // write a new set into selectedOptionsState instead of changing that set.
              question.options.forEachIndexed { index, opt ->
                val selected = selectedOptions.contains(opt)
                val correctThis = question.correctAnswers.contains(opt)
                val label = ('A' + index).toString()

                // Uses the same colour order as the single-choice list, except that several
                // options can be tinted at once.
                val bg =
                    when {
                      !answerCheckedState.value && selected ->
                          Color(0xFF00E5FF).copy(alpha = 0.15f)
                      answerCheckedState.value && correctThis ->
                          Color(0xFF10B981).copy(alpha = 0.2f)
                      answerCheckedState.value && selected && !correctThis ->
                          Color(0xFFEF4444).copy(alpha = 0.2f)
                      else -> Color(0xFF0D1424).copy(alpha = 0.7f)
                    }

                val borderColor =
                    when {
                      answerCheckedState.value && correctThis -> Color(0xFF10B981)
                      answerCheckedState.value && selected && !correctThis ->
                          Color(0xFFEF4444)
                      selected -> Color(0xFF00E5FF)
                      else -> Color(0xFF1E293B)
                    }

                // Each click builds a new set by adding or removing this option's text, so the
                // state object receives a fresh value and the old set is left unchanged.
                Surface(
                    modifier =
                        Modifier.fillMaxWidth().clickable(enabled = !answerCheckedState.value) {
                          hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                          // Toggle this option in the selection
                          selectedOptionsState.value =
                              if (selected) selectedOptions - opt else selectedOptions + opt
                        },
                    shape = RoundedCornerShape(16.dp),
                    color = bg,
                    border = BorderStroke(1.2.dp, borderColor),
                ) {
                  // Unlike the single-choice rows, the label and option text keep their default
                  // colours; only the surface and border show the state.
                  Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(label)
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(opt)
                  }
                }
              }
            }
          }

          is Question.Descriptive -> {
            // Multi-line free text, at least 140dp tall and showing up to eight lines. No correct
            // answer is revealed for this type after checking.
            OutlinedTextField(
                value = descriptiveAnswer.value,
                onValueChange = { text ->
                  descriptiveAnswer.value = text
                },
                modifier = Modifier.fillMaxWidth().heightIn(min = 140.dp),
                enabled = !answerCheckedState.value,
                label = { Text("Write your answer") },
                singleLine = false,
                maxLines = 8,
                shape = RoundedCornerShape(14.dp),
                colors =
                    OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Color.White,
                        unfocusedTextColor = Color.White,
                        focusedBorderColor = Color(0xFF00E5FF),
                        unfocusedBorderColor = Color(0xFF334155),
                    ),
            )
          }

          else -> {
            // Other question types have no answer input here
          }
        }

        // The explanation animates in only after checking and only when it contains non-blank
        // text.
        AnimatedVisibility(visible = answerCheckedState.value && !question.explanation.isNullOrBlank()) {
          Text(question.explanation ?: "")
        }

        // The button below stays enabled after checking only when allowRetry is true, and it turns
        // green once the answer is checked.
        Spacer(Modifier.height(28.dp))

        // ---------- Submit / Next Button ----------
        Button(
            onClick = {
              if (submitting.value) return@Button
              submitting.value = true
              hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
              coroutineScope.launch {
                // The answer string is built once per press. It is the chosen option text, the
                // chosen options joined by commas in the set's iteration order, or the typed text.
                // It is null when no single-choice option is picked and for other subtypes.
                val answer =
                    when (question) {
                      is Question.MCQ -> selectedOption.value
                      is Question.MSQ -> selectedOptions.joinToString(",")
                      is Question.IntegerType -> integerAnswer.value
                      is Question.Descriptive -> descriptiveAnswer.value
                      else -> null
                    }
                // Descriptive and any other subtype fall to else and are never marked correct
                // here, so they never add score and always reset the streak. Multi-select needs
                // exact set equality, so a missing option and an extra option both fail.
                val isCorrect =
                    when (question) {
                      is Question.MCQ -> question.correctAnswer == answer
                      is Question.MSQ -> question.correctAnswers.toSet() == selectedOptions
                      is Question.IntegerType -> question.correctAnswer == answer
                      else -> false
                    }
                if (isCorrect) {
                  // A correct answer adds 10, plus timerState rounded down to an even number, plus
                  // 5 for each streak point, minus 5 when the hint flag is set. For example,
                  // timerState 7, streak 2 and a hint give 10 + 6 + 10 - 5 = 21. The streak used
                  // is its value before this answer is counted.
                  scoreState.value +=
                      10 +
                          (timerState.value / 2).toInt() * 2 +
                          streakState.value * 5 -
                          (if (hintState.value) 5 else 0)
                }
                // A correct answer extends the streak by one, and any incorrect answer resets it
                // to 0.
                streakState.value = if (isCorrect) streakState.value + 1 else 0
                // An entry is appended on every press that runs this far, so with retry allowed
                // one question can add several entries.
                answerHistory.add(answer)
                // The 350 ms pause comes before reporting. submitting stays true during it, so a
                // second press is ignored.
                delay(350)
                // questionIndex is read after the pause, so the callback gets whatever index is
                // current at that moment.
                onSubmitAnswer(question, answer, isCorrect, questionIndex.value)
                // Setting the flag after the callback locks the inputs, shows the correct and
                // incorrect colours and the explanation, and disables the button unless allowRetry
                // is set.
                answerCheckedState.value = true
                // showExplanationState is set for the caller; the explanation shown above depends
                // only on answerCheckedState.
                showExplanationState.value = true
              }.invokeOnCompletion { submitting.value = false }
            },
            modifier = Modifier.fillMaxWidth().height(54.dp),
            enabled = !answerCheckedState.value || allowRetry,
            shape = RoundedCornerShape(16.dp),
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = if (answerCheckedState.value) Color(0xFF10B981) else Color(0xFF0284C7),
                ),
        ) { Text("Submit") }
        // Leaves space below the button so it does not sit at the very end of the scroll.
        Spacer(Modifier.height(20.dp))
      }
  }
}
