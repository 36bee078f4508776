/*
 * Picks a restriction decision for the app in the foreground. Rules run in priority order, and the
 * first one that applies decides. If none applies, the result is an allow with NOT_RESTRICTED.
 */
package com.renledor.restriction.domain.engine

import com.renledor.restriction.domain.model.Decision
import com.renledor.restriction.domain.model.RestrictionDecision
import com.renledor.restriction.domain.model.RestrictionReason
import com.renledor.restriction.domain.rules.RestrictionContext
import com.renledor.restriction.domain.rules.RestrictionRule
import java.util.UUID

class RestrictionRuleEvaluator(private val rules: List<RestrictionRule>) {
    suspend fun evaluate(context: RestrictionContext): RestrictionDecision {
        // Rules are re-sorted ascending by getPriority on every call, so lower values are checked
        // first; sortedBy is stable, so ties keep constructor order.
        val rules = this.rules.sortedBy { it.getPriority() }
        
        for (rule in rules) {
            val result = rule.evaluate(context)
            // The first applicable result wins and later rules are never evaluated; each decision
            // gets a fresh random id and the current time.
            if (result.isApplicable) {
                return RestrictionDecision(
                    decisionId = UUID.randomUUID().toString(),
                    studentId = context.studentId,
                    packageName = context.foregroundApp.packageName,
                    decision = result.decision,
                    reason = result.reason,
                    evaluatedAt = System.currentTimeMillis()
                )
            }
        }
        
        // Reached when the rule list is empty or no rule applies.
        return RestrictionDecision(
            decisionId = UUID.randomUUID().toString(),
            studentId = context.studentId,
            packageName = context.foregroundApp.packageName,
            decision = Decision.ALLOW,
            reason = RestrictionReason.NOT_RESTRICTED,
            evaluatedAt = System.currentTimeMillis()
        )
    }
}
