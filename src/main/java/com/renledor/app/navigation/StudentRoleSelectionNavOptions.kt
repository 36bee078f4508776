/*
 * Navigation options that pop up to role_selection before the new destination is pushed.
 * StudentRoleSelectionPopUpTo makes this pop inclusive.
 */
package com.renledor.app.navigation

import androidx.navigation.NavOptionsBuilder

internal object StudentRoleSelectionNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("role_selection", StudentRoleSelectionPopUpTo)
    }
}
