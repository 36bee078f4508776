package com.renledor.restriction.domain.rules

import com.renledor.restriction.domain.model.Decision
import com.renledor.restriction.domain.model.RestrictionReason

/**
 * When a global unblock override is active, the app is allowed.
 * Priority 0.
 */
class GlobalUnblockRule : RestrictionRule {
    override fun getPriority(): Int = 0

    override fun evaluate(context: RestrictionContext): RuleResult {
        // This rule only applies to restricted apps while a global unblock override is active.
        if (!context.isAppRestricted) {
            // An unrestricted app gets notApplicable even while the override is on.
            return RuleResult.notApplicable(getPriority(), "GLOBAL_UNBLOCK")
        }
        if (context.isGlobalUnblockActive) {
            // The reason is NOT_RESTRICTED, the same value notApplicable carries, so isApplicable
            // is what tells an override apart from no result.
            return RuleResult(
                isApplicable = true,
                decision = Decision.ALLOW,
                reason = RestrictionReason.NOT_RESTRICTED, // No specific reason -- global override
                ruleIdentifier = "GLOBAL_UNBLOCK",
                priority = getPriority()
            )
        }
        return RuleResult.notApplicable(getPriority(), "GLOBAL_UNBLOCK")
    }
}
