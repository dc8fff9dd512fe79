/*
 * Asks the server for sponsors and dispatches the outcome through the manager as a ResponseEvent
 * with code 1. A stored session id is required; without one the run stops with a no-session error
 * before any request. The request sends the locale, country code, session id and the account name
 * read through ContactsHelper. A valid response is stored in preferences and then dispatched only
 * if its sponsor list holds at least one entry.
 */
package com.veldano.apponsor.client.lib;

import android.content.SharedPreferences;

import com.veldano.apponsor.client.lib.contacts.ContactsHelper;
import com.veldano.apponsor.client.lib.api.ApiClient;
import com.veldano.apponsor.client.lib.exceptions.ApponsorServiceNotAvailableException;
import com.veldano.apponsor.client.lib.exceptions.DoRequestException;
import com.veldano.apponsor.client.lib.exceptions.ErrorResponseException;
import com.veldano.apponsor.client.lib.exceptions.InvalidJSONResponseException;
import com.veldano.apponsor.client.lib.exceptions.NoActiveSessionException;
import com.veldano.apponsor.client.lib.exceptions.NoSponsorFoundException;
import com.veldano.apponsor.client.lib.messages.SponsorResponse;

final class SponsorLookupTask implements Runnable {
    private ApponsorManager manager;

    SponsorLookupTask(ApponsorManager manager) {
        super();
        this.manager = manager;
    }
    
    @Override
    public void run() {
        SharedPreferences prefs = ApponsorManager.getPreferences(this.manager);
        String sessionId = this.manager.getSessionId(prefs);
         
        // Null and empty ids are rejected alike.
        if (sessionId == null || sessionId.length() <= 0) {
            this.manager.dispatchEvent(new ResponseEvent(1, new NoActiveSessionException()));
            
            return;
        }
        
        ApiClient client = this.manager.getClient();
        
        String googleAccountToken = ContactsHelper.getInstance().getAccountName(this.manager.activity);
        
        SponsorResponse result = null;
        
        try {
            result = client.lookupSponsors(this.manager.locale.toString(), 
                this.manager.countryCode, 
                "0.2.4b", 
                ApponsorConfig.platformVersion, 
                sessionId,
                googleAccountToken
            );
        } 
        catch (DoRequestException e) {
            // Transport failures are wrapped as service-not-available; unparsable JSON is passed
            // on as is.
            this.manager.dispatchEvent(new ResponseEvent(1, new ApponsorServiceNotAvailableException(e)));
            
            return;
        } 
        catch (InvalidJSONResponseException e) {
            this.manager.dispatchEvent(new ResponseEvent(1, e));
            
            return;
        }
        
        //make sure result was valid
        try {
            this.manager.checkResponse(result);
        }
        catch (ErrorResponseException e) {
            this.manager.dispatchEvent(new ResponseEvent(1, e));
           
            return;
        }
        
        // State is saved even when the list turns out empty.
        ApponsorManager.storeState(this.manager, result, prefs);
        
        // A null list and an empty list both end as a no-sponsor-found error.
        if (result.getSponsorList() != null && result.getSponsorList().size() > 0)
            this.manager.dispatchEvent(new ResponseEvent(1, result));
        else
            this.manager.dispatchEvent(new ResponseEvent(1, new NoSponsorFoundException()));
    }

}
