/*
 * Opens a list dialog of the register activity's profile attributes when its view is clicked.
 */
package com.veldano.apponsor.client.lib;

import android.view.View;

import com.veldano.apponsor.client.lib.adapter.AttributesAdapter;
import com.veldano.apponsor.client.lib.util.ApponsorUtil;

final class AttributesClickListener implements View.OnClickListener {
    private RegisterActivity activity;
    
    AttributesClickListener(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The adapter is built anew on each click and reads profileAttributes at that moment, so
        // the dialog shows the field's current value.
        AttributesAdapter adapter = new AttributesAdapter(this.activity, this.activity.profileAttributes);
        
        ApponsorUtil.showListDialog(this.activity, R.string.apponsor_dialog_profile_attributes_list, adapter);
    }
}
