/*
 * Collects the reward builder's fixed labels, icons and button contents into one object. Each val
 * reuses an existing lambda instance, so every read returns the same object. The create and edit
 * dialogs have separate vals even where their text matches.
 */
package com.renledor.parent.ui.reward

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared, untracked composable lambdas used by the reward builder screen.
object RewardBuilderScreenSingletons {
  /**
   * Each val holds its lambda object's one instance; none of these lambdas captures any value.
   */
  val createButtonLabel: @Composable RowScope.() -> Unit =
      RewardBuilderScreenLambda1.`instance`

  /**
   * Points at Lambda8, while editCancelButtonLabel points at Lambda14. Both show the same text, so
   * changing one leaves the other as it is.
   */
  val cancelButtonLabel: @Composable RowScope.() -> Unit =
      RewardBuilderScreenLambda8.`instance`

  val createDialogTitle: @Composable () -> Unit =
      RewardBuilderScreenLambda9.`instance`

  val createTitleLabel: @Composable () -> Unit =
      RewardBuilderScreenLambda10.`instance`

  val createDescriptionLabel: @Composable () -> Unit =
      RewardBuilderScreenLambda11.`instance`

  val createCostLabel: @Composable () -> Unit =
      RewardBuilderScreenLambda12.`instance`

  val saveButtonLabel: @Composable RowScope.() -> Unit =
      RewardBuilderScreenLambda13.`instance`

  val editCancelButtonLabel: @Composable RowScope.() -> Unit =
      RewardBuilderScreenLambda14.`instance`

  val editDialogTitle: @Composable () -> Unit =
      RewardBuilderScreenLambda15.`instance`

  /**
   * The edit labels use Lambda2 to Lambda4 and the create labels use Lambda10 to Lambda12. Both
   * sets show identical text, but each must be edited separately.
   */
  val editTitleLabel: @Composable () -> Unit =
      RewardBuilderScreenLambda2.`instance`

  val editDescriptionLabel: @Composable () -> Unit =
      RewardBuilderScreenLambda3.`instance`

  val editCostLabel: @Composable () -> Unit =
      RewardBuilderScreenLambda4.`instance`

  val createRewardButtonContent: @Composable RowScope.() -> Unit =
      RewardBuilderScreenLambda5.`instance`

  val deleteIcon: @Composable () -> Unit =
      RewardBuilderScreenLambda6.`instance`

  val editButtonLabel: @Composable RowScope.() -> Unit =
      RewardBuilderScreenLambda7.`instance`
}
