/*
 * Parameterless callback object whose invoke does nothing; one shared stateless instance.
 */
package com.renledor.student.ui.navigation

internal object StudentDashboardNoOpAction2 : () -> Unit {
    override fun invoke() {}
}
