/*
 * Stateless callback object that accepts a string and discards it.
 */
package com.renledor.student.ui.navigation

internal object StudentDashboardIgnoreString : (String) -> Unit {
    override fun invoke(it: String) {}
}
