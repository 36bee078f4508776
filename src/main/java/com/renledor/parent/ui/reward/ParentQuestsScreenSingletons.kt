/*
 * Gathers the quest screen's fixed labels, placeholders and icons into one object. Each val points
 * at an existing lambda instance, so callers receive the same object on every read. The field
 * order does not follow the lambda numbering.
 */
package com.renledor.parent.ui.reward

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared, untracked composable lambdas used by the parent quests screen.
object ParentQuestsScreenSingletons {
  /**
   * Each val holds its lambda object's one instance; none of these lambdas captures a value.
   */
  val assignQuestButtonLabel: @Composable RowScope.() -> Unit =
      ParentQuestsScreenLambda1.`instance`

  /**
   * Like assignQuestButtonLabel, this val takes a RowScope receiver, so it fits Row-based content
   * slots such as Material3 button content; every other val here takes no receiver.
   */
  val cancelButtonLabel: @Composable RowScope.() -> Unit =
      ParentQuestsScreenLambda5.`instance`

  val assignQuestDialogTitle: @Composable () -> Unit =
      ParentQuestsScreenLambda6.`instance`

  val questTitleLabel: @Composable () -> Unit =
      ParentQuestsScreenLambda7.`instance`

  val questTitlePlaceholder: @Composable () -> Unit =
      ParentQuestsScreenLambda8.`instance`

  val targetSubjectLabel: @Composable () -> Unit =
      ParentQuestsScreenLambda9.`instance`

  val questionsLabel: @Composable () -> Unit =
      ParentQuestsScreenLambda10.`instance`

  val creditsLabel: @Composable () -> Unit =
      ParentQuestsScreenLambda11.`instance`

  val perkLabel: @Composable () -> Unit =
      ParentQuestsScreenLambda12.`instance`

  /**
   * Points at ParentQuestsScreenLambda2 even though it is declared near the end, so look up the
   * lambda by name rather than by position.
   */
  val perkPlaceholder: @Composable () -> Unit =
      ParentQuestsScreenLambda2.`instance`

  val newQuestIcon: @Composable () -> Unit =
      ParentQuestsScreenLambda3.`instance`

  val deleteIcon: @Composable () -> Unit =
      ParentQuestsScreenLambda4.`instance`
}
