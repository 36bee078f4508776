package com.renledor.parent.ui.home

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

/**
 * Label of a single child tab. The selected tab gets the heavier weight and the primary color.
 */
internal class TabLabelContent(
    private val tabIndex: Int,
    private val tabLabel: String,
    private val selectedTabState: MutableState<Int>
) : Function2<Composer, Int, Unit> {
    /**
     * Weight and color both come from comparing selectedTabState.value with tabIndex. The label
     * restyles when the shared selection moves, without a new TabLabelContent being built.
     */
    override fun invoke(composerInternal: Composer, changed: Int) {
        val composer = composerInternal
        val compChanged = changed
        if ((compChanged and 11) == 2 && composer.s()) {
            composer.x()
        } else {
            val fontWeight = if (selectedTabState.value == tabIndex) FontWeight.G else FontWeight.D
            val color: Long
            if (selectedTabState.value == tabIndex) {
                // Each branch passes its own constant to composer.e, and both branches share the
                // single composer.H after the if. Any added branch needs a distinct constant and
                // no H of its own.
                composer.e(-1569121219)
                color = MaterialTheme.a(composer).a
            } else {
                composer.e(-1569121180)
                color = MaterialTheme.a(composer).s
            }
            composer.H()
            TextKt.b(
                tabLabel, null, color, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131034
            )
        }
    }
}
