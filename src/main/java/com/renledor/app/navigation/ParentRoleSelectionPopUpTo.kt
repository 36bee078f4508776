/*
 * Makes the pop inclusive, so the popUpTo target entry is removed as well.
 */
package com.renledor.app.navigation

import androidx.navigation.PopUpToBuilder

internal object ParentRoleSelectionPopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
