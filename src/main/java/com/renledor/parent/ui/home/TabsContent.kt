package com.renledor.parent.ui.home

import androidx.compose.material3.TabKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.renledor.network.data.ProfileDto

/**
 * Tab row content: one tab per linked child profile.
 */
internal class TabsContent(
    private val tabs: List<ProfileDto>,
    private val selectedTabState: MutableState<Int>,
    private val hapticFeedback: HapticFeedback
) : Function2<Composer, Int, Unit> {
    /**
     * Selection is tracked by list position, not by profile. If tabs shrinks so that
     * selectedTabState.value is past the end, no index compares equal and no tab shows as
     * selected.
     */
    override fun invoke(composerInternal: Composer, changed: Int) {
        val composer = composerInternal
        val compChanged = changed
        if ((compChanged and 11) == 2 && composer.s()) {
            composer.x()
        } else {
            tabs.forEachIndexed { index, linked ->
                // Falls back to the part of the e-mail before '@' when no first name is set
                val label = if (linked.getFirstName().isNotBlank()) {
                    linked.getFirstName()
                } else {
                    linked.getEmail().substringBefore("@")
                }

                TabKt.b(
                    24576, 492, 0L, 0L, null, composer, null,
                    TabSelectAction(hapticFeedback, index, selectedTabState),
                    ComposableLambdaKt.b(composer, 37494361, TabLabelContent(index, label, selectedTabState)),
                    null, selectedTabState.value == index, false
                )
            }
        }
    }
}
