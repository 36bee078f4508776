/*
 * Requires a challenge for every restricted app, checking nothing else; unrestricted apps get a
 * not-applicable result. Both results carry the CHALLENGE_REQUIRED identifier and priority 99.
 */
package com.renledor.restriction.domain.rules

import com.renledor.restriction.domain.model.Decision
import com.renledor.restriction.domain.model.RestrictionReason

class ChallengeRule : RestrictionRule {
    override fun getPriority(): Int = 99
    override fun evaluate(context: RestrictionContext): RuleResult {
        if (!context.isAppRestricted) return RuleResult.notApplicable(getPriority(), "CHALLENGE_REQUIRED")
        return RuleResult(true, Decision.REQUIRE_CHALLENGE, RestrictionReason.CHALLENGE_REQUIRED, "CHALLENGE_REQUIRED", getPriority())
    }
}
