/*
 * Holds the island's visibility, message text and type.
 */
package com.renledor.core.ui.components

data class DynamicIslandState(
    val isVisible: Boolean,
    val message: String,
    val type: DynamicIslandType
)
