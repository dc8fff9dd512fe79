package com.veldano.apponsor.client.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.veldano.apponsor.client.lib.messages.ApproveResponse;

public class ApponsorManager$ApponsorRegistrationBroadcastReceiver extends BroadcastReceiver {
	
	public static final String APPONSOR_REGISTRATION_ACTION = "com.veldano.apponsor.actions.register";
	private ApponsorManager manager;
	
	public ApponsorManager$ApponsorRegistrationBroadcastReceiver(ApponsorManager manager) {
		this.manager = manager;
	}

    @Override
    public void onReceive(Context context, Intent intent) {
    	final String action = intent.getAction();
        if (action.equals(APPONSOR_REGISTRATION_ACTION)) {
            Bundle extras = intent.getExtras();
            this.manager.registerClicked = extras.getBoolean("com.veldano.apponsor.registeractivity.extra.register.button.result");
            
            Log.d("ApponsorManager", "Got broadcast event for apponsor registration actio. Register button is hit? " + manager.registerClicked);
            
            context.unregisterReceiver(this.manager.registrationReceiver);
            this.manager.dispatchEvent(new ResponseEvent(2, new ApproveResponse(this.manager.registerClicked)));
        }
    }		
}
