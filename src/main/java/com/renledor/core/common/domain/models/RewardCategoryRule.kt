/*
 * Sets, for each category, a per-redeem minute cap and a credit cost per block.
 */
package com.renledor.core.common.domain.models

data class RewardCategoryRule(
    val category: String,
    val maxMinutesPerRedeem: Int,
    val creditsRequiredPerBlock: Int
)
