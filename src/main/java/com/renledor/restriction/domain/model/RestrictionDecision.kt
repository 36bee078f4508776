/*
 * Records one evaluation result for a student and package; ruleVersion defaults to 1,
 * unlockSessionId to null.
 */
package com.renledor.restriction.domain.model

data class RestrictionDecision(
    val decisionId: String,
    val studentId: String,
    val packageName: String,
    val decision: Decision,
    val reason: RestrictionReason,
    val evaluatedAt: Long,
    val ruleVersion: Long = 1,
    val unlockSessionId: String? = null
)
