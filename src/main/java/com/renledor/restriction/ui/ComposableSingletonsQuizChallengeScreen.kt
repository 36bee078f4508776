package com.renledor.restriction.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Untracked composable lambda instances shared by the quiz challenge screen.
internal object `ComposableSingletons$QuizChallengeScreenKt` {

  /**
   * false makes each instance untracked, so one shared object serves every caller. The cast gives
   * this one a RowScope receiver.
   */
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
      -292405571,
      false,
      QuizChallengeScreenLambda1) as Function3<RowScope, Composer, Int, Unit>

  /**
   * This shape matches AnimatedContent's content lambda with a String target state.
   */
  internal val lambda_2: Function4<AnimatedContentScope, String, Composer, Int, Unit> =
      composableLambdaInstance(1112351902, false, QuizChallengeScreenLambda2)
          as Function4<AnimatedContentScope, String, Composer, Int, Unit>

  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1301884851, false, QuizChallengeScreenLambda3) as Function2<Composer, Int, Unit>

  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1198588657, false, QuizChallengeScreenLambda4) as Function2<Composer, Int, Unit>
}
