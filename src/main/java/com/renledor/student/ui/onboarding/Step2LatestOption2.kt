/*
 * No-argument click handler that forwards "latest" to the version callback.
 */
package com.renledor.student.ui.onboarding

class Step2LatestOption2(
    private val onVersionSelected: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        onVersionSelected("latest")
    }
}
