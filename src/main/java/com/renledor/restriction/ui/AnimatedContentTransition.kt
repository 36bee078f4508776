/*
 * Supplies the transition used for string-keyed animated content, so every change of key
 * cross-fades the old content out and the new content in.
 */
package com.renledor.restriction.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

internal object AnimatedContentTransition : (AnimatedContentTransitionScope<String>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<String>): ContentTransform {
          // togetherWith runs both 500 ms fades at once, and the scope is never read, so every key
          // change gets the same transition.
          val transform = fadeIn(animationSpec = tween(500)) togetherWith fadeOut(animationSpec = tween(500))
          return transform
    }
}
