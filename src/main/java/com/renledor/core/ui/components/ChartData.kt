/*
 * Holds one chart entry: a label, a value and optional text.
 */
package com.renledor.core.ui.components

data class ChartData(val label: String, val value: Float, val customText: String? = null)
