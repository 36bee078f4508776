package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback

import com.renledor.core.ui.components.PremiumBackground
import com.renledor.network.data.ProfileDto
import com.renledor.network.data.WellbeingDto
import com.renledor.network.data.notifications.QuizProgressPayload

@Composable
internal fun ParentHomeScreenBody(
    paddingValues: PaddingValues,
    children: List<ProfileDto>,
    horizontalPadding: Float,
    viewModel: ParentHomeViewModel,
    hapticFeedback: HapticFeedback,
    onLogout: () -> Unit,
    chartData: State<List<DailyUsage>>,
    selectedChildIndex: MutableState<Int>,
    activeQuizProgress: State<QuizProgressPayload?>,
    onChildClick: (ProfileDto) -> Unit,
    rewardTitle: MutableState<String>,
    rewardDescription: MutableState<String>,
    onNavigate: (String) -> Unit,
    showRewardDialog: MutableState<Boolean>,
    activeDeviceState: State<WellbeingDto?>,
    showLinkDialog: MutableState<Boolean>
) {
    // Arguments are positional and must follow ParentHomeScreenContent's parameter order. Both
    // string states and both dialog flags share a type, so a swap would still compile.
    PremiumBackground { ParentHomeScreenContent(paddingValues, children, horizontalPadding, viewModel, hapticFeedback, onLogout, chartData, selectedChildIndex, activeQuizProgress, onChildClick, rewardTitle, rewardDescription, onNavigate, showRewardDialog, activeDeviceState, showLinkDialog) }
}
