/*
 * Bundles the first step's four text values with their change callbacks and, when invoked in
 * composition, renders Step1BasicInfo from them.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.Composable

class Step1BasicInfoContent(
    private val name: String,
    private val onNameChange: (String) -> Unit,
    private val age: String,
    private val onAgeChange: (String) -> Unit,
    private val grade: String,
    private val onGradeChange: (String) -> Unit,
    private val school: String,
    private val onSchoolChange: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        // The names change on the way in: name becomes fullName and grade becomes selectedClass.
        // Every value and callback passes through untouched, with no checking of age here.
        Step1BasicInfo(
            fullName = name,
            onFullNameChange = onNameChange,
            age = age,
            onAgeChange = onAgeChange,
            selectedClass = grade,
            onClassChange = onGradeChange,
            school = school,
            onSchoolChange = onSchoolChange
        )
    }
}
