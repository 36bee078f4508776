/*
 * Implementers provide reset(), which takes no arguments and returns nothing.
 */
package com.renledor.restriction.detector

interface ForegroundDetectorReset {
    fun reset()
}
