package com.renledor.restriction.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Composable lambda instances shared by the quiz challenge screen.
internal object ComposableSingletonsQuizChallengeScreen {

  /**
   * One shared object serves every caller. This one has a RowScope receiver.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = { QuizGiveUpLabel() }

  /**
   * This shape matches AnimatedContent's content lambda with a String target state.
   */
  internal val lambda_2: @Composable AnimatedContentScope.(String) -> Unit =
      { targetQuestion -> QuizQuestionContent(targetQuestion) }

  internal val lambda_3: @Composable () -> Unit = { QuizIntegerHintLabel() }

  internal val lambda_4: @Composable () -> Unit = { QuizDetailedHintLabel() }
}
