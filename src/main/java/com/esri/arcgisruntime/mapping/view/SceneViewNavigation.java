/*
 * Declares the navigation operations of a 3D scene view: converting between scene locations and
 * screen points, reading the current camera or viewpoint, setting it at once or asynchronously
 * with an optional duration, and adding or removing listeners for draw status and navigation
 * changes.
 */
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.Viewpoint;

import javafx.geometry.Point2D;

/**
 * Interface definition for navigating within a SceneView.
 */
public interface SceneViewNavigation {

    public LocationToScreenResult locationToScreen(Point location);

    /**
     * SceneView's implementation throws on a null screenPoint and adjusts it before converting.
     */
    public Point screenToBaseSurface(Point2D screenPoint);

    public Camera getCurrentViewpointCamera();

    public Viewpoint getCurrentViewpoint(Viewpoint.Type viewpointType);

    public void setViewpoint(Viewpoint viewpoint);

    public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint);

    /**
     * SceneView's keyboard handler calls this with a duration of 0.25 to animate a reset of
     * heading or pitch.
     */
    public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint, float duration);

    public void setViewpointCamera(Camera camera);

    public void addDrawStatusChangedListener(DrawStatusChangedListener listener);

    public boolean removeDrawStatusChangedListener(DrawStatusChangedListener listener);

    public void addNavigationChangedListener(NavigationChangedListener listener);

    public boolean removeNavigationChangedListener(NavigationChangedListener listener);
}
