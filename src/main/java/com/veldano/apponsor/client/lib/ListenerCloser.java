/*
 * Runnable that calls close on every progress listener the manager holds, in the list's iteration
 * order.
 */
package com.veldano.apponsor.client.lib;

final class ListenerCloser implements Runnable {
    private ApponsorManager manager;
    
    ListenerCloser(ApponsorManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        for (ApponsorManager.ProgressListener closer : this.manager.progressListeners) {
            closer.close();
        }
    }

}
