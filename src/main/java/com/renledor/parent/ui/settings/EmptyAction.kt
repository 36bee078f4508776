/*
 * Click handler that does nothing when invoked, for controls that require a callback.
 */
package com.renledor.parent.ui.settings

object EmptyAction : Function0<Unit> {
    public override fun invoke() {
                }
}
