/*
 * Carries one reward's id, title, credit cost and redeemed flag as immutable data.
 */
package com.renledor.student.ui.home

data class RewardDto(
    val id: String,
    val title: String,
    val costCredits: Int,
    val isRedeemed: Boolean
)
