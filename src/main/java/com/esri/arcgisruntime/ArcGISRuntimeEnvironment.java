package com.esri.arcgisruntime;

import com.esri.arcgisruntime.arcade.ArcadeConsoleMessageContext;
import com.esri.arcgisruntime.arcade.ArcadeConsoleMessageEvent;
import com.esri.arcgisruntime.arcade.ArcadeConsoleMessageListener;
import com.esri.arcgisruntime.geometry.TransformationCatalog;
import com.esri.arcgisruntime.internal.io.handler.GlobalRequestHandler;
import com.esri.arcgisruntime.internal.io.handler.HttpHandler;
import com.esri.arcgisruntime.internal.jni.CoreArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreArcadeConsoleMessageContext;
import com.esri.arcgisruntime.internal.jni.CoreENCLayer;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementReference;
import com.esri.arcgisruntime.internal.jni.CoreGraphicAPIType;
import com.esri.arcgisruntime.internal.jni.CoreLicenseResult;
import com.esri.arcgisruntime.internal.jni.CoreScreenCoordinateType;
import com.esri.arcgisruntime.internal.jni.CoreWebSocketConnection;
import com.esri.arcgisruntime.internal.realtime.WebSocketConnection;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.IOUtil;
import com.esri.arcgisruntime.internal.util.PlatformHelpersProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Use this class to set up your development environment for a Java Application.
 * <p>
 * You must implement the following:
 * <dl>
 * <dt>Set the installation directory.</dt>
 * <dd>The directory in which the runtime is installed.</dd>
 * <dt>Initialize the runtime.</dt>
 * <dd>Call {@link #initialize()} before you use any of the ArcGIS Runtime API.</dd>
 * <dt>Set the license.</dt>
 * <dd>Call {@link #setLicense(LicenseInfo)} with a valid licenseInfo.</dd>
 * </dl>
 */
public class ArcGISRuntimeEnvironment {

  /**
   * Major version number of this SDK.
   */
  private static final String MAJOR_VERSION = "200";

  /**
   * Minor version number of this SDK.
   */
  private static final String MINOR_VERSION = "6";

  /**
   * Patch version number of this SDK.
   */
  private static final String PATCH_VERSION = "0";

  /**
   * Beta label of this SDK.
   */
  private static final String BETA_LABEL = null;

  /**
   * Filled lazily by getApiVersion(), which already runs during class initialization because
   * INSTALL_PATH_ENV below is built from it.
   */
  private static String sApiVersion;

  /** User-Agent header string */
  private static String sUserAgent;

  /**
   * Name of the environment variable that can hold the path of the SDK installation directory.
   */
  private static final String INSTALL_PATH_ENV =
      "ARCGISRUNTIMESDKJAVA_" + getApiVersion().replaceAll("[.-]", "_").toUpperCase(Locale.ENGLISH);

  /**
   * Computed once at class load from user.home. If that property is missing, the path becomes just
   * the separator followed by ".arcgis".
   */
  private static final String USER_HOME_ARCGIS_PATH;

  static {
    var userHome = System.getProperty("user.home");
    if (userHome == null) {
      userHome = "";
    }
    USER_HOME_ARCGIS_PATH = userHome + File.separator + ".arcgis";
  }

  private static final String RESOURCES_DIRECTORY = "resources";

  /**
   * The folder within the install folder containing the jni libraries.
   */
  private static final String NATIVE_LIBRARY_FOLDER = "jniLibs";

  /**
   * The macOS 64-bit x86_64 client library folder within the install folder.
   */
  private static final String MACOS_X86_64_CLIENT_FOLDER = "MACOS/x64";

  /**
   * The macOS 64-bit aarch64 client library folder within the install folder.
   */
  private static final String MACOS_AARCH_64_CLIENT_FOLDER = "MACOS/aarch64";

  /**
   * The windows 64-bit client library folder within the install folder.
   */
  private static final String WIN64_CLIENT_FOLDER = "WIN64";

  /**
   * The Linux 64-bit client library folder within the install folder.
   */
  private static final String LINUX64_CLIENT_FOLDER = "LX64";

  /**
   * The folder from the client folder that contains shader files.
   */
  private static final String SHADER_FOLDER = "shaders";

  /**
   * The folder within the resources folder containing the projection engine data.
   */
  private static final String PE_DATA_FOLDER = "pedata";

  /**
   * The folder within the resources folder containing the hydrography resources.
   */
  private static final String HYDROGRAPHY_RESOURCES_FOLDER = "hydrography";

  /**
   * The folder within the system temporary folder for SENC data.
   */
  private static final String HYDROGRAPHY_SENC_DATA_FOLDER = "SENCData";

  private static final String PLATFORM_NOT_SET_EXCEPTION = "Should not get here. Platform has not been set.";

  /**
   * Null until setInstallDirectory() is called; once set it can be replaced but never cleared,
   * since null is rejected.
   */
  private static String sUserSpecifiedInstallDirectory;

  /**
   * Whether the environment been initialized
   */
  private static boolean sInitialized = false;

  /**
   * Whether the initialization has been requested.
   */
  private static final AtomicBoolean sInitializationStarted = new AtomicBoolean(false);

  private static PlatformHelpersProvider sPlatformHelpersProvider;

  /**
   * Copy-on-write, so listeners can be added or removed while a native callback iterates. Each
   * iteration sees a snapshot and never throws ConcurrentModificationException.
   */
  private static final List<ArcadeConsoleMessageListenerRunner> sArcadeConsoleMessageListenerRunners =
      new CopyOnWriteArrayList<>();

  private enum Platform {
    MACOS_X86_64,
    MACOS_AARCH_64,
    WINDOWS_64,
    LINUX_64,
    UNKNOWN
  }

  private static Platform sPlatform = Platform.UNKNOWN;

  /**
   * Stays null until setUpPlatformSpecifics() runs. containsRuntime() resolves it into a path, and
   * a null here makes that resolve throw NullPointerException, so the install-directory search
   * needs platform detection first.
   */
  private static String sClientFolder;

  private static final String RUNTIME_JAVA_LIBRARY = "runtimecore_java";

  private static final String RUNTIME_LIBRARY = "runtimecore";

  /**
   * Returns the folder containing the ArcGIS Runtime resources.
   *
   * @return the resource folder
   * @throws IllegalStateException if the ArcGIS Runtime is not initialized
   */
  public static File getResourcesDirectory() {
    // The guard also keeps the lookup below from running before platform detection has set
    // sClientFolder.
    if (!sInitialized) {
      throw new IllegalStateException("ArcGIS Maps SDK for Java is not initialized.");
    }
    return getResourcesDirectoryInternal();
  }

  private static File getResourcesDirectoryInternal() {
    return new File(getInstallDirectory(), RESOURCES_DIRECTORY);
  }

  private static void setUpPlatformSpecifics() {

    // A 32-bit JRE, or an OS matching none of the checks, leaves sPlatform UNKNOWN and ends in the
    // exception below. Windows is tested first, so any os.name containing "win" is treated as
    // Windows.
    if (is64BitJRE()) {
      if (isWindows()) {
        sPlatform = Platform.WINDOWS_64;
        sClientFolder = WIN64_CLIENT_FOLDER;
      } else if (isLinux()) {
        sPlatform = Platform.LINUX_64;
        sClientFolder = LINUX64_CLIENT_FOLDER;
      } else if (isOsx()) {
        // Any other 64-bit architecture on macOS is taken as x86_64.
        if (isAarch()) {
          sPlatform = Platform.MACOS_AARCH_64;
          sClientFolder = MACOS_AARCH_64_CLIENT_FOLDER;
        } else {
          sPlatform = Platform.MACOS_X86_64;
          sClientFolder = MACOS_X86_64_CLIENT_FOLDER;
        }
      }
    }

    // Could not find supported operating system
    if (sPlatform == Platform.UNKNOWN) {
      throw new RuntimeException("Failed to detect supported operating system.");
    }
  }

  /**
   * Initializes the ArcGIS Runtime environment. You must call this method before you use any ArcGIS Runtime
   * functionality. Call {@link #setInstallDirectory(String)} beforehand, to set the location of the ArcGIS Runtime
   * installation that you want to use.
   * <p>
   * If you do not call {@code setInstallDirectory()}, the current directory, the directory named by the environment
   * variable and the ".arcgis" directory in the user's home are searched. Otherwise an error is thrown and the runtime
   * is not initialized.
   * <p>
   * This method sets up the global configuration for the runtime, including platform specifics, projection engine,
   * and hydrography.
   *
   * @see #setInstallDirectory(String)
   */
  public static synchronized void initialize() {
    // Set while a run is under way, so the Core classes' static blocks, which call this, return at
    // once. A run that throws clears it again, so a later call retries.
    if (sInitializationStarted.getAndSet(true) || sInitialized) {
      return;
    }
    try {
      // Set up platform specifics
      setUpPlatformSpecifics();

      // Platform detection must come first because locating the install directory and the native
      // libraries uses sClientFolder. The libraries are loaded before any Core call below.
      logStartInitializing();

      // Load all native libraries explicit.
      loadNativeLibraries();

      // Turn off leak detection
      CoreArcGISRuntimeEnvironment.enableLeakDetection(false);

      // Pass the install directory to the core
      CoreArcGISRuntimeEnvironment.setInstallDirectory(getInstallDirectory().getAbsolutePath());

      // Check if pedata exists, and if so, initialize transformation catalog with its location
      Path defaultPEDataFolderPath = getInstallDirectory().toPath().resolve(RESOURCES_DIRECTORY).resolve(PE_DATA_FOLDER);
      // Projection engine data is optional; without the folder the transformation catalog is left
      // unset.
      if (Files.exists(defaultPEDataFolderPath)) {
        TransformationCatalog.setProjectionEngineDirectory(defaultPEDataFolderPath.toString());
      }

      // Set S57 resource path and senc data path for hydrography
      initializeHydrography();

      // We always use DIPS
      CoreArcGISRuntimeEnvironment.setScreenCoordinateType(CoreScreenCoordinateType.DIPS);

      // Set Java's temp folder for ArcGIS Runtime Core temp files
      String tempDir = System.getProperty("java.io.tmpdir");
      // When java.io.tmpdir is unset, no temp directory is passed on.
      if (tempDir != null) {
        IOUtil.setEnvironmentTempDir(tempDir);
      }

      // Set shaders loading path accordingly.
      String shaderFolder;
      Path nativeLibraryDirectoryPath = getInstallDirectory().toPath().resolve(NATIVE_LIBRARY_FOLDER);
      switch (sPlatform) {
        case WINDOWS_64:
          // Windows will have a shaders folder: WIN64/shaders/..
          shaderFolder = Paths.get(sClientFolder).resolve(SHADER_FOLDER).toString();
          break;
        case MACOS_X86_64:
        case MACOS_AARCH_64:
          // MacOS has a shared shader folder: MACOS/shaders/..
          shaderFolder = Paths.get(sClientFolder).getParent().resolve(SHADER_FOLDER).toString();
          break;
        case LINUX_64:
        default:
          shaderFolder = "";
          break;
      }
      // Resolved under jniLibs, e.g. jniLibs/WIN64/shaders on Windows and jniLibs/MACOS/shaders for
      // both Mac folders, since getParent() of "MACOS/x64" is "MACOS". On Linux, resolving "" yields
      // jniLibs itself, and the value is never passed on.
      shaderFolder = nativeLibraryDirectoryPath.resolve(shaderFolder).toString();

      // Initialize the ArcGISRuntime common settings
      if (isWindows()) {
        // DirectX on Windows
        CoreArcGISRuntimeEnvironment.setGraphicsAPI(CoreGraphicAPIType.DX11);
        CoreArcGISRuntimeEnvironment.setShaderDirectory(shaderFolder);
      } else if (isOsx()) {
        // Metal on MacOS
        CoreArcGISRuntimeEnvironment.setGraphicsAPI(CoreGraphicAPIType.METAL);
        CoreArcGISRuntimeEnvironment.setShaderDirectory(shaderFolder);
      } else {
        // OpenGL on any other platform
        CoreArcGISRuntimeEnvironment.setGraphicsAPI(CoreGraphicAPIType.OGL);
      }

      CoreArcGISRuntimeEnvironment.setBetaWatermark(false);

      sPlatformHelpersProvider = new PlatformHelpersProvider();
      CoreArcGISRuntimeEnvironment.setPlatformHelpersProvider(sPlatformHelpersProvider.getInternal());

      // Set last, so isInitialized() is true only after every step above has completed without
      // throwing.
      sInitialized = true;
    } finally {
      sInitializationStarted.set(sInitialized);
    }
  }

  /**
   * Searched anew on every call, in this order: the directory given to setInstallDirectory(), the
   * working directory, the environment variable, then ~/.arcgis. The first candidate holding
   * jniLibs/<client folder> wins. A given directory that fails the check throws instead of falling
   * through.
   */
  private static File getInstallDirectory() {
    return searchUserSpecifiedInstallDirectory()
        .or(ArcGISRuntimeEnvironment::searchCurrentDirectory)
        .or(ArcGISRuntimeEnvironment::searchEnvDirectory)
        .or(ArcGISRuntimeEnvironment::searchUserHomeDirectory)
        .map(File::new)
        .filter(File::isDirectory)
        .orElseThrow(() -> new RuntimeException(
            "Could not find the ArcGIS Maps SDK for Java in any of:" + System.lineSeparator() +
                "- A directory specified by calling ArcGISRuntimeEnvironment.setInstallDirectory()" +
                System.lineSeparator() + "- The current directory " + executingDirectory() + System.lineSeparator() +
                "- A location specified by the environment variable " + INSTALL_PATH_ENV + System.lineSeparator() +
                "- Within the \".arcgis\" directory in the user's home path " + USER_HOME_ARCGIS_PATH));
  }

  /**
   * Returns whether the ArcGIS Runtime environment is initialized.
   *
   * @return true if the ArcGIS Runtime environment is initialized, false otherwise
   */
  public static boolean isInitialized() {
    return sInitialized;
  }

  /**
   * Sets the ArcGIS Runtime SDK installation directory. The installation directory contains the "jniLibs" and
   * "resources" folders for your platform.
   *
   * @param installDirectory the ArcGIS Runtime SDK installation directory
   * @throws NullPointerException if the specified directory is null
   * @throws RuntimeException     if this environment is initialized
   */
  public static synchronized void setInstallDirectory(String installDirectory) {
    // Only initialization blocks a change; each later install-directory search reads the value
    // afresh.
    if (sInitialized) {
      throw new RuntimeException("The install directory must be set before initialization.");
    }
    if (installDirectory == null) {
      throw new NullPointerException("Directory can't be null.");
    }
    sUserSpecifiedInstallDirectory = installDirectory;
  }

  /**
   * Determines if the operating system is Linux.
   *
   * @return True if the operating system is Linux
   */
  public static boolean isLinux() {
    String osName = System.getProperty("os.name");
    return (osName.toLowerCase().contains("linux"));
  }

  /**
   * Determines if the operating system is Windows.
   *
   * @return True if the operating system is Windows
   */
  public static boolean isWindows() {
    String osName = System.getProperty("os.name");
    return (osName.toLowerCase().contains("win"));
  }

  /**
   * Determines if the operating system is macOS.
   *
   * @return True if the operating system is macOS
   */
  public static boolean isOsx() {
    String osName = System.getProperty("os.name");
    return (osName.toLowerCase().contains("os x"));
  }

  private static boolean supportsDirectX() {
    return System.getProperty("os.name").toLowerCase().contains("windows");
  }

  /**
   * Returns the API version number.
   */
  public static String getApiVersion() {
    // Built lazily, e.g. "200.6.0", with "-" and the beta label appended when one is set.
    if (sApiVersion == null) {
      sApiVersion = String.join(".", MAJOR_VERSION, MINOR_VERSION, PATCH_VERSION);
      if (BETA_LABEL != null) {
        sApiVersion = String.join("-", sApiVersion, BETA_LABEL);
      }
    }
    return sApiVersion;
  }

  /**
   * Returns the simplified version of the API, used in the user agent string.
   */
  private static String getSimplifiedVersion() {
    // With the current constants this yields "200.6"; the patch digit is left out while it is "0".
    var version = new StringBuilder(ArcGISRuntimeEnvironment.MAJOR_VERSION).append(".")
        .append(ArcGISRuntimeEnvironment.MINOR_VERSION);

    // Only print the patch version if it is non-zero
    if (!PATCH_VERSION.equals("0")) {
      version.append(".0");
    }

    if (BETA_LABEL != null) {
      version.append("-").append(BETA_LABEL);
    }

    return version.toString();
  }

  /**
   * Returns a User-Agent header string. This identifier indicates the operating system, the version of this API and
   * the Java version.
   */
  public static String getUserAgent() {
    // Cached until a license is set, so the "devmode" suffix reflects the license level read when
    // the string was built. getLicense() calls into the core, so this needs the native libraries
    // loaded.
    if (sUserAgent == null) {
      var osName = "";
      if (isOsx()) {
        osName = "macOS";
      } else if (isWindows()) {
        osName = "Windows";
      } else {
        osName = "Linux";
      }
      sUserAgent = "ArcGISRuntime-Java/" + getSimplifiedVersion() + // ArcGISRuntime-Java/100.2.0
          " (" + osName + " " + System.getProperty("os.version") + // (macOS 10.1.1
          "; " + System.getProperty("os.arch") + // x86_64
          "; " + System.getProperty("java.vendor") + // Oracle
          " " + System.getProperty("java.version") + // 12
          // Always provide level for non-licensed (DEVELOPER) usage
          (getLicense().getLicenseLevel() == LicenseLevel.DEVELOPER ? "; devmode" : "") + // ; devmode)
          ")";
    }
    return sUserAgent;
  }

  /**
   * Resets the User-Agent header string so that it reflects the newly set license.
   */
  private static void resetUserAgentWhenLicenseIsSet() {
    // Reset so that it can be (re)populated with the correct value
    sUserAgent = null;
    // If HttpHandler failed static initialization, its first use throws
    // ExceptionInInitializerError and later uses throw NoClassDefFoundError. Either is swallowed,
    // so setting the license still returns its result.
    try {
      HttpHandler.updateUserAgent();
    } catch (ExceptionInInitializerError | NoClassDefFoundError e) {
      // Do nothing; HttpHandler is not available
    }
  }

  /**
   * Sets the license from a license key string.
   * <p>
   * In order to use many types of data, exporting of data, etc, then you may need to use a
   * {@link LicenseLevel#STANDARD} or {@link LicenseLevel#ADVANCED} license.
   *
   * @param licenseKey license string
   * @return a LicenseResult containing license status (valid, invalid) and an exception if one occurred.
   */
  public static LicenseResult setLicense(String licenseKey) {
    var coreLicenseResult = CoreArcGISRuntimeEnvironment.setLicense(licenseKey);
    // Cleared after the core call so the next getLicense() reads the new license.
    sLicense = null;
    resetUserAgentWhenLicenseIsSet();
    return LicenseResult.createFromInternal(coreLicenseResult);
  }

  /**
   * Sets the license from a license info.
   * <p>
   * In order to use many types of data, exporting of data, etc, then you may need to use a
   * {@link LicenseLevel#STANDARD} or {@link LicenseLevel#ADVANCED} license.
   *
   * @param licenseInfo the ArcGIS Runtime license to set
   * @throws NullPointerException if {@code licenseInfo} is {@code null}
   * @return a LicenseResult containing license status (valid, invalid) and an exception if one occurred.
   */
  public static LicenseResult setLicense(LicenseInfo licenseInfo) {
    Check.throwIfNull(licenseInfo, "licenseInfo");
    var coreLicenseResult = CoreArcGISRuntimeEnvironment.setLicenseInfo(licenseInfo.getInternal());
    sLicense = null;
    resetUserAgentWhenLicenseIsSet();
    return LicenseResult.createFromInternal(coreLicenseResult);
  }

  /**
   * Sets the license and the license extensions.
   * <p>
   * In order to use many types of data, exporting of data, etc, then you may need to use a
   * {@link LicenseLevel#STANDARD} or {@link LicenseLevel#ADVANCED} license.
   *
   * @param licenseKey license string
   * @param extensions license extension strings
   * @throws NullPointerException if {@code extensions} is {@code null}
   * @return a LicenseResult containing license status (valid, invalid) and an exception if one occurred.
   */
  public static LicenseResult setLicense(String licenseKey, List<String> extensions) {
    Check.throwIfNull(extensions, "extensions");
    var coreLicenseResult = CoreArcGISRuntimeEnvironment.setLicenseWithExtensions(licenseKey,
        CoreCollectionTypeConverterUtil.convertToInternal(extensions, String.class));
    sLicense = null;
    resetUserAgentWhenLicenseIsSet();
    return LicenseResult.createFromInternal(coreLicenseResult);
  }

  /**
   * Cache for getLicense(); every setLicense overload resets it to null.
   */
  private static License sLicense;

  /**
   * Gets information about the loaded license.
   *
   * @return loaded license
   */
  public static License getLicense() {
    if (sLicense == null) {
      sLicense = License.createFromInternal(CoreArcGISRuntimeEnvironment.getLicense());
    }
    return sLicense;
  }

  /**
   * A directory qualifies only if it holds jniLibs/<client folder>, e.g. jniLibs/LX64 on Linux;
   * Windows also needs a shaders folder inside it. The absolute path is returned; null or a
   * non-directory gives empty.
   */
  private static Optional<String> containsRuntime(File directory) {
    if (directory == null || !directory.isDirectory()) {
      return Optional.empty();
    }
    String directoryPath = directory.getAbsolutePath();
    Path libDirPath = Paths.get(directoryPath).resolve(NATIVE_LIBRARY_FOLDER).resolve(sClientFolder);
    if (isWindows()) {
      // SDK installation directory must also have a shaders dir for Windows
      Path shaderDirPath = libDirPath.resolve("shaders");
      return libDirPath.toFile().isDirectory() && shaderDirPath.toFile().isDirectory() ?
          Optional.of(directory.getAbsolutePath()) :
          Optional.empty();
    }
    // Return empty if directory with [client] didn't exist
    return libDirPath.toFile().isDirectory() ? Optional.of(directory.getAbsolutePath()) : Optional.empty();
  }

  private static Path executingDirectory() {
    String executingDirectory = System.getProperty("user.dir");
    // Any working directory containing ".jar" is replaced by its parent, e.g. "/apps/tool.jar"
    // becomes "/apps".
    if (executingDirectory.contains(".jar")) {
      // The working directory points into a jar; move up one directory
      executingDirectory = new File(executingDirectory).getParent();
    }
    return Paths.get(executingDirectory);
  }

  private static Optional<String> searchUserSpecifiedInstallDirectory() {
    if (sUserSpecifiedInstallDirectory == null) {
      return Optional.empty();
    }
    // Optional.or with a throwing supplier: an explicitly set directory that lacks the runtime
    // throws rather than letting the search fall back to the other locations.
    return containsRuntime(new File(sUserSpecifiedInstallDirectory)).or(() -> {
      // setInstallDirectory was previously called but didn't contain a valid SDK installation
      throw new RuntimeException(
          "Could not find the API in the directory specified by calling ArcGISRuntimeEnvironment.setInstallDirectory(" +
              sUserSpecifiedInstallDirectory + ").");
    });
  }

  private static Optional<String> searchCurrentDirectory() {
    return containsRuntime(executingDirectory().toFile());
  }

  private static Optional<String> searchUserHomeDirectory() {
    // Check ~/.arcgis/[version]
    String version = String.join(".", MAJOR_VERSION, MINOR_VERSION, PATCH_VERSION);
    String revision = "4426";
    // Checked in order, e.g. ~/.arcgis/200.6.0-4426 and then ~/.arcgis/200.6.0.
    String userHomeArcGISDirPath = USER_HOME_ARCGIS_PATH + File.separator + version;
    // First, search in the folder with the revision
    return containsRuntime(new File(userHomeArcGISDirPath + "-" + revision)) // "[MAJOR].[MINOR].[PATCH]-[REVISION]"
        // If not found, check the folder without the revision
        .or(() -> containsRuntime(new File(userHomeArcGISDirPath)));
  }

  private static Optional<String> searchEnvDirectory() {
    Optional<String> result = Optional.empty();
    // Check the directory named by the environment variable
    String getenv = System.getenv(INSTALL_PATH_ENV);
    // The variable name is built from the API version, e.g. ARCGISRUNTIMESDKJAVA_200_6_0. An unset
    // variable gives empty, so the search continues.
    if (getenv == null) {
      return result;
    }
    return containsRuntime(new File(getenv));
  }

  /**
   * Checks if the JRE is a 64bit version.
   *
   * @return True if 64bit JRE
   */
  public static boolean is64BitJRE() {
    String osArch = System.getProperty("os.arch");
    // Matches values such as "amd64", "x86_64" and "aarch64"; any architecture name without "64"
    // counts as 32-bit.
    return osArch.contains("64");
  }

  /**
   * Checks if the JRE is an aarch (apple silicon) version.
   *
   * @return True if aarch JRE
   */
  private static boolean isAarch() {
    String osArch = System.getProperty("os.arch");
    return osArch.contains("aarch");
  }

  /**
   * Sets the API key.
   *
   * @param apiKey the API key
   */
  public static void setApiKey(String apiKey) {
    CoreArcGISRuntimeEnvironment.setAPIKey(apiKey);
  }

  /**
   * Retrieves the {@code apiKey} string.
   */
  public static String getApiKey() {
    return CoreArcGISRuntimeEnvironment.getAPIKey();
  }

  /**
   * Loads every library explicitly from its full path.
   */
  private static synchronized void loadNativeLibraries() {
    // Load platform-specific runtime library
    Path clientDirectoryPath =
        getInstallDirectory().toPath().resolve(NATIVE_LIBRARY_FOLDER).resolve(sClientFolder);
    // Make sure client exists
    if (!clientDirectoryPath.toFile().isDirectory()) {
      throw new RuntimeException("Folder " + clientDirectoryPath.toAbsolutePath() + " does not exist.");
    }
    // Load core and java library
    loadLibrary(clientDirectoryPath.resolve(System.mapLibraryName(RUNTIME_LIBRARY)));
    // Both libraries are loaded by absolute path, so java.library.path is not consulted.
    // mapLibraryName adds the platform prefix and suffix, e.g. libruntimecore.so on Linux and
    // runtimecore.dll on Windows.
    loadLibrary(clientDirectoryPath.resolve(System.mapLibraryName(RUNTIME_JAVA_LIBRARY)));
  }

  /**
   * Gets the curve geometry mode for geometries returned from services.
   */
  public static ServiceCurveGeometryMode getServiceCurveGeometryMode() {
    return CoreTypeConverterUtil.convertToPublic(CoreArcGISRuntimeEnvironment.getServiceCurveGeometryMode());
  }

  /**
   * Sets the curve geometry mode for geometries returned from services.
   *
   * @param serviceCurveGeometryMode the curve geometry mode to set
   * @throws NullPointerException if {@code serviceCurveGeometryMode} is {@code null}
   */
  public static void setServiceCurveGeometryMode(ServiceCurveGeometryMode serviceCurveGeometryMode) {
    Check.throwIfNull(serviceCurveGeometryMode, "serviceCurveGeometryMode");
    CoreArcGISRuntimeEnvironment.setServiceCurveGeometryMode(
        CoreTypeConverterUtil.convertToInternal(serviceCurveGeometryMode));
  }

  /**
   * Forces the curve geometry mode for geometries returned from services.
   *
   * @param serviceCurveGeometryMode the curve geometry mode to force
   * @throws NullPointerException if {@code serviceCurveGeometryMode} is {@code null}
   */
  public static void forceServiceCurveGeometryMode(ServiceCurveGeometryMode serviceCurveGeometryMode) {
    Check.throwIfNull(serviceCurveGeometryMode, "serviceCurveGeometryMode");
    CoreArcGISRuntimeEnvironment.forceServiceCurveGeometryMode(
        CoreTypeConverterUtil.convertToInternal(serviceCurveGeometryMode));
  }

  private static void loadLibrary(Path libraryPath) {
    // Throws UnsatisfiedLinkError if the file is missing or cannot be linked; initialize() does
    // not catch it.
    System.load(libraryPath.toString());
  }

  private static void logStartInitializing() {
    String javaVersionProperty = System.getProperty("java.version", "");
    System.out.println("Initializing...");
    System.out.println("Java version : " + javaVersionProperty + " (" + System.getProperty("java.vendor") + ") " +
        System.getProperty("os.arch"));
  }

  /**
   * Adds an {@link ArcadeConsoleMessageListener} to the ArcGIS Maps SDK for Java runtime environment.
   *
   * @param listener the listener to add; cannot be {@code null}
   */
  public static void addArcadeConsoleMessageListener(ArcadeConsoleMessageListener listener) {
    Check.throwIfNull(listener, "listener");
    // The calling thread is captured at registration. Adding the same listener twice creates two
    // runners, so it is called twice per message.
    sArcadeConsoleMessageListenerRunners.add(new ArcadeConsoleMessageListenerRunner(listener));
  }

  /**
   * Removes an {@link ArcadeConsoleMessageListener} from the ArcGIS Maps SDK for Java runtime environment.
   *
   * @param listener the listener to remove; cannot be {@code null}
   * @return {@code true} if the listener was found and removed successfully otherwise {@code false}
   */
  public static boolean removeArcadeConsoleMessageListener(ArcadeConsoleMessageListener listener) {
    Check.throwIfNull(listener, "listener");
    // Matches by identity and removes every runner holding this listener, so one call undoes all
    // duplicate registrations.
    return sArcadeConsoleMessageListenerRunners.removeIf(runner -> runner.getListener() == listener);
  }

  @SuppressWarnings("UnusedDeclaration") // called from native
  private static void onArcadeConsoleMessage(long arcadeConsoleMessageContextHandle, byte[] message) {
    // Once created, the context wrapper is disposed in the finally block, even when no listener is
    // registered or a listener throws. A null message becomes an empty string.
    var coreArcadeConsoleMessageContext = CoreArcadeConsoleMessageContext.createCoreArcadeConsoleMessageContextFromHandle(
        arcadeConsoleMessageContextHandle);

    if (coreArcadeConsoleMessageContext != null) {
      try {
        // Don't do anything if no one is listening
        if (!sArcadeConsoleMessageListenerRunners.isEmpty()) {
          var messageString = "";
          if (message != null) {
            messageString = new String(message, StandardCharsets.UTF_8);
          }
          var arcadeConsoleMessageEvent = new ArcadeConsoleMessageEvent(
              ArcadeConsoleMessageContext.createFromInternal(coreArcadeConsoleMessageContext),
              messageString);
          // A listener that throws while run synchronously ends the loop, so later listeners miss
          // this message.
          sArcadeConsoleMessageListenerRunners.forEach(l -> l.run(arcadeConsoleMessageEvent));
        }
      } finally {
        coreArcadeConsoleMessageContext.dispose();
      }
    }
  }

  @SuppressWarnings("UnusedDeclaration") // called from native
  private static void onRequestRequired(long requestHandle) {
    GlobalRequestHandler.onRequestRequired(requestHandle);
  }

  /**
   * Returns the current process id.
   *
   * @return process id
   */
  public static long getProcessId() {
    return ProcessHandle.current().pid();
  }

  private static final class ArcadeConsoleMessageListenerRunner {

    private final boolean mInvokeOnJavaFxApplicationThread;
    private final ArcadeConsoleMessageListener mListener;

    ArcadeConsoleMessageListenerRunner(ArcadeConsoleMessageListener listener) {
      // Captured at construction: a listener registered on the JavaFX application thread is always
      // called on that thread.
      mInvokeOnJavaFxApplicationThread = javafx.application.Platform.isFxApplicationThread();
      mListener = listener;
    }

    public void run(ArcadeConsoleMessageEvent message) {
      // When called from another thread, such listeners are queued with Platform.runLater and run
      // asynchronously; all others run synchronously on the calling thread.
      if (mInvokeOnJavaFxApplicationThread && !javafx.application.Platform.isFxApplicationThread()) {
        javafx.application.Platform.runLater(() -> mListener.onArcadeConsoleMessage(message));
      } else {
        mListener.onArcadeConsoleMessage(message);
      }
    }

    public ArcadeConsoleMessageListener getListener() {
      return mListener;
    }
  }

  private static void initializeHydrography() {
    // If the folder exists, specify the ENC SDK resource path.
    File resourceFile = getResourcesDirectoryInternal().toPath().resolve(HYDROGRAPHY_RESOURCES_FOLDER).toFile();
    // The ENC resource path is set only when resources/hydrography exists.
    if (resourceFile.exists() && resourceFile.isDirectory()) {
      CoreENCLayer.getEnvironmentSettings().setResourcePath(resourceFile.getAbsolutePath());
    }

    // Create a senc data folder within the temporary directory.
    String tempPath = System.getProperty("java.io.tmpdir");
    if (tempPath != null) {
      File tempFile = new File(tempPath);
      if (tempFile.exists() && tempFile.isDirectory()) {
        File sencFile = tempFile.toPath().resolve(HYDROGRAPHY_SENC_DATA_FOLDER).toFile();
        // mkdir returns false when SENCData already exists; the result is not checked, and the
        // path is set in either case.
        sencFile.mkdir();
        CoreENCLayer.getEnvironmentSettings().setSENCDataPath(sencFile.getAbsolutePath());
      }
    }
  }

  private static void onWebSocketCreateRequest(long connectionHandle, long elementReferenceHandle) {
    // Only the element and reference wrappers created inside the try are disposed, whether or not
    // the connection succeeds; webSocketConnection is left as is.
    var coreWebSocketConnection = CoreWebSocketConnection.createCoreWebSocketConnectionFromHandle(connectionHandle);
    var webSocketConnection = WebSocketConnection.createFromInternal(coreWebSocketConnection);

    // The CoreElement wrapping the WebSocket connection is passed to elementReference::setValue.
    CoreElementReference elementReference = null;
    CoreElement newElement = null;

    try {
      elementReference = CoreElementReference.createCoreElementReferenceFromHandle(elementReferenceHandle);
      newElement = CoreElement.fromClientReference(webSocketConnection);
      elementReference.setValue(newElement);
      // Only make the connection after a valid CoreElement is set on the ElementReference.
      webSocketConnection.makeConnection();
    } finally {
      if (newElement != null) {
        newElement.dispose();
      }
      if (elementReference != null) {
        elementReference.dispose();
      }
    }
  }

}
