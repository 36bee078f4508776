/*
 * Declares no members; it is only the element type of the coordinator's activeListeners list.
 */
package com.renledor.restriction.detector

interface ForegroundAppDetector
