/*
 * Registers the user with the selected sponsor and reports the outcome through the manager as a
 * ResponseEvent with code 3. run first checks, in order, that registration was approved, a sponsor
 * is set, the locale passes checkLocale and a session id is stored; the first failed check is
 * dispatched and ends the run. When the sponsor has an address book entry it is added as a contact
 * before the request, and each later failure path deletes it again. The response is checked,
 * stored in preferences, and then mapped by its registration state to either an error or the
 * response itself.
 */
package com.veldano.apponsor.client.lib;

import android.content.SharedPreferences;

import com.veldano.apponsor.client.lib.contacts.ContactsHelper;
import com.veldano.apponsor.client.lib.api.ApiClient;
import com.veldano.apponsor.client.lib.exceptions.ApponsorServiceNotAvailableException;
import com.veldano.apponsor.client.lib.exceptions.DoRequestException;
import com.veldano.apponsor.client.lib.exceptions.ErrorResponseException;
import com.veldano.apponsor.client.lib.exceptions.InvalidRegistrationException;
import com.veldano.apponsor.client.lib.exceptions.MessageException;
import com.veldano.apponsor.client.lib.exceptions.NoActiveSessionException;
import com.veldano.apponsor.client.lib.exceptions.NoSponsorSelectedException;
import com.veldano.apponsor.client.lib.exceptions.RegistrationFailedException;
import com.veldano.apponsor.client.lib.exceptions.RegistrationNotApprovedException;
import com.veldano.apponsor.client.lib.messages.RegistrationResponse;

final class RegistrationTask implements Runnable {
    private ApponsorManager manager;
    
    RegistrationTask(ApponsorManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        SharedPreferences prefs = ApponsorManager.getPreferences(this.manager);
        
        // These guards all run before any contact is written, so they return without any cleanup.
        if (!this.manager.registerClicked) {
            this.manager.dispatchEvent(new ResponseEvent(3, new RegistrationNotApprovedException()));
            
            return;
        }
        
        if (this.manager.sponsor == null) {
            this.manager.dispatchEvent(new ResponseEvent(3, new NoSponsorSelectedException()));
            
            return;
        }
        
        try {
            this.manager.checkLocale(this.manager.locale);
        }
        catch (MessageException e) {
            this.manager.dispatchEvent(new ResponseEvent(3, e));
            
            return;
        }
        
        String sessionId = this.manager.getSessionId(prefs);
        
        // An empty id counts the same as a missing one.
        if (sessionId == null || sessionId.length() <= 0) {
            this.manager.dispatchEvent(new ResponseEvent(3, new NoActiveSessionException()));
            
            return;
        }
        
        // -1 marks that no contact was added; it stays so when the sponsor has no address book
        // entry.
        long contactId = -1;
        
        if (this.manager.sponsor.hasAddrBookEntry()) {
            //the image mime type is read but not passed on
            this.manager.sponsor.getAddrBookEntryImageMimeType();
            
            // The contact goes into the account from getAccount; the returned id is kept so the
            // contact can be removed if registration fails later.
            contactId = ContactsHelper.addContact(
                    this.manager.activity, 
                    ContactsHelper.getAccount(this.manager.activity), 
                    this.manager.sponsor.getAddrBookEntryName(), 
                    this.manager.sponsor.getAddrBookEntryEmail(), 
                    this.manager.sponsor.getAddrBookEntryInfoTxt(),
                    this.manager.sponsor.getAddrBookEntryImage()
            );
        }
        
        ApiClient client = this.manager.getClient();
        
        RegistrationResponse result = null;
        
        try {
            // The last flag is true only when contactId ended up above -1, for example 0 or any
            // positive id from addContact.
            result = client.register(this.manager.locale.toString(), 
                            "0.2.4b", 
                            ApponsorConfig.platformVersion, 
                            this.manager.packageName, 
                            sessionId,
                            this.manager.sponsor.getSponsorId(),
                            this.manager.sponsor.getSponsorProfile().getAttributes(),
                            (contactId > -1)
                    );
        } 
        catch (DoRequestException e) {
            // A network failure is wrapped as a service-not-available error after the contact is
            // removed; deletion only runs for ids above 0.
            if (contactId > 0)
                ContactsHelper.deleteContact(this.manager.activity, contactId);
            
            this.manager.dispatchEvent(new ResponseEvent(3, new ApponsorServiceNotAvailableException(e)));
            
            return;
        } 
        catch (MessageException e) {
            if (contactId > 0)
                ContactsHelper.deleteContact(this.manager.activity, contactId);
            
            this.manager.dispatchEvent(new ResponseEvent(3, e));
            
            return;
        }
        
        //make sure result was valid
        try {
            // A response that fails checkResponse is treated like a request failure: contact
            // removed, error dispatched, nothing stored.
            this.manager.checkResponse(result);
        }
        catch (ErrorResponseException e) {
            if (contactId > 0)
                ContactsHelper.deleteContact(this.manager.activity, contactId);
            
            this.manager.dispatchEvent(new ResponseEvent(3, e));
            
            return;
        }
        
        // State is stored before the registration state is examined, so INVALID and FAILED
        // responses are persisted too.
        ApponsorManager.storeState(this.manager, result, prefs);
        
        // INVALID and FAILED become exceptions carrying the server message and key, with the
        // contact removed; any other state dispatches the response itself.
        switch (result.getRegistrationState()) {
            case INVALID:
                if (contactId > 0)
                    ContactsHelper.deleteContact(this.manager.activity, contactId);
                
                this.manager.dispatchEvent(new ResponseEvent(3, new InvalidRegistrationException(result.getMessage(), result.getMessageKey())));
                break;
            case FAILED:
                if (contactId > 0)
                    ContactsHelper.deleteContact(this.manager.activity, contactId);
                
                this.manager.dispatchEvent(new ResponseEvent(3, new RegistrationFailedException(result.getMessage(), result.getMessageKey())));
                break;
            default:
                this.manager.dispatchEvent(new ResponseEvent(3, result));
        }
    }

}
