/*
 * Logo click handler for the wait screen; it behaves the same as the home link handler, forwarding
 * to openWebsite.
 */
package com.veldano.apponsor.client.lib;

import android.view.View;

final class WaitLogoClickListener implements View.OnClickListener {
    private WaitActivity activity;
    
    WaitLogoClickListener(WaitActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The logo opens the website.
        this.activity.openWebsite();
    }
}
