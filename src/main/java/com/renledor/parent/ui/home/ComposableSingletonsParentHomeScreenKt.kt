/*
 * Gathers twenty-three composable lambdas for the parent home screen into one object as static
 * fields, each copied from the matching ParentHomeScreenLambdaN holder, so every use reads one
 * shared instance instead of building a new lambda. Fields typed @Composable () -> Unit fill plain
 * content slots, while those with a RowScope receiver can only be invoked inside a Row scope, as
 * in Material 3 button content. Reading any field first initializes this object, which initializes
 * the holder objects one by one in field order.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each val is set once when the object loads and never reassigned, so a caller comparing the
 * lambda across recompositions always gets the same reference.
 */
internal object ComposableSingletonsParentHomeScreenKt {
    /**
     * JvmField turns the property into a static field with no getter, and every field below
     * follows the same pattern.
     */
    @JvmField
    val `lambda#1`: @Composable () -> Unit = ParentHomeScreenLambda1.`lambda#1`

    @JvmField
    val `lambda#2`: @Composable RowScope.() -> Unit = ParentHomeScreenLambda2.`lambda#2`

    @JvmField
    val `lambda#3`: @Composable () -> Unit = ParentHomeScreenLambda3.`lambda#3`

    @JvmField
    val `lambda#4`: @Composable RowScope.() -> Unit = ParentHomeScreenLambda4.`lambda#4`

    @JvmField
    val `lambda#5`: @Composable RowScope.() -> Unit = ParentHomeScreenLambda5.`lambda#5`

    @JvmField
    val `lambda#6`: @Composable () -> Unit = ParentHomeScreenLambda6.`lambda#6`

    @JvmField
    val `lambda#7`: @Composable RowScope.() -> Unit = ParentHomeScreenLambda7.`lambda#7`

    @JvmField
    val `lambda#8`: @Composable RowScope.() -> Unit = ParentHomeScreenLambda8.`lambda#8`

    @JvmField
    val `lambda#9`: @Composable RowScope.() -> Unit = ParentHomeScreenLambda9.`lambda#9`

    @JvmField
    val `lambda#10`: @Composable () -> Unit = ParentHomeScreenLambda10.`lambda#10`

    @JvmField
    val `lambda#11`: @Composable () -> Unit = ParentHomeScreenLambda11.`lambda#11`

    @JvmField
    val `lambda#12`: @Composable () -> Unit = ParentHomeScreenLambda12.`lambda#12`

    @JvmField
    val `lambda#13`: @Composable () -> Unit = ParentHomeScreenLambda13.`lambda#13`

    @JvmField
    val `lambda#14`: @Composable () -> Unit = ParentHomeScreenLambda14.`lambda#14`

    @JvmField
    val `lambda#15`: @Composable RowScope.() -> Unit = ParentHomeScreenLambda15.`lambda#15`

    @JvmField
    val `lambda#16`: @Composable RowScope.() -> Unit = ParentHomeScreenLambda16.`lambda#16`

    @JvmField
    val `lambda#17`: @Composable () -> Unit = ParentHomeScreenLambda17.`lambda#17`

    @JvmField
    val `lambda#18`: @Composable RowScope.() -> Unit = ParentHomeScreenLambda18.`lambda#18`

    @JvmField
    val `lambda#19`: @Composable RowScope.() -> Unit = ParentHomeScreenLambda19.`lambda#19`

    @JvmField
    val `lambda#20`: @Composable () -> Unit = ParentHomeScreenLambda20.`lambda#20`

    @JvmField
    val `lambda#21`: @Composable () -> Unit = ParentHomeScreenLambda21.`lambda#21`

    @JvmField
    val `lambda#22`: @Composable () -> Unit = ParentHomeScreenLambda22.`lambda#22`

    @JvmField
    val `lambda#23`: @Composable () -> Unit = ParentHomeScreenLambda23.`lambda#23`
}
