/*
 * Decline handler for the register screen: records a false result on the activity's register
 * intent, then finishes the activity.
 */
package com.veldano.apponsor.client.lib;

import android.view.View;

final class RegisterDeclineListener implements View.OnClickListener {
    private RegisterActivity activity;
    
    RegisterDeclineListener(RegisterActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Set before finish; the submit handler writes the same key.
        this.activity.registerIntent.putExtra("com.veldano.apponsor.registeractivity.extra.register.button.result", false);
        
        this.activity.finish();
    }
}
