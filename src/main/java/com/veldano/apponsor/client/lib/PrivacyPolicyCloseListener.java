/*
 * Click handler that closes the privacy policy activity by finishing it, without looking at which
 * view was clicked.
 */
package com.veldano.apponsor.client.lib;

import android.view.View;

final class PrivacyPolicyCloseListener implements View.OnClickListener {
    private PrivacyPolicyActivity activity;
    
    PrivacyPolicyCloseListener(PrivacyPolicyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
