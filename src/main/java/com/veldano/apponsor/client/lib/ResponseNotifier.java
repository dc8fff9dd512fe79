/*
 * Delivers one ResponseEvent to every listener registered with the manager, passing the same event
 * object to each in the list's iteration order.
 */
package com.veldano.apponsor.client.lib;

final class ResponseNotifier implements Runnable {
    private ApponsorManager manager;
    private ResponseEvent event;
    
    ResponseNotifier(ApponsorManager manager, ResponseEvent event) {
        super();
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void run() {
        for (IApponsorListener listener : this.manager.apponsorListeners) {
            listener.onResponse(this.event);
        }            
    }

}
