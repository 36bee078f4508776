/*
 * Click listener that carries a service, a string payload and an action code, and passes each
 * click, with the clicked view and the payload, to one of four static handlers on
 * FocusForegroundService.
 */
package com.renledor.restriction.service;

import android.view.View;

public final class ServiceClickListener implements View.OnClickListener {
    public final int actionId;
    public final FocusForegroundService service;
    public final String payload;

    public ServiceClickListener(FocusForegroundService service, String payload, int actionId) {
        this.actionId = actionId;
        this.service = service;
        this.payload = payload;
    }

    // Dispatches to the service handler selected by actionId.
    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 map to explicit cases; any other value, including negative ones, goes
        // to onForceHomeClicked.
        switch (this.actionId) {
            case 0:
                FocusForegroundService.onOpenGateClicked(this.service, this.payload, view);
                break;
            case 1:
                FocusForegroundService.onPassGateClicked(this.service, this.payload, view);
                break;
            case 2:
                FocusForegroundService.onChallengeClicked(this.service, this.payload, view);
                break;
            default:
                FocusForegroundService.onForceHomeClicked(this.service, this.payload, view);
                break;
        }
    }
}
