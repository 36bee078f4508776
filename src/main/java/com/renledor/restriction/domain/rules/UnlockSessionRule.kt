/*
 * Allows a restricted app whenever it has an active unlock session, citing VALID_UNLOCK_SESSION.
 * Unrestricted apps, and apps without a session, get a not-applicable result.
 */
package com.renledor.restriction.domain.rules

import com.renledor.restriction.domain.model.Decision
import com.renledor.restriction.domain.model.RestrictionReason

/**
 * If this app is restricted and there is an active unlock session, allow the app.
 * Priority 2: [RuleResult.decision] = [Decision.ALLOW]
 */
class UnlockSessionRule : RestrictionRule {

    override fun getPriority(): Int = 2

    override fun evaluate(context: RestrictionContext): RuleResult {
        // An unrestricted app yields not-applicable rather than ALLOW.
        if (!context.isAppRestricted) {
            return RuleResult.notApplicable(getPriority(), "UNLOCK_SESSION")
        }

        // Study hours are not checked here, so this ALLOW can coexist with the study schedule's
        // hard block.
        if (context.hasActiveUnlockSession) {
            return RuleResult(
                isApplicable = true,
                decision = Decision.ALLOW,
                reason = RestrictionReason.VALID_UNLOCK_SESSION,
                ruleIdentifier = "UNLOCK_SESSION",
                priority = getPriority()
            )
        }

        return RuleResult.notApplicable(getPriority(), "UNLOCK_SESSION")
    }
}
