/*
 * Ties the register screen's submit button to a check box: the button is enabled exactly while the
 * box is checked.
 */
package com.veldano.apponsor.client.lib;

import android.widget.CompoundButton;

final class RegisterCheckListener implements CompoundButton.OnCheckedChangeListener {
    private RegisterActivity activity;
    
    RegisterCheckListener(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking disables the button again, so a later uncheck undoes an earlier check.
        if (isChecked) {
            this.activity.submitButton.setEnabled(true);
        }
        else {
            this.activity.submitButton.setEnabled(false);
        }
        
    }
}
