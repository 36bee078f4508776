package com.renledor.student.ui.fairness

import androidx.compose.material.icons.automirrored.outlined.ArrowBackKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer

import kotlin.jvm.internal.Lambda

internal class FairnessBackIconLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // This uses the same check as the title: mask 11, value 2, plus composer.s().
        if ((changed and 11) != 2 || !composer.s()) {
            // "Back" is the only label this icon has, so it must stay non-null.
            IconKt.b(
                ArrowBackKt.a(),
                "Back",
                null,
                MaterialTheme.a(composer).o,
                composer,
                48,
                4
            )
        } else {
            composer.x()
        }
    }

    companion object {
        val INSTANCE = FairnessBackIconLambda()
    }
}
