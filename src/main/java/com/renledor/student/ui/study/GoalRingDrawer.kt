/*
 * Paints a circular goal ring: a full background circle, then a gradient arc whose length comes
 * from a State read at draw time.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Draws a full track circle, then the progress arc with a sweep gradient on top of it.
internal fun DrawScope.drawGoalRing(trackColor: Color, edgeColor: Color, midColor: Color, sweepAngle: State<Float>) {
    val strokeWidth = 16.dp
    // toPx converts 16dp with the DrawScope's density. The stroke is centred on the arc's oval, so
    // half of it extends past the drawing bounds.
    val trackStroke = Stroke(strokeWidth.toPx(), cap = StrokeCap.Round)
    drawArc(color = trackColor, startAngle = 0f, sweepAngle = 360f, useCenter = false, style = trackStroke)
    // -90° puts the arc's start at twelve o'clock, and it sweeps clockwise. Repeating edgeColor at
    // both ends of the sweep gradient hides the seam where the gradient wraps.
    drawArc(
        brush = Brush.sweepGradient(listOf(edgeColor, midColor, edgeColor)),
        startAngle = -90f,
        sweepAngle = sweepAngle.value,
        useCenter = false,
        style = Stroke(strokeWidth.toPx(), cap = StrokeCap.Round)
    )
}
