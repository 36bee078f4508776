/*
 * A singleton function value that does nothing when invoked.
 */
package com.renledor.student.ui.settings

private object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
