package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreCamera;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CoreViewpoint;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.view.Camera;

import java.util.Collections;
import java.util.Map;

/**
 * The viewpoint of a map or scene. The viewpoint can be set as a specific view or
 * defined as a target extent.
 */
public final class Viewpoint implements JsonSerializable {

    public enum Type {
        CENTER_AND_SCALE,
        BOUNDING_GEOMETRY
    }

    private static final String EXCEPTION_MSG_NULL_CENTER_POINT_ARG = "center argument must not be null";
    private static final String EXCEPTION_MSG_INVALID_SCALE_ARG = "scale argument must not be less than or equal to zero";
    private static final String EXCEPTION_MSG_INVALID_ROTATION_ARG = "rotation argument must not be less than zero";
    private static final String EXCEPTION_MSG_NULL_TARGET_EXTENT_ARG = "targetExtent argument must not be null";

    /**
     * All viewpoint state lives in this core object. The Java fields below only cache converted
     * values or the caller's own objects.
     */
    private final CoreViewpoint mCoreViewpoint;
    private Map<String, Object> mUnknownJson;
    private Map<String, Object> mUnsupportedJson;
    /**
     * Set by the constructors that receive a target geometry, so getTargetGeometry returns the
     * caller's instance. The other constructors leave it null, and the getter converts it from the
     * core on first use.
     */
    private Geometry mTargetGeometry;
    /**
     * Set only by the constructors that take a camera. Otherwise getCamera fills it from the core
     * on first use.
     */
    private Camera mCamera;

    private Viewpoint(CoreViewpoint coreViewpoint) {
        this.mCoreViewpoint = coreViewpoint;
    }

    /**
     * Creates a viewpoint using a <code>Point</code> representing the center of viewpoint as well as the scale of the
     * viewpoint when displayed.
     *
     * @param center the center of the viewpoint as a point
     * @param scale  the scale of the viewpoint
     * @throws IllegalArgumentException when center is null or scale is less than or equal to zero
     */
    public Viewpoint(Point center, double scale) {
        // The checks run as arguments to this(...) because the delegating call must be the first
        // statement. Arguments are evaluated left to right, so a null center is reported before a
        // bad scale, and no core object is built if either check fails.
        this(new CoreViewpoint(checkCenter(center), checkScale(scale)));
        // Cached here so getTargetGeometry returns this same Point without converting back from
        // the core.
        mTargetGeometry = center;
    }

    /**
     * Creates a viewpoint using a <code>Point</code> representing the center of viewpoint, as well as the scale of the
     * viewpoint when displayed and a camera.
     *
     * @param center the center of the viewpoint as a point
     * @param scale  the scale of the viewpoint
     * @param camera the camera of the viewpoint
     * @throws IllegalArgumentException when center is null or scale is less than or equal to zero
     */
    public Viewpoint(Point center, double scale, Camera camera) {
        this(new CoreViewpoint(checkCenter(center), checkScale(scale), checkCamera(camera)));
        // The center is not cached in this constructor, so getTargetGeometry converts it from the
        // core on first call. Only the camera is kept.
        mCamera = camera;
    }

    /**
     * Creates a viewpoint using a <code>Point</code> representing the center of viewpoint while specifying the scale
     * of the viewpoint when displayed and rotation of the camera.
     *
     * @param center   the center of the viewpoint as a point
     * @param scale    the scale of the viewpoint
     * @param rotation the rotation of the camera in degrees
     * @throws IllegalArgumentException when center is null, scale is less than or equal to zero, or rotation is less
     *                                  than zero
     */
    public Viewpoint(Point center, double scale, double rotation) {
        this(new CoreViewpoint(checkCenter(center), checkScale(scale), checkRotation(rotation)));
        mTargetGeometry = center;
    }

    /**
     * Creates a viewpoint using a <code>Point</code> representing the center of viewpoint while specifying the scale
     * of the viewpoint when displayed, the rotation of the camera and a camera.
     *
     * @param center   the center of the viewpoint as a point
     * @param scale    the scale of the viewpoint
     * @param rotation the rotation of the camera in degrees
     * @param camera   the camera of the viewpoint
     * @throws IllegalArgumentException when center is null, scale is less than or equal to zero, or rotation is less
     *                                  than zero
     */
    public Viewpoint(Point center, double scale, double rotation, Camera camera) {
        // The checks run in argument order: center, scale, rotation, then camera. The first
        // failure stops construction.
        this(new CoreViewpoint(
                checkCenter(center), checkScale(scale), checkRotation(rotation), checkCamera(camera)));
        mCamera = camera;
    }

    /**
     * Creates a viewpoint using an viewpoint target extent.
     *
     * @param targetExtent the area to be contained within the viewport
     * @throws IllegalArgumentException when targetExtent is null
     */
    public Viewpoint(Geometry targetExtent) {
        // checkExtent throws before getInternal is reached, so a null extent never reaches the
        // core.
        this(new CoreViewpoint(checkExtent(targetExtent)));
        this.mTargetGeometry = targetExtent;
    }

    /**
     * Creates a viewpoint using an viewpoint target extent and a camera.
     *
     * @param targetExtent the area to be contained within the viewport
     * @param camera       the camera of the viewpoint
     * @throws IllegalArgumentException when targetExtent is null
     */
    public Viewpoint(Geometry targetExtent, Camera camera) {
        this(new CoreViewpoint(checkExtent(targetExtent), checkCamera(camera)));
        this.mTargetGeometry = targetExtent;
        this.mCamera = camera;
    }

    /**
     * Creates a viewpoint using a target extent as well as the rotation of the camera.
     *
     * @param targetExtent the area to be contained within the viewport
     * @param rotation     the rotation of the camera in degrees
     * @throws IllegalArgumentException when targetExtent is null or rotation is less than zero
     */
    public Viewpoint(Geometry targetExtent, double rotation) {
        this(new CoreViewpoint(checkExtent(targetExtent), checkRotation(rotation)));
        mTargetGeometry = targetExtent;
    }

    /**
     * Creates a viewpoint using a target extent for the viewpoint, the rotation of the camera and a camera.
     *
     * @param targetExtent the area to be contained within the viewport
     * @param rotation     the rotation of the camera in degrees
     * @param camera       the camera of the viewpoint
     * @throws IllegalArgumentException when targetExtent is null or rotation is less than zero
     */
    public Viewpoint(Geometry targetExtent, double rotation, Camera camera) {
        this(new CoreViewpoint(checkExtent(targetExtent), checkRotation(rotation), checkCamera(camera)));
        mTargetGeometry = targetExtent;
        mCamera = camera;
    }

    /**
     * Creates a viewpoint using latitude, longitude coordinates, as well as the scale of the viewpoint when displayed.
     *
     * @param latitude  the latitude of the center of the viewpoint
     * @param longitude the longitude of the center of the viewpoint
     * @param scale     the scale of the viewpoint
     * @throws IllegalArgumentException when scale is less than or equal to zero
     */
    public Viewpoint(double latitude, double longitude, double scale) {
        // Latitude and longitude are passed in that order to the core and are not range-checked
        // here. Only the scale is validated. No geometry is cached, so getTargetGeometry always
        // converts from the core.
        this(new CoreViewpoint(latitude, longitude, checkScale(scale)));
    }

    /**
     * Creates a viewpoint using latitude, longitude coordinates, as well as the scale of the viewpoint when displayed,
     * and a camera.
     *
     * @param latitude  the latitude of the center of the viewpoint
     * @param longitude the longitude of the center of the viewpoint
     * @param scale     the scale of the viewpoint
     * @param camera    the camera of the viewpoint
     * @throws IllegalArgumentException when scale is less than or equal to zero
     */
    public Viewpoint(double latitude, double longitude, double scale, Camera camera) {
        this(new CoreViewpoint(latitude, longitude, checkScale(scale), checkCamera(camera)));
        mCamera = camera;
    }

    /**
     * Rejects a null camera before its internal handle is read, since getInternal on null would
     * fail with a less specific error.
     */
    private static CoreCamera checkCamera(Camera camera) {
        Check.throwIfNull(camera, "camera");
        return camera.getInternal();
    }

    private static CoreGeometry checkExtent(Geometry targetExtent) {
        if (targetExtent == null) {
            throw new IllegalArgumentException(EXCEPTION_MSG_NULL_TARGET_EXTENT_ARG);
        }
        return targetExtent.getInternal();
    }

    private static CorePoint checkCenter(Point center) {
        if (center == null) {
            throw new IllegalArgumentException(EXCEPTION_MSG_NULL_CENTER_POINT_ARG);
        }
        return center.getInternal();
    }

    /**
     * Zero and negative scales are rejected. Any positive value, however large, is passed through
     * unchanged.
     */
    private static double checkScale(double scale) {
        if (scale <= 0) {
            throw new IllegalArgumentException(EXCEPTION_MSG_INVALID_SCALE_ARG);
        }
        return scale;
    }

    /**
     * Zero is allowed and negatives are rejected. There is no upper bound here, so a value such as
     * 400 reaches the core as given.
     */
    private static double checkRotation(double rotation) {
        if (rotation < 0) {
            throw new IllegalArgumentException(EXCEPTION_MSG_INVALID_ROTATION_ARG);
        }
        return rotation;
    }

    /**
     * Returns the anti-clockwise rotation of the camera in degrees measured from the local
     * geographic north. 0 degrees represents <em>North</em>, 90 degrees represents <em>West</em>, 180
     * degrees represents <em>South</em>, and 270 degrees represents <em>East</em>.
     *
     * @return the rotation
     */
    public double getRotation() {
        // Read from the core on every call, not cached.
        return mCoreViewpoint.getRotation();
    }

    /**
     * Returns a target geometry for this viewpoint. If the viewpoint <code>type</code> is CENTER_AND_SCALE then the
     * returned geometry is a Point. If the viewpoint type is BOUNDING_GEOMETRY then the returned geometry is
     * the extent of the viewpoint's target.
     *
     * @return the target geometry
     */
    public Geometry getTargetGeometry() {
        // Converted only on first call, and later calls return the same instance. If the
        // conversion yields null, nothing is cached and the next call tries again.
        if (mTargetGeometry == null) {
            mTargetGeometry = CoreTypeConverterUtil.convertToPublic(mCoreViewpoint.getTargetGeometry());
        }

        return mTargetGeometry;
    }

    /**
     * Returns the scale related to the bounding geometry of this viewpoint. This method has the possibility to
     * return 0.0.
     *
     * @return the target scale
     */
    public double getTargetScale() {
        // Passed straight through from the core, including a possible 0.0.
        return mCoreViewpoint.getTargetScale();
    }

    /**
     * Returns the camera object corresponding to this viewpoint.
     *
     * @return The camera object corresponding to this viewpoint. May be {@code null}.
     */
    public Camera getCamera() {
        // Same lazy pattern as the target geometry. A null camera is not cached, so each call
        // queries the core again until one is returned.
        if (mCamera == null) {
            mCamera = CoreTypeConverterUtil.convertToPublic(mCoreViewpoint.getCamera());
        }
        return mCamera;
    }

    /**
     * Returns the viewpoint type, which determines whether the target should be interpreted as a location or an extent.
     *
     * @return the viewpoint type
     */
    public Type getType() {
        // The type is converted from the core on every call, not cached.
        return CoreTypeConverterUtil.convertToPublic(mCoreViewpoint.getViewpointType());
    }

    /**
     * Creates a viewpoint instance from the JSON representation provided.
     * <p>
     * Valid JSON representations for the fromJson method have the
     * same structure as JSON generated by a <code>toJson</code> method.
     * </p>
     *
     * @param json the encoded JSON
     * @return a viewpoint instance based on a JSON representation
     * @throws NullPointerException     if the JSON string is null
     * @throws IllegalArgumentException if a JSON string does not represent a valid viewpoint
     */
    public static Viewpoint fromJson(String json) {
        // Null and empty input are both rejected before the core parser is called.
        Check.throwIfNullOrEmpty(json, "json");
        // createFromInternal turns a null core result into a null return rather than a wrapper.
        return createFromInternal(CoreViewpoint.fromJSON(json));
    }

    @Override
    public String toJson() {
        return mCoreViewpoint.toJSON();
    }

    @Override
    public Map<String, Object> getUnknownJson() {
        // Built once on first call. The returned view is read-only, so callers cannot alter the
        // cached map.
        if (mUnknownJson == null) {
            mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreViewpoint.getUnknownJSON()));
        }
        return mUnknownJson;
    }

    @Override
    public Map<String, Object> getUnsupportedJson() {
        if (mUnsupportedJson == null) {
            mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreViewpoint.getUnsupportedJSON()));
        }

        return mUnsupportedJson;
    }

    /**
     * Returns this wrapper's internal counterpart.
     *
     * @return the internal counterpart
     */
    public CoreViewpoint getInternal() {
        return mCoreViewpoint;
    }

    /**
     * Creates a wrapper for the given internal counterpart.
     *
     * @param coreViewpoint the value of the internal counterpart
     * @return a wrapper whose internal counterpart has the given value, or null if the given value is null
     */
    public static Viewpoint createFromInternal(CoreViewpoint coreViewpoint) {
        // Each call builds a new wrapper with empty caches. Two calls with the same core object
        // give two distinct Viewpoint instances.
        return coreViewpoint != null ? new Viewpoint(coreViewpoint) : null;
    }
}
