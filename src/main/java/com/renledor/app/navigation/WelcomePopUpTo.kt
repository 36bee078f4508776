package com.renledor.app.navigation

import androidx.navigation.PopUpToBuilder

/**
 * Makes the pop inclusive, so the welcome entry itself is removed too.
 */
internal object WelcomePopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
