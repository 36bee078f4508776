package com.renledor.core.ui.components

/**
 * Kind of message the DynamicIsland shows; each one has its own icon and colour.
 */
enum class DynamicIslandType {
    INFO,
    SUCCESS,
    WARNING
}
