/*
 * A shared no-argument function object whose call does nothing at all.
 */
package com.renledor.parent.ui.home

private object NoOpLambda : Function0<Unit> {
    override fun invoke() = Unit
}
