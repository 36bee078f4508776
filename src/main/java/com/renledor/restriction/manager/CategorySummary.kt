/*
 * Per-category totals and sorted app list returned by the categorizer.
 */
package com.renledor.restriction.manager

data class CategorySummary(
    val category: AppCategory,
    val totalApps: Int,
    val restrictedAppsCount: Int,
    val isFullyRestricted: Boolean,
    val apps: List<CategorizedApp>
)
