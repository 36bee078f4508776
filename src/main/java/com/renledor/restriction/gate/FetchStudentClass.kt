/*
 * Takes the first student class emitted; a null value passes through, and failures also give null.
 */
package com.renledor.restriction.gate

import kotlinx.coroutines.flow.first

internal suspend fun RestrictionGateViewModel.fetchStudentClass(): String? {
    return try { settingsManager.studentClass.first() as String? } catch (e: Exception) { null }
}
