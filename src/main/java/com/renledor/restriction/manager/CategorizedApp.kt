/*
 * One installed app's label, assigned category and current restriction flag.
 */
package com.renledor.restriction.manager

data class CategorizedApp(
    val packageName: String,
    val appName: String,
    val category: AppCategory,
    val isRestricted: Boolean
)
