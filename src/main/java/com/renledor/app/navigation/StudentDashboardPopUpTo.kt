/*
 * Keeps the popUpTo target entry; only the entries above it are popped.
 */
package com.renledor.app.navigation

import androidx.navigation.PopUpToBuilder

internal object StudentDashboardPopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }
}
