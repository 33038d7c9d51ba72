package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Event that is fired when the origin camera is changed.
 */
public final class OriginCameraChangedEvent extends EventObject {

    /**
     * Typed copy of the source, so getSource can return the controller without a cast.
     */
    private final TransformationMatrixCameraController mSource;

    public OriginCameraChangedEvent(TransformationMatrixCameraController source) {
        super(source);

        mSource = source;
    }

    /**
     * @return Returns the camera controller that has changed, causing the event.
     */
    @Override
    public TransformationMatrixCameraController getSource() {
        return mSource;
    }
}
