/*
 * Writes the current alpha and a uniform scale onto a graphics layer, reading both State values
 * each time it is invoked.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Dedicated graphics-layer writer for the entrance animation.
 */
internal class ActiveStudyGraphicsLayer(
    private val alphaState: State<Float>,
    private val scaleState: State<Float>,
) : (GraphicsLayerScope) -> Unit {
    /**
     * The states are read here rather than when the object is built, so each call uses their
     * latest values.
     */
    override fun invoke(layerScope: GraphicsLayerScope) {
        layerScope.alpha = alphaState.value
        // One value drives both axes, so the content keeps its proportions while scaling.
        layerScope.scaleX = scaleState.value
        layerScope.scaleY = scaleState.value
    }
}
