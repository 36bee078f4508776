/*
 * Binds one stream string to the selection callback, so a click reports that stream.
 */
package com.renledor.student.ui.onboarding

class StepStreamOptionClick(
    private val onStreamSelected: (String) -> Unit,
    private val stream: String
) : () -> Unit {

    override fun invoke() {
        onStreamSelected(stream)
    }
}
