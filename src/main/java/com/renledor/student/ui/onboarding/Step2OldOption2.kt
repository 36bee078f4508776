/*
 * Invoking it forwards the fixed string "old" to onVersionSelected.
 */
package com.renledor.student.ui.onboarding

class Step2OldOption2(
    private val onVersionSelected: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        onVersionSelected("old")
    }
}
