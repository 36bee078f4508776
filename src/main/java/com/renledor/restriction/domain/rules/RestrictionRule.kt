package com.renledor.restriction.domain.rules

/**
 * Each rule implements this interface.
 * <p>
 * Each rule returns a [RuleResult] indicating whether it applies and what decision it makes.
 * </p>
 */
interface RestrictionRule {
    /**
     * The priority of this rule.
     */
    fun getPriority(): Int

    /**
     * Evaluates this rule against the given context.
     *
     * @param context The [RestrictionContext] snapshot for this evaluation.
     * @return A [RuleResult] indicating whether the rule applies and the decision it makes.
     *         Return `RuleResult.notApplicable` if this rule does not apply to the context.
     */
    fun evaluate(context: RestrictionContext): RuleResult
}
