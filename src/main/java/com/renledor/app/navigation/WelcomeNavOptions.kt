/*
 * Navigation options that pop up to welcome, inclusively through WelcomePopUpTo, before the
 * dashboard is pushed.
 */
package com.renledor.app.navigation

import androidx.navigation.NavOptionsBuilder

internal object WelcomeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("welcome", WelcomePopUpTo)
    }
}
