package com.garrelio.connector.com;

import java.util.ArrayList;

/**
 * A ComManager is used to manage COM resources. It holds the thread manager
 * through which COM calls are made and the memory manager that keeps track
 * of the COM references created through it.
 * 
 */
public class ComManager  
{
    /**
     * Created with the manager itself so it can call back into it; getThreadManager throws after
     * dispose.
     */
    private ThreadManager threadManager = new ThreadManager(this);
    private MemoryManager memoryManager = new MemoryManager(this);

    private Object applicationObject;

    /**
     * Listeners are kept in the order they were added and each fire method walks them in that
     * order; nothing removes them and a listener can be added more than once.
     */
    private ArrayList disposeListeners = new ArrayList();

    private boolean disposed = false;

    /**
     * Constructs a new ComManager.
     */
    public ComManager() { }
          
    /**
     * Adds a ComDisposeListener to the ComManager.
     */
    public void addDisposeListener(ComDisposeListener listener)
    {
        disposeListeners.add(listener);
    }
    
    /**
     * A listener that throws stops the loop, so later listeners are not notified and dispose does
     * not go on.
     */
    private void fireBeforeDispose()
    {
        for(int i=0; i<disposeListeners.size(); i++)
        {
            ComDisposeListener listener = (ComDisposeListener)disposeListeners.get(i);
            listener.beforeDispose();
        }
    }
    
    private void fireAfterDispose()
    {
        for(int i=0; i<disposeListeners.size(); i++)
        {
            ComDisposeListener listener = (ComDisposeListener)disposeListeners.get(i);
            listener.afterDispose();
        }
    }
    
    private void fireClosing()
    {
        for(int i=0; i<disposeListeners.size(); i++)
        {
            ComDisposeListener listener = (ComDisposeListener)disposeListeners.get(i);
            listener.closing();
        }
    }
    
    /**
     * Every COM call made through ComUtil reaches the thread manager here, so once the manager is
     * disposed they all fail with this exception.
     */
    protected ThreadManager getThreadManager()
    {
        if(disposed)
        {
            throw new ComponentObjectModelException("The object has been disposed");
        }
        
        return threadManager;
    }
    
    protected MemoryManager getMemoryManager()
    {
        if(disposed)
        {
            throw new ComponentObjectModelException("The object has been disposed");
        }
        
        return memoryManager;
    }
    
    /**
     * Sets an application specific object onto the ComManager.
     * The object can only be retrieved by objects that share the same
     * ComManager.
     */
    public void setApplicationObject(Object appObj)
    {
        // Not guarded by the disposed flag, so it still works after dispose even though
        // getApplicationObject then throws.
        this.applicationObject = appObj;
    }

    /**
     * Returns the application specific object.
     */
    public Object getApplicationObject()
    {
        if(disposed)
        {
            throw new ComponentObjectModelException("The object has been disposed");
        }
      
        return applicationObject;
    }

    /**
     * Frees the previously allocated memory.
     */ 
    public void freeMemory()
    { 
        if(disposed)
        {
            throw new ComponentObjectModelException("The object has been disposed");
        }
        
        memoryManager.releaseAll();
    }
  
    /**
     * Closes the ComManager.
     */
    public void close()
    {
        // Only notifies listeners; it neither frees memory nor stops threads, and it can still be
        // called after dispose.
        fireClosing();
    }
    
    /**
     * Disposes the ComManager which terminates the COM threads and cleans up
     * any remaining COM resources.
     */
    public void dispose()
    {
        // Listeners run before any cleanup so they can still use the managers; the disposed flag
        // is set only after cleanup, because the managers may call back into this object.
        fireBeforeDispose();
         
        // Memory is freed before the threads stop, since releasing COM references may need the COM
        // thread.
        memoryManager.releaseAll();
        threadManager.shutdown();
        
        // There is no guard against a second dispose; calling it again repeats the listener calls
        // and the cleanup.
        disposed = true;
        
        fireAfterDispose();
    }
    
}
