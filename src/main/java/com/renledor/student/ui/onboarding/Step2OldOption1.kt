/*
 * Click handler that always reports the version key "old".
 */
package com.renledor.student.ui.onboarding

class Step2OldOption1(
    private val onVersionSelected: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        onVersionSelected("old")
    }
}
