/*
 * Reads the first student class setting and maps null to an empty string.
 */
package com.renledor.restriction.gate

import kotlinx.coroutines.flow.first

private suspend fun RestrictionGateViewModel.loadStudentClassStr(): String = settingsManager.studentClass.first() ?: ""
