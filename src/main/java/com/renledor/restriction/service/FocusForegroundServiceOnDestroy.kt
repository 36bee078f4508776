/*
 * Suspend teardown hook on the service whose empty body does nothing.
 */
package com.renledor.restriction.service

internal suspend fun FocusForegroundService.onDestroyTask() {
}
