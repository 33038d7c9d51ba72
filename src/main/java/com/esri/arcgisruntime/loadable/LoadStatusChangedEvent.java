package com.esri.arcgisruntime.loadable;

import java.util.EventObject;

/**
 * Event provided by LoadStatusChangedListener registered with instances of Loadable objects.  The source object supplied with the event
 * determines which Loadable object instance this event pertains to. The new LoadStatus is provided by
 * getNewLoadStatus().
 *
 */
@Deprecated(forRemoval = true, since = "200.0.0")
public final class LoadStatusChangedEvent extends EventObject
{
	/**
	 * Added for serialization purposes.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The load status.
	 */
	private final LoadStatus mNewLoadStatus;
	
    /**
     * Creates a new LoadStatusChangedEvent with the source loadable and a new load status.
     *
     * @param source        the Loadable object which the status change pertains to
     * @param newLoadStatus the new load status
     */
	public LoadStatusChangedEvent(final Object source, final LoadStatus newLoadStatus)
	{
		// EventObject rejects a null source with IllegalArgumentException, so every event names
		// the Loadable it came from.
		super(source);
		mNewLoadStatus = newLoadStatus;
	}

    // getters
    public LoadStatus getNewLoadStatus()
    {
    	// The status is stored without a null check, so this returns exactly what the constructor
    	// was given, null included.
    	return mNewLoadStatus;
    }
}
