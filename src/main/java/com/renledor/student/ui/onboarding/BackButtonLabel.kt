package com.renledor.student.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Row content for the back button; it also receives a RowScope, so it is built with arity 3, not
 * 2.
 */
internal class BackButtonLabel(i: Int) : Lambda<Unit>(i), Function3<RowScope, Composer, Int, Unit> {
    /**
     * With mask 0x51, intValue 16 may skip, while 17 or 80 always emit the text.
     */
    override fun invoke(scope: RowScope, composer: Composer, intValue: Int): Unit {
        // Skip to the group end when nothing changed and the composer is skipping
        if ((intValue and 0x51) == 16 && composer.s()) {
            composer.x()
        } else {
            TextKt.b("Back", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                6, 0, 131070)
        }
        return Unit
    }

    companion object {
        /**
         * One shared instance, wrapped once by the singleton holder below.
         */
        val instance = BackButtonLabel(3)
    }
}
