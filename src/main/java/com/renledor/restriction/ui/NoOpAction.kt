/*
 * Supplies a function object whose invocation does nothing and returns Unit.
 */
package com.renledor.restriction.ui

/**
 * No-op action.
 */
private object NoOpAction: () -> Unit {
    override fun invoke() { }
}
