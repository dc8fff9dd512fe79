/*
 * Click handler for a wait screen view that forwards any click to the activity's openWebsite,
 * ignoring which view was clicked.
 */
package com.veldano.apponsor.client.lib;

import android.view.View;

final class WaitHomeClickListener implements View.OnClickListener {
    private WaitActivity activity;
    
    WaitHomeClickListener(WaitActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The home link opens the website.
        this.activity.openWebsite();
    }
}
