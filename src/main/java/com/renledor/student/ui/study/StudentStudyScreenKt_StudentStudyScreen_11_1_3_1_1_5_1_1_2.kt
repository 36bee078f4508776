package com.renledor.student.ui.study

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * Label for one question-count option, for example count 10 shows "10 Qs". Selection changes both
 * colour and font weight.
 */
internal class StudentStudyScreenKt_StudentStudyScreen_11_1_3_1_1_5_1_1_2(
    private val count: Int,
    private val selected: Boolean
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Redraws only when the captured count or selection may differ.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(
                "" + count + " Qs", PaddingKt.h(Modifier.Companion.b, 0.0f, 10f, 1),
                if (selected) Color.b else Color.f,
                0L, null, if (selected) FontWeight.H
                else FontWeight.E, null, 0L,
                null, TextAlign(3), 0L, 0, false, 0, 0, null,
                MaterialTheme.b(composer).n, composer, 48, 0, 64984
            )
        }
    }
}
