/*
 * Holds one immutable snapshot of the parent home screen: the loading flag, linked children,
 * messages, chart points, quiz progress and device wellbeing data.
 */
package com.renledor.parent.ui.home

import com.renledor.core.ui.components.ChartData
import com.renledor.network.data.ProfileDto
import com.renledor.network.data.WellbeingDto
import com.renledor.network.data.notifications.QuizProgressPayload

/**
 * Only isLoading has no default, so every construction must set it; a null error or
 * linkSuccessMessage means nothing to show.
 */
data class ParentHomeState(
    val isLoading: Boolean,
    val linkedChildren: List<ProfileDto> = emptyList(),
    val error: String? = null,
    val linkSuccessMessage: String? = null,
    val chartData: List<ChartData> = emptyList(),
    val activeQuizProgress: QuizProgressPayload? = null,
    val activeDeviceState: WellbeingDto? = null
)
