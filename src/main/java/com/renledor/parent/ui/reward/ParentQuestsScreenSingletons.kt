package com.renledor.parent.ui.reward

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, untracked composable lambdas used by the parent quests screen.
object ParentQuestsScreenSingletons {
  /**
   * The int is the Compose group key and must stay stable and distinct within this object. false
   * marks the lambda untracked, which holds because none of these lambdas captures a value.
   */
  val assignQuestButtonLabel: ComposableLambda = composableLambdaInstance(
      -756671942, false, ParentQuestsScreenLambda1.`instance`)

  val cancelButtonLabel: ComposableLambda = composableLambdaInstance(
      -356240949, false, ParentQuestsScreenLambda5.`instance`)

  val assignQuestDialogTitle: ComposableLambda = composableLambdaInstance(
      589942694, false, ParentQuestsScreenLambda6.`instance`)

  val questTitleLabel: ComposableLambda = composableLambdaInstance(
      -803592715, false, ParentQuestsScreenLambda7.`instance`)

  val questTitlePlaceholder: ComposableLambda = composableLambdaInstance(
      1256329782, false, ParentQuestsScreenLambda8.`instance`)

  val targetSubjectLabel: ComposableLambda = composableLambdaInstance(
      -468732642, false, ParentQuestsScreenLambda9.`instance`)

  val questionsLabel: ComposableLambda = composableLambdaInstance(
      -467939951, false, ParentQuestsScreenLambda10.`instance`)

  val creditsLabel: ComposableLambda = composableLambdaInstance(
      1597979898, false, ParentQuestsScreenLambda11.`instance`)

  val perkLabel: ComposableLambda = composableLambdaInstance(
      -2125840899, false, ParentQuestsScreenLambda12.`instance`)

  /**
   * Field order does not follow lambda numbering: this field uses Lambda2, so check the bound
   * lambda before editing by number.
   */
  val perkPlaceholder: ComposableLambda = composableLambdaInstance(
      1774722558, false, ParentQuestsScreenLambda2.`instance`)

  val newQuestIcon: ComposableLambda = composableLambdaInstance(
      1749170998, false, ParentQuestsScreenLambda3.`instance`)

  val deleteIcon: ComposableLambda = composableLambdaInstance(
      1752266742, false, ParentQuestsScreenLambda4.`instance`)
}
