package com.renledor.student.ui.fairness

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import kotlin.jvm.internal.Lambda

internal class FairnessTitleLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The text is emitted unless changed masked with 11 equals 2 and composer.s() returns
        // true; only then is composer.x() called instead.
        if ((changed and 11) != 2 || !composer.s()) {
            // Style and colour are read from the theme on each run rather than stored.
            val style: TextStyle = MaterialTheme.b(composer).g
            TextKt.b(
                "Fairness Center",
                null,
                MaterialTheme.a(composer).o,
                0L,
                null,
                FontWeight.G,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                196614,
                0,
                65498
            )
        } else {
            composer.x()
        }
    }

    companion object {
        val INSTANCE = FairnessTitleLambda()
    }
}
