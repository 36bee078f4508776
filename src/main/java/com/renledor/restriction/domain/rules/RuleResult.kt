/*
 * Carries one rule's verdict: whether it applied, its decision and reason, and the rule's
 * identifier and priority.
 */
package com.renledor.restriction.domain.rules

import com.renledor.restriction.domain.model.Decision
import com.renledor.restriction.domain.model.RestrictionReason

/**
 * Result returned by a [RestrictionRule] after evaluation.
 */
data class RuleResult(
    val isApplicable: Boolean,
    val decision: Decision,
    val reason: RestrictionReason,
    val ruleIdentifier: String,
    val priority: Int
) {
    companion object {
        /**
         * Not-applicable results still carry ALLOW and NOT_RESTRICTED. Only isApplicable separates
         * them from a rule that actively allows.
         */
        fun notApplicable(priority: Int, ruleIdentifier: String) = RuleResult(
            isApplicable = false,
            decision = Decision.ALLOW,
            reason = RestrictionReason.NOT_RESTRICTED,
            ruleIdentifier = ruleIdentifier,
            priority = priority
        )
    }
}
