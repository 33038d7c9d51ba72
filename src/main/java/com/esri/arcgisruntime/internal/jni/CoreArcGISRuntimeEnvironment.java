package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Represents the ArcGIS Runtime state and application settings.
 * <p>
 * Use this class to hold information on the license agreement and initialize the license for
 * the runtime.
 */
public class CoreArcGISRuntimeEnvironment {

	static {
	    // Runs once, when the class is initialized, so the runtime environment is set up before
	    // any of the static native calls below.
	    ArcGISRuntimeEnvironment.initialize();
    }

	/**
	 * The ArcGIS API key.
	 *
	 * @return 'String'
	 */
	public static String getAPIKey() {
		// Returns null when native code supplies no bytes, rather than an empty string.
		String retVal = null;
		byte[] byteArray = nativeGetAPIKey();
		if (byteArray != null) {
			try {
				// Every Java platform must support UTF-8, so the catch below is not expected to
				// run.
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// JNI doesn't know how to create Java String, so it passes
				// in UTF-8's quivalent byte array.
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e
				);
			}
		}
		return retVal;
	}

	/**
	 * The ArcGIS API key.
	 *
	 * @param API_key  The new 'API key' value.
	 */
	public static void setAPIKey(String API_key) {
		// Setters pass Java strings straight to native code, while getters receive UTF-8 bytes and
		// decode them in Java.
		nativeSetAPIKey(API_key);
	}

	/**
	 * Determines curve geometry to be returned when accessing service.
	 * @return 'CoreServiceCurveGeometryMode' instance.
	 */
	public static CoreServiceCurveGeometryMode getServiceCurveGeometryMode() {
		return CoreServiceCurveGeometryMode.fromValue(nativeGetServiceCurveGeometryMode());
	}

	/**
	 * Determines curve geometry to be returned when accessing service.
	 * @param service_curve_geometry_mode  The new 'ServiceCurveGeometryMode' value.
	 */
	public static void setServiceCurveGeometryMode(CoreServiceCurveGeometryMode service_curve_geometry_mode) {
		// A null mode throws NullPointerException from getValue() before native code is reached.
		// The other enum setters in this class behave the same way.
		nativeSetServiceCurveGeometryMode(service_curve_geometry_mode.getValue());
	}

	/**
	 * @exclude
	 Determines whether a break will occur when an exception is caught.
	 @param enable Determines whether a break will occur when an exception is caught.
	 */
	public static void enableBreakOnException(boolean enable) {
		nativeEnableBreakOnException(enable);
	}

	/**
	 * @exclude
	 Enables the leak detection.
	 @param enable Enables the leak detection.
	 */
	public static void enableLeakDetection(boolean enable) {
		nativeEnableLeakDetection(enable);
	}

	/**
	 * @exclude
	 Enables/disables assertion.
	 @param enable Enables/disables assertion.
	 */
	public static void enableRaiseAssertion(boolean enable) {
		nativeEnableRaiseAssertion(enable);
	}

	/**
	 * @exclude
	 Determines whether an assertion should display a dialog.
	 @param enable Determines whether an assertion should display a dialog.
	 */
	public static void enableShowAssertDialog(boolean enable) {
		nativeEnableShowAssertDialog(enable);
	}

	/**
	 * @exclude
	 Overrides the service curve geometry mode of the service.
	 @param service_curve_geometry_mode  The new 'ServiceCurveGeometryMode' value.
	 */
	public static void forceServiceCurveGeometryMode(CoreServiceCurveGeometryMode service_curve_geometry_mode) {
		// Like the setter above, a null mode fails in Java before the native call.
		nativeForceServiceCurveGeometryMode(service_curve_geometry_mode.getValue());
	}

	/**
	 * Gets the Feature toggle directory.
	 * @return 'String'
	 */
	public static String getFeatureToggleDirectory() {
		String retVal = null;
		byte[] byteArray = nativeGetFeatureToggleDirectory();
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// JNI doesn't know how to create Java String, so it passes
				// in UTF-8's quivalent byte array.
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e
				);
			}
		}
		return retVal;
	}

	/**
	 * Gets the install directory of the runtime.
	 * @return 'String'
	 */
	public static String getInstallDirectory() {
		String retVal = null;
		byte[] byteArray = nativeGetInstallDirectory();
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// JNI doesn't know how to create Java String, so it passes
				// in UTF-8's quivalent byte array.
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e
				);
			}
		}
		return retVal;
	}

	/**
	 * The application-wide license being currently used by the core environment.
	 * @return 'CoreLicense' instance.
	 */
	public static CoreLicense getLicense() {
		// The license is read from native state on every call, and nothing is cached here.
		return CoreLicense.createCoreLicenseFromHandle(nativeGetLicense());
	}

	/**
	 * The type of screen coordinates in use.
	 * @return 'CoreScreenCoordinateType' instance.
	 */
	public static CoreScreenCoordinateType getScreenCoordinateType() {
		return CoreScreenCoordinateType.fromValue(nativeGetScreenCoordinateType());
	}

	/**
	 * Is the feature specified turned on?
	 * @param feature_toggle  The name of the feature toggle.
	 * @return 'boolean'
	 */
	public static boolean isFeatureEnabled(String feature_toggle) {
		// The toggle name is passed to native code as given; this method does no lookup or
		// validation in Java.
		return nativeIsFeatureEnabled(feature_toggle);
	}

	/**
	 * Sets the Android APK path.
	 * <p>
	 * The full path for the APK file.
	 * @param APK_path  The new 'APK path' value.
	 */
	public static void setAndroidAPKPath(String APK_path) {
		nativeSetAndroidAPKPath(APK_path);
	}
	
	/**
	 * Whether the application should be displayed with a beta watermark.
	 * @param set  The new 'SetBetaWatermark' value.
	 */
	public static void setBetaWatermark(boolean set) {
		nativeSetBetaWatermark(set);
	}

	/**
	 * @exclude
	 SetCustomEglLibFilename to load a different filename than libEGL.so
	 @param egl_library_filename The new 'egl_library_filename' value.
	 */
	public static void setCustomEglLibFilename(String egl_library_filename) {
		nativeSetCustomEglLibFilename(egl_library_filename);
	}

	/**
	 * @exclude
	 SetCustomOpenglLibFilename to load a different filename than libGLESv2.so.
	 @param opengl_library_filename The new 'opengl_library_filename' value.
	 */
	public static void setCustomOpenglLibFilename(String opengl_library_filename) {
		nativeSetCustomOpenglLibFilename(opengl_library_filename);
	}

	/**
	 * Sets the Feature toggle directory.
	 * @param feature_toggle_directory The new 'feature_toggle_directory' value.
	 */
	public static void setFeatureToggleDirectory(String feature_toggle_directory) {
		nativeSetFeatureToggleDirectory(feature_toggle_directory);
	}

	/**
	 * @exclude
	 * Set the current Graphics API to the specified type.
	 *
	 * @param type The new 'GraphicsAPIType' value.
	 */
	public static void setGraphicsAPI(CoreGraphicAPIType type) {
		// A null type throws NullPointerException at getValue(), before native code is reached.
		nativeSetGraphicsAPI(type.getValue());
	}

	/**
	 * Sets the install directory.
	 * <p>
	 * The install directory enables the run-time environment to locate the directories it will
	 * need at run time.
	 *
	 * @param install_path The new 'install_path' value.
	 */
	public static void setInstallDirectory(String install_path) {
		nativeSetInstallDirectory(install_path);
	}

	/**
	 * Sets the application-wide license used by the core environment.
	 * @param license_key  The new 'CoreLicense' value.
	 * @return 'CoreLicenseResult' instance.
	 */
	public static CoreLicenseResult setLicense(String license_key) {
		// Returns the native license result wrapped by its factory. Whether a key is accepted is
		// decided entirely on the native side.
		return CoreLicenseResult.createCoreLicenseResultFromHandle(nativeSetLicense(license_key));
	}

	/**
	 * Sets the application-wide license information used by the core environment.
	 * @param license_info  The new 'CoreLicenseInfo' value.
	 * @return 'CoreLicenseResult' instance.
	 */
	public static CoreLicenseResult setLicenseInfo(CoreLicenseInfo license_info) {
		// A null license info is sent as handle zero instead of throwing, which differs from the
		// enum setters. The wrapper passed in is not disposed here.
		return CoreLicenseResult.createCoreLicenseResultFromHandle(nativeSetLicenseInfo(license_info != null ? license_info.getHandle() : 0));
	}

	/**
	 * Set the License for the application.
	 * <p>
	 * @param license_key 'String' containing the License information.
	 * @param extensions  'CoreVector' instance.
	 * @return 'CoreLicenseResult' instance.
	 */
	public static CoreLicenseResult setLicenseWithExtensions(String license_key, CoreVector extensions) {
		// A null extensions vector is sent as handle zero. Only the handle crosses to native code,
		// and the caller's wrapper keeps its own ownership.
		return CoreLicenseResult.createCoreLicenseResultFromHandle(nativeSetLicenseWithExtensions(license_key, extensions != null ? extensions.getHandle() : 0));
	}

	/**
	 * Sets the platform helpers provider.
	 * @param platform_helpers_provider  The new 'CorePlatformHelpersProvider' value.
	 */
	public static void setPlatformHelpersProvider(CorePlatformHelpersProvider platform_helpers_provider) {
		// Null clears the provider by passing handle zero. No Java reference to the provider is
		// kept in this class.
		nativeSetPlatformHelpersProvider(platform_helpers_provider != null ? platform_helpers_provider.getHandle() : 0);
	}

	/**
	 * The full path for the core resources.
	 * @param resources_path  The new 'resource path' value.
	 */
	public static void setResourcesDirectory(String resources_path) {
		nativeSetResourcesDirectory(resources_path);
	}
	
	/**
	 * Sets the type of screen coordinates in use.
	 * @param screen_coord_type  The new 'ScreenCoordinateType' value.
	 */
	public static void setScreenCoordinateType(CoreScreenCoordinateType screen_coord_type) {
		// A null coordinate type throws NullPointerException at getValue(), before native code is
		// reached.
		nativeSetScreenCoordinateType(screen_coord_type.getValue());
	}

	/**
	 * @exclude
	 Sets the shader path.
	 @param shader_path  The new 'ShaderPath' value.
	 */
	public static void setShaderDirectory(String shader_path) {
		nativeSetShaderDirectory(shader_path);
	}
	
	/**
	 * Sets the ArcGIS temp directory path.
	 * <p>
	 * The full path.
	 * @param temp_path  The new 'temp path' value.
	 */
	public static void setTempDirectory(String temp_path) {
		nativeSetTempDirectory(temp_path);
	}

 	/**
 	 * Every member here is static and holds no Java fields, so all settings live in native state
 	 * and apply to the whole application.
 	 */
 	private static native void nativeEnableBreakOnException(boolean enable);

  	private static native void nativeEnableLeakDetection(boolean enable);

  	private static native void nativeEnableRaiseAssertion(boolean enable);

 	private static native void nativeEnableShowAssertDialog(boolean enable);

 	private static native void nativeForceServiceCurveGeometryMode(int service_curve_geometry_mode);

	private static native byte[] nativeGetAPIKey();

	private static native byte[] nativeGetFeatureToggleDirectory();

	private static native byte[] nativeGetInstallDirectory();

	private static native long nativeGetLicense();

	private static native int nativeGetScreenCoordinateType();
	
	private static native int nativeGetServiceCurveGeometryMode();

	private static native boolean nativeIsFeatureEnabled(String feature_toggle);

  	private static native void nativeSetAPIKey(String API_key);
 	
 	private static native void nativeSetAndroidAPKPath(String APK_path);
  	
 	private static native void nativeSetBetaWatermark(boolean set);

 	private static native void nativeSetCustomEglLibFilename(String egl_library_filename);

 	private static native void nativeSetCustomOpenglLibFilename(String opengl_library_filename);

 	private static native void nativeSetFeatureToggleDirectory(String feature_toggle_directory);
	
 	private static native void nativeSetGraphicsAPI(int type);

   	private static native void nativeSetInstallDirectory(String install_path);

	private static native long nativeSetLicense(String license_key);

	private static native long nativeSetLicenseInfo(long license_info);

	private static native long nativeSetLicenseWithExtensions(String license_key, long extensions);

 	private static native void nativeSetPlatformHelpersProvider(long platform_helpers_provider);

	private static native void nativeSetResourcesDirectory(String resources_path);

	private static native void nativeSetScreenCoordinateType(int screen_coord_type);

	private static native void nativeSetServiceCurveGeometryMode(int service_curve_geometry_mode);

 	private static native void nativeSetShaderDirectory(String shader_path);

	private static native void nativeSetTempDirectory(String temp_path);
 
}
