/*
 * Wraps the parent home screen in PremiumBackground and passes all sixteen parameters through
 * unchanged to ParentHomeScreenContent. It keeps no state of its own. The caller owns every
 * MutableState, so any writes made further down, such as a new selected child index or a dialog
 * flag, change the caller's state and recompose from there.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback

import com.renledor.core.ui.components.PremiumBackground
import com.renledor.database.entity.QuickPassRequestEntity
import com.renledor.network.data.ProfileDto

@Composable
internal fun ParentHomeScreenBody(
    paddingValues: PaddingValues,
    children: List<ProfileDto>,
    horizontalPadding: Float,
    viewModel: ParentHomeViewModel,
    hapticFeedback: HapticFeedback,
    onLogout: () -> Unit,
    chartData: State<ParentHomeState>,
    selectedChildIndex: MutableState<Int>,
    activeQuizProgress: State<List<QuickPassRequestEntity>>,
    onChildClick: (ProfileDto) -> Unit,
    rewardTitle: MutableState<Boolean>,
    rewardDescription: MutableState<Boolean>,
    onNavigate: (ProfileDto) -> Unit,
    showRewardDialog: MutableState<Boolean>,
    activeDeviceState: State<Boolean>,
    showLinkDialog: MutableState<Boolean>
) {
    // ParentHomeScreenContent(...) returns a function, which is called at once with this. That is
    // the receiver of the PremiumBackground lambda, so the content is built inside the
    // background's scope.
    PremiumBackground { ParentHomeScreenContent(paddingValues, children, horizontalPadding, viewModel, hapticFeedback, onLogout, chartData, selectedChildIndex, activeQuizProgress, onChildClick, rewardTitle, rewardDescription, onNavigate, showRewardDialog, activeDeviceState, showLinkDialog)(this) }
}
