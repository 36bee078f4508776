/*
 * Hard-blocks a restricted app while study hours are active. Every other case gets a
 * not-applicable result tagged STUDY_SCHEDULE with priority 1.
 */
package com.renledor.restriction.domain.rules

import com.renledor.restriction.domain.model.Decision
import com.renledor.restriction.domain.model.RestrictionReason

/**
 * If a study schedule is active and this app is restricted, block it.
 * Priority 1: [RuleResult.decision] = [Decision.BLOCK_HARD]
 */
class StudyScheduleRule : RestrictionRule {

    override fun getPriority(): Int = 1

    override fun evaluate(context: RestrictionContext): RuleResult {
        // Unrestricted apps are never blocked here, even during study hours.
        if (!context.isAppRestricted) {
            return RuleResult.notApplicable(getPriority(), "STUDY_SCHEDULE")
        }

        // Study hours alone decide the block; unlock sessions and daily limits are not consulted.
        if (context.isDuringStudyHours) {
            return RuleResult(
                isApplicable = true,
                decision = Decision.BLOCK_HARD,
                reason = RestrictionReason.ACTIVE_STUDY_SCHEDULE,
                ruleIdentifier = "STUDY_SCHEDULE",
                priority = getPriority()
            )
        }

        return RuleResult.notApplicable(getPriority(), "STUDY_SCHEDULE")
    }
}
