/*
 * Keeps the title, value, label, color and modifier of a dashboard metric card and draws that card
 * with them whenever it is invoked as a composable lambda.
 */
package com.renledor.student.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class DashboardMetricCardContent(
    private val title: String,
    private val value: String,
    private val label: String,
    private val color: Long,
    private val modifier: Modifier,
) : @Composable() (() -> Unit) {
    @Composable
    override fun invoke() = DashboardMetricCard(title, value, label, color, modifier)
}
