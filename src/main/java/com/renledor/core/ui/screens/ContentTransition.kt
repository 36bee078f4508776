/*
 * Cross-fade transition for AnimatedContent keyed by an Int. Outgoing content fades out while
 * incoming content fades in, each over 250 ms.
 */
package com.renledor.core.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween

object ContentTransition : (
    @JvmSuppressWildcards
    AnimatedContentTransitionScope<Int
>,
) -> ContentTransform {

    /**
     * The scope is not read, so every change of target value gets the same transform.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<Int>): ContentTransform {
        val fadeIn = fadeIn(
            animationSpec = tween(
                250
            )
        )
        val fadeOut = fadeOut(
            animationSpec = tween(
                250
            )
        )
        return ContentTransform(fadeIn, fadeOut)
    }
}
