package com.renledor.student.ui.fairness

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.icons.outlined.SendKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt

import kotlin.jvm.internal.Lambda

internal class FairnessRequestButtonLambda : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The check runs the other way here: mask 0x51, value 16. The body is skipped only when
        // that matches and composer.s() returns true.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.x()
        } else {
            // The icon has no content description, so the text beside it is the button's label.
            IconKt.b(SendKt.a(), null, null, Color.f, composer, 3120, 4)
            SpacerKt.a(SizeKt.u(Modifier.Companion.b, 8f), composer)
            // The size is fixed at 16 and no text style is passed, so the theme's typography does
            // not apply here.
            TextKt.b("Request a Change", null, 0L, TextUnitKt.b(16), null, FontWeight.G, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 199686, 0, 131030)
        }
    }

    companion object {
        val INSTANCE = FairnessRequestButtonLambda()
    }
}
