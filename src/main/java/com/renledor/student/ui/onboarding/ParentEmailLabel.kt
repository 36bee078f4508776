package com.renledor.student.ui.onboarding

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Field label for the parent's email; the arity 2 given below matches Function2.
 */
internal class ParentEmailLabel(i: Int) : Lambda<Unit>(i), Function2<Composer, Int, Unit> {
    /**
     * With mask 0xB, intValue 2 may skip, while 3 or 10 always emit the text.
     */
    override fun invoke(composer: Composer, intValue: Int): Unit {
        // Skip to the group end when nothing changed and the composer is skipping
        if ((intValue and 0xB) == 2 && composer.s()) {
            composer.x()
        } else {
            TextKt.b("Parent's Registered Email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131070)
        }
        return Unit
    }

    companion object {
        /**
         * One shared instance, wrapped once by the singleton holder.
         */
        val instance = ParentEmailLabel(2)
    }
}
