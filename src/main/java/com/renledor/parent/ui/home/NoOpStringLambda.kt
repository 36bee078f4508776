/*
 * Stateless singleton that accepts a string and discards it; callers get Unit.
 */
package com.renledor.parent.ui.home

private object NoOpStringLambda : Function1<String, Unit> {
    override fun invoke(p1: String) = Unit
}
