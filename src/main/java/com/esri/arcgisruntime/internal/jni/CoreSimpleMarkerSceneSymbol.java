/*
 * Wraps a native 3D simple marker symbol handle and adds shape style get and set, plus static
 * factories for cones, cubes, cylinders, diamonds, spheres and tetrahedra, each with or without an
 * anchor position. The constructors set the handle directly from native creation. Each factory
 * instead passes its returned handle through createCoreSimpleMarkerSceneSymbolFromHandle, so a 0
 * handle from native code becomes a null result. Colors cross as handles, with null sent as 0, and
 * enums cross as their int codes.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSimpleMarkerSceneSymbol extends CoreMarkerSceneSymbol {
    /**
     * Returns null when given 0, and this is what each static factory below returns when native
     * code gives back a 0 handle.
     */
    public static CoreSimpleMarkerSceneSymbol createCoreSimpleMarkerSceneSymbolFromHandle(long nativeHandle) {
        CoreSimpleMarkerSceneSymbol wrapper = null;
        if (nativeHandle != 0) {
            wrapper = new CoreSimpleMarkerSceneSymbol();
            // The no-arg constructor has already created a default native symbol; destroying it
            // here leaves only the adopted handle owned by the wrapper.
            if (wrapper.mHandle != 0) {
                CoreSimpleMarkerSceneSymbol.nativeDestroy(wrapper.mHandle);
            }
            wrapper.setHandle(nativeHandle);
        }
        return wrapper;
    }

    public CoreSimpleMarkerSceneSymbol() {
        super();
        setHandle(nativeCreate());
    }

    private static native long nativeCreate();

    public CoreSimpleMarkerSceneSymbol(CoreSimpleMarkerSceneSymbolStyle style, CoreColor color, double height, double width, double depth, CoreSceneSymbolAnchorPosition anchor_position) {
        super();
        // Height, width and depth go to native code in that order, as declared here. Style and
        // anchor_position must be non-null because their int codes are read, while a null color
        // becomes 0.
        setHandle(nativeCreateWithStyleColorWidthHeightDepthAnchorPosition(style.getValue(), (color != null) ? color.getHandle() : 0, height, width, depth, anchor_position.getValue()));
    }

    private static native long nativeCreateWithStyleColorWidthHeightDepthAnchorPosition(int style, long color, double height, double width, double depth, int anchor_position);

    public CoreSimpleMarkerSceneSymbolStyle getStyle() {
        // Decodes the native int with fromValue; for example, a native 4 gives SPHERE.
        return CoreSimpleMarkerSceneSymbolStyle.fromValue(nativeGetStyle(getHandle()));
    }

    private static native int nativeGetStyle(long handle);

    public void setStyle(CoreSimpleMarkerSceneSymbolStyle value) {
        // Passing null throws NullPointerException before native code is reached.
        nativeSetStyle(getHandle(), value.getValue());
    }

    private static native void nativeSetStyle(long handle, int value);

    /**
     * No anchor position is passed here; the AnchorPosition variant below adds one. A null color
     * is sent as handle 0, and the result is null if native code returns 0.
     */
    public static CoreSimpleMarkerSceneSymbol coneWithColorDiameterHeight(CoreColor color, double diameter, double height) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeConeWithColorDiameterHeight((color != null) ? color.getHandle() : 0, diameter, height));
    }

    private static native long nativeConeWithColorDiameterHeight(long color, double diameter, double height);

    /**
     * Same as the cone factory above, plus an anchor position, which must be non-null because its
     * int code is read.
     */
    public static CoreSimpleMarkerSceneSymbol coneWithColorDiameterHeightAnchorPosition(CoreColor color, double diameter, double height, CoreSceneSymbolAnchorPosition anchor_position) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeConeWithColorDiameterHeightAnchorPosition((color != null) ? color.getHandle() : 0, diameter, height, anchor_position.getValue()));
    }

    private static native long nativeConeWithColorDiameterHeightAnchorPosition(long color, double diameter, double height, int anchor_position);

    /**
     * A cube takes one size value rather than separate width, height and depth values.
     */
    public static CoreSimpleMarkerSceneSymbol cubeWithColorSize(CoreColor color, double size) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeCubeWithColorSize((color != null) ? color.getHandle() : 0, size));
    }

    private static native long nativeCubeWithColorSize(long color, double size);

    /**
     * Anchor variant of cubeWithColorSize; anchor_position must be non-null.
     */
    public static CoreSimpleMarkerSceneSymbol cubeWithColorSizeAnchorPosition(CoreColor color, double size, CoreSceneSymbolAnchorPosition anchor_position) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeCubeWithColorSizeAnchorPosition((color != null) ? color.getHandle() : 0, size, anchor_position.getValue()));
    }

    private static native long nativeCubeWithColorSizeAnchorPosition(long color, double size, int anchor_position);

    /**
     * A cylinder is sized by diameter and height. A null color is sent as 0, and a 0 native handle
     * makes the result null.
     */
    public static CoreSimpleMarkerSceneSymbol cylinderWithColorDiameterHeight(CoreColor color, double diameter, double height) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeCylinderWithColorDiameterHeight((color != null) ? color.getHandle() : 0, diameter, height));
    }

    private static native long nativeCylinderWithColorDiameterHeight(long color, double diameter, double height);

    /**
     * Anchor variant of the cylinder factory; anchor_position must be non-null.
     */
    public static CoreSimpleMarkerSceneSymbol cylinderWithColorDiameterHeightAnchorPosition(CoreColor color, double diameter, double height, CoreSceneSymbolAnchorPosition anchor_position) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeCylinderWithColorDiameterHeightAnchorPosition((color != null) ? color.getHandle() : 0, diameter, height, anchor_position.getValue()));
    }

    private static native long nativeCylinderWithColorDiameterHeightAnchorPosition(long color, double diameter, double height, int anchor_position);

    /**
     * A diamond takes a size and a separate height, unlike the single-size cube.
     */
    public static CoreSimpleMarkerSceneSymbol diamondWithColorSizeHeight(CoreColor color, double size, double height) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeDiamondWithColorSizeHeight((color != null) ? color.getHandle() : 0, size, height));
    }

    private static native long nativeDiamondWithColorSizeHeight(long color, double size, double height);

    /**
     * Anchor variant of the diamond factory; anchor_position must be non-null.
     */
    public static CoreSimpleMarkerSceneSymbol diamondWithColorSizeHeightAnchorPosition(CoreColor color, double size, double height, CoreSceneSymbolAnchorPosition anchor_position) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeDiamondWithColorSizeHeightAnchorPosition((color != null) ? color.getHandle() : 0, size, height, anchor_position.getValue()));
    }

    private static native long nativeDiamondWithColorSizeHeightAnchorPosition(long color, double size, double height, int anchor_position);

    /**
     * A sphere is sized by one diameter only.
     */
    public static CoreSimpleMarkerSceneSymbol sphereWithColorDiameter(CoreColor color, double diameter) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeSphereWithColorDiameter((color != null) ? color.getHandle() : 0, diameter));
    }

    private static native long nativeSphereWithColorDiameter(long color, double diameter);

    /**
     * Anchor variant of the sphere factory; anchor_position must be non-null.
     */
    public static CoreSimpleMarkerSceneSymbol sphereWithColorDiameterAnchorPosition(CoreColor color, double diameter, CoreSceneSymbolAnchorPosition anchor_position) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeSphereWithColorDiameterAnchorPosition((color != null) ? color.getHandle() : 0, diameter, anchor_position.getValue()));
    }

    private static native long nativeSphereWithColorDiameterAnchorPosition(long color, double diameter, int anchor_position);

    /**
     * A tetrahedron is sized by a size and a height.
     */
    public static CoreSimpleMarkerSceneSymbol tetrahedronWithColorSizeHeight(CoreColor color, double size, double height) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeTetrahedronWithColorSizeHeight((color != null) ? color.getHandle() : 0, size, height));
    }

    private static native long nativeTetrahedronWithColorSizeHeight(long color, double size, double height);

    /**
     * Anchor variant of the tetrahedron factory, with the same rules as the others: null color
     * becomes 0, and a 0 native handle gives null.
     */
    public static CoreSimpleMarkerSceneSymbol tetrahedronWithColorSizeHeightAnchorPosition(CoreColor color, double size, double height, CoreSceneSymbolAnchorPosition anchor_position) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeTetrahedronWithColorSizeHeightAnchorPosition((color != null) ? color.getHandle() : 0, size, height, anchor_position.getValue()));
    }

    private static native long nativeTetrahedronWithColorSizeHeightAnchorPosition(long color, double size, double height, int anchor_position);
}
