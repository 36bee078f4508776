package com.renledor.restriction.ui

/**
 * Returns a fixed offset of -60, whatever the input.
 */
private object NegativeSixtyOffset: (Int) -> Int {
    /**
     * The input is ignored, so every call yields -60.
     */
    override fun invoke(it: Int): Int = -60
}
