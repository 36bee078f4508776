/*
 * Runnable that holds a service, a string payload and an action code, and when run calls one of
 * two static methods on FocusForegroundService with that payload.
 */
package com.renledor.restriction.service;

public final class ServiceTaskRunnable implements Runnable {
    public final int actionId;
    public final FocusForegroundService service;
    public final String payload;

    public ServiceTaskRunnable(FocusForegroundService service, String payload, int actionId) {
        this.actionId = actionId;
        this.service = service;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Only code 0 shows the unlock toast; every other value posts the instant block overlay.
        switch (this.actionId) {
            case 0:
                FocusForegroundService.showUnlockToast(this.service, this.payload);
                break;
            default:
                FocusForegroundService.postInstantBlockOverlay(this.service, this.payload);
                break;
        }
    }
}
