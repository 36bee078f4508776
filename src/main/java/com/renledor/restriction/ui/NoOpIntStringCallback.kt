package com.renledor.restriction.ui

/**
 * No-op callback taking an Int and a String.
 */
private object NoOpIntStringCallback: (Int, String) -> Unit {
    /**
     * Both arguments are ignored, so calling this has no effect.
     */
    override fun invoke(first: Int, second: String) {}
}
