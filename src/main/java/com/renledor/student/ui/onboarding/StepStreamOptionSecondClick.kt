/*
 * Holds a fixed stream and forwards it to onStreamSelected on every call.
 */
package com.renledor.student.ui.onboarding

class StepStreamOptionSecondClick(
    private val onStreamSelected: (String) -> Unit,
    private val stream: String
) : () -> Unit {

    override fun invoke() {
        onStreamSelected(stream)
    }
}
