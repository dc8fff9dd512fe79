/*
 * Submit handler that stores the approve box's state on the register intent and finishes the
 * register activity.
 */
package com.veldano.apponsor.client.lib;

import android.view.View;

final class RegisterSubmitListener implements View.OnClickListener {
    private RegisterActivity activity;
    
    RegisterSubmitListener(RegisterActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Uses the same extra key as the decline handler, which writes false.
        this.activity.registerIntent.putExtra("com.veldano.apponsor.registeractivity.extra.register.button.result", this.activity.approveCheckBox.isChecked());
        
        this.activity.finish();
    }
}
