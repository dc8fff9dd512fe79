/*
 * Fetches the current registration state and dispatches it through the manager as a ResponseEvent
 * with code 0. When the manager reports an offline registration, the stored state is returned and
 * no request is made. Otherwise the client is prepared and the locale checked; if either throws,
 * the stored state is used instead. The request then goes by session id when one is stored, else
 * by the hash from getApponsorHash, followed by verifySession and checkResponse before the result
 * is stored and dispatched.
 */
package com.veldano.apponsor.client.lib;

import android.content.SharedPreferences;

import com.veldano.apponsor.client.lib.api.ApiClient;
import com.veldano.apponsor.client.lib.exceptions.ApponsorServiceNotAvailableException;
import com.veldano.apponsor.client.lib.exceptions.DoRequestException;
import com.veldano.apponsor.client.lib.exceptions.ErrorResponseException;
import com.veldano.apponsor.client.lib.exceptions.MessageException;
import com.veldano.apponsor.client.lib.exceptions.UnknownOfflineStateException;
import com.veldano.apponsor.client.lib.messages.StateResponse;

final class StateTask implements Runnable {
    private ApponsorManager manager;
    
    StateTask(ApponsorManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        SharedPreferences prefs = ApponsorManager.getPreferences(this.manager);
        
        // This local alias is only used for the offline test; later steps read the field.
        ApponsorManager manager = this.manager;
        
       if (manager.isRegisteredOffline(prefs)) {
           //in the case of offline registration always return the stored state
           StateResponse result = null;
           
           try {
               result = this.manager.readStoredState(prefs);
           }
           catch (MessageException e) {
               this.manager.dispatchEvent(new ResponseEvent(0, e));
               
               return;
           }
           
           // A null stored state becomes UnknownOfflineStateException; a read error is dispatched
           // as is.
           if (result != null)
               this.manager.dispatchEvent(new ResponseEvent(0, result));
           else
               this.manager.dispatchEvent(new ResponseEvent(0, new UnknownOfflineStateException()));
       }
       else {
            //prepare the client and check the locale
            try {
                // Neither failure here is reported itself; the run falls back to the stored state
                // with the same null handling as the offline branch.
                this.manager.prepareClient();
    
                this.manager.checkLocale(this.manager.locale);
            }
            catch (MessageException e) {
                //on failure, fall back to the stored state
                StateResponse result = null;
                
                try {
                    result = this.manager.readStoredState(prefs);
                }
                catch (MessageException ex) {
                    this.manager.dispatchEvent(new ResponseEvent(0, ex));
                    
                    return;
                }
                
                if (result != null)
                    this.manager.dispatchEvent(new ResponseEvent(0, result));
                else
                    this.manager.dispatchEvent(new ResponseEvent(0, new UnknownOfflineStateException()));
                
                return;
            }
            
            String sessionId = this.manager.getSessionId(prefs);
            ApiClient client = this.manager.getClient();
            
            StateResponse result = null;
            
            try {
                // For example, a stored id of length 0 takes the hash path, same as a null id.
                if (sessionId != null && sessionId.length() > 0) {
                    result = client.getStateBySession(this.manager.locale.toString(), "0.2.4b", ApponsorConfig.platformVersion, sessionId);
                }
                else {
                    result = client.getState(this.manager.locale.toString(), "0.2.4b", ApponsorConfig.platformVersion, this.manager.getApponsorHash(prefs));
                }
            } 
            catch (DoRequestException e) {
                this.manager.dispatchEvent(new ResponseEvent(0, new ApponsorServiceNotAvailableException(e)));
                
                return;
            } 
            catch (MessageException e) {
                this.manager.dispatchEvent(new ResponseEvent(0, e));
                
                return;
            }
            
            try {
                // verifySession runs after the request but before checkResponse, so its error is
                // dispatched ahead of any invalid-response error.
                this.manager.verifySession();
            }
            catch (MessageException e) {
                this.manager.dispatchEvent(new ResponseEvent(0, e));
                
                return; 
            }
            
            //make sure result was valid
            try {
                this.manager.checkResponse(result);
            }
            catch (ErrorResponseException e) {
                this.manager.dispatchEvent(new ResponseEvent(0, e));
                    
                return;
            }
            
            // Only a response that passed every check is stored and then dispatched.
            ApponsorManager.storeState(this.manager, result, prefs);
                
            this.manager.dispatchEvent(new ResponseEvent(0, result));
        }
    }

}
