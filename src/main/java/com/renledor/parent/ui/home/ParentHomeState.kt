package com.renledor.parent.ui.home

import com.renledor.network.data.ProfileDto
import com.renledor.network.data.WellbeingDto
import com.renledor.network.data.notifications.QuizProgressPayload

/**
 * A data class, so equality and copy() cover every field listed here.
 */
data class ParentHomeState(
    val isLoading: Boolean,
    val linkedChildren: List<ProfileDto>,
    val error: String?,
    val linkSuccessMessage: String?,
    val chartData: List<DailyUsage>,
    val activeQuizProgress: QuizProgressPayload?,
    val activeDeviceState: WellbeingDto?
)
