/*
 * Material 3 shape scale: small and medium corners round by 12 dp, large and extraLarge by 32 dp,
 * and extraSmall keeps its default.
 */
@file:JvmName("ShapeKt")

package com.renledor.core.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(12.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(32.dp),
    extraLarge = RoundedCornerShape(32.dp)
)
