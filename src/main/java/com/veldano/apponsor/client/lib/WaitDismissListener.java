package com.veldano.apponsor.client.lib;

import android.view.View;

final class WaitDismissListener implements View.OnClickListener {
    private WaitActivity activity;
    
    WaitDismissListener(WaitActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Dismiss does the same as cancel and opens the website.
        this.activity.openWebsite();
    }
}
