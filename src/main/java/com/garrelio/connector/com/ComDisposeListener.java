package com.garrelio.connector.com;

/**
 * A listener interested in dispose events of a <code>ComManager</code>
 * 
 */
public interface ComDisposeListener
{
    /**
     * Called once per listener at the start of ComManager.dispose, while the thread and memory
     * managers can still be used.
     */
    public void beforeDispose();

    public void afterDispose();

    public void closing();
}
