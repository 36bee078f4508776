package com.renledor.core.common.domain.models

/**
 * Represents the structured Family Agreement contract.
 * Contains daily restrictions, time schedules, sleep hours, and permitted distraction categories/time rules.
 */
data class FamilyAgreement(
    val id: String = "default_agreement",
    val dailyEntertainmentMaxMinutes: Int = 90,
    val studySchedules: List<StudyScheduleBlock> = listOf(
        StudyScheduleBlock("16:00", "17:00", "Afternoon Study"),
        StudyScheduleBlock("17:30", "18:30", "Evening Study")
    ),
    /** Guided breaks (e.g., an evening snack break). */
    val breakWindows: List<BreakWindow> = listOf(
        BreakWindow("17:00", "17:30", "Evening Snack & Break", isMeal = true)
    ),
    /** Nightly lights-out boundary (HH:mm); the defaults 22:00 -> 06:30 span overnight. */
    val sleepCurfewStart: String = "22:00",
    val sleepCurfewEnd: String = "06:30",
    val restrictedApps: List<String> = listOf("com.instagram.android", "com.snapchat.android", "com.google.android.youtube"),
    val eligibleRewardCategories: List<RewardCategoryRule> = listOf(
        RewardCategoryRule("Gaming", 30, 40),
        RewardCategoryRule("Entertainment", 45, 50),
        RewardCategoryRule("Social", 20, 30)
    ),
    val studentAccepted: Boolean = false,
    val lastUpdatedTimestamp: Long = System.currentTimeMillis()
)
