package com.renledor.parent.ui.reward

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, untracked composable lambdas used by the reward builder screen.
object RewardBuilderScreenSingletons {
  /**
   * Each int is a Compose group key and must stay stable and distinct within this object. false
   * marks the lambda untracked, which fits because none of these lambdas captures any value.
   */
  val createButtonLabel: ComposableLambda = composableLambdaInstance(
      1999333814, false, RewardBuilderScreenLambda1.`instance`)

  val cancelButtonLabel: ComposableLambda = composableLambdaInstance(
      -398654024, false, RewardBuilderScreenLambda8.`instance`)

  val createDialogTitle: ComposableLambda = composableLambdaInstance(
      -1383106499, false, RewardBuilderScreenLambda9.`instance`)

  val createTitleLabel: ComposableLambda = composableLambdaInstance(
      1857752270, false, RewardBuilderScreenLambda10.`instance`)

  val createDescriptionLabel: ComposableLambda = composableLambdaInstance(
      40651205, false, RewardBuilderScreenLambda11.`instance`)

  val createCostLabel: ComposableLambda = composableLambdaInstance(
      1856138694, false, RewardBuilderScreenLambda12.`instance`)

  val saveButtonLabel: ComposableLambda = composableLambdaInstance(
      -1202895841, false, RewardBuilderScreenLambda13.`instance`)

  val editCancelButtonLabel: ComposableLambda = composableLambdaInstance(
      728229793, false, RewardBuilderScreenLambda14.`instance`)

  val editDialogTitle: ComposableLambda = composableLambdaInstance(
      -437793562, false, RewardBuilderScreenLambda15.`instance`)

  /**
   * The edit labels reuse Lambda2–4, whose text equals Lambda10–12 used by the create labels.
   * Change each pair together so both dialogs show the same field names.
   */
  val editTitleLabel: ComposableLambda = composableLambdaInstance(
      176193847, false, RewardBuilderScreenLambda2.`instance`)

  val editDescriptionLabel: ComposableLambda = composableLambdaInstance(
      1993759854, false, RewardBuilderScreenLambda3.`instance`)

  val editCostLabel: ComposableLambda = composableLambdaInstance(
      -1374452689, false, RewardBuilderScreenLambda4.`instance`)

  /**
   * This lambda holds a row of icon, spacer and text rather than a single Text, so its host must
   * give it a RowScope.
   */
  val createRewardButtonContent: ComposableLambda = composableLambdaInstance(
      -1951060509, false, RewardBuilderScreenLambda5.`instance`)

  val deleteIcon: ComposableLambda = composableLambdaInstance(
      -1639708442, false, RewardBuilderScreenLambda6.`instance`)

  val editButtonLabel: ComposableLambda = composableLambdaInstance(
      1606397881, false, RewardBuilderScreenLambda7.`instance`)
}
