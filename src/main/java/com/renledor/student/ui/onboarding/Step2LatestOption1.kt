/*
 * Callback that, when invoked, reports the fixed version key "latest".
 */
package com.renledor.student.ui.onboarding

class Step2LatestOption1(
    private val onVersionSelected: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        onVersionSelected("latest")
    }
}
