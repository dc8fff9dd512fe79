package com.veldano.apponsor.client.lib;

import android.view.View;

final class WaitCancelListener implements View.OnClickListener {
    private WaitActivity activity;
    
    WaitCancelListener(WaitActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Cancel opens the website instead of closing the wait screen.
        this.activity.openWebsite();
    }
}
