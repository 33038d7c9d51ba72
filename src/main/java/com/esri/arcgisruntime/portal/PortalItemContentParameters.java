package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.util.Check;

import java.io.File;

/**
 * Describes parameter to set or add portal item data as a file, JSON or URL.
 */
public final class PortalItemContentParameters {

	/**
	 * Defines the content type of the parameter.
	 */
	public static enum PortalItemContentType {
		/**
		 * Designates that the content will be provided as a file.
		 */
		FILE,

		/**
		 * Designates that the content will be provided as JSON text.
		 */
		JSON,

		/**
		 * Designates that the content will be provided as a URL.
		 */
		URL
	}

	/**
	 * Each type fills only its own field. FILE sets mFile and mFileName, JSON sets mJsonText, and
	 * URL sets mUrl. All other fields stay null.
	 */
	private final PortalItemContentType mType;
	private final File mFile;
	private final String mFileName;
	private final String mJsonText;
	private final String mUrl;

	/**
	 * Constructs a new instance.
	 * 
	 * @param type     The {@link PortalItemContentType} of the content
	 * @param file     The content file
	 * @param fileName The filename to be associated with the portal item data
	 * @param jsonText The JSON text from which to create the portal item data
	 * @param url      The URL used to create the portal item data
	 */
	private PortalItemContentParameters(PortalItemContentType type, File file, String fileName, String jsonText,
			String url) {
		// The constructor is private so that only the factory methods below create instances, and
		// each factory keeps the one-type-per-instance rule.
		mType = type;
		mFile = file;
		mFileName = fileName;
		mJsonText = jsonText;
		mUrl = url;
	}

	/**
	 * Creates an instance of PortalItemContentParameters with file content.
	 * 
	 * @param file     The content file (must not be null)
	 *                 
	 * @param fileName The content file name (must not be nullorEmpty)
	 * @return A PortalItemContentParameters instance
	 */
	public static PortalItemContentParameters createFileContent(File file, String fileName) {
		// A FILE content needs both the file and a non-empty name to associate with the item data.
		// An empty name is rejected just like a null one.
		Check.throwIfNull(file, "file");
		Check.throwIfNullOrEmpty(fileName, "fileName");
		return new PortalItemContentParameters(PortalItemContentType.FILE, file, fileName, null, null);
	}

	/**
	 * Creates an instance of PortalItemContentParameters with JSON content.
	 * 
	 * @param jsonText The content JSON string (must not be nullorEmpty)
	 *                 
	 * @return A PortalItemContentParameters instance
	 */
	public static PortalItemContentParameters createJsonContent(String jsonText) {
		// An empty JSON string is rejected here, so getJsonText never returns "" for JSON content.
		Check.throwIfNullOrEmpty(jsonText, "jsonText");
		return new PortalItemContentParameters(PortalItemContentType.JSON, null, null, jsonText, null);
	}

	/**
	 * Creates an instance of PortalItemContentParameters with URL content.
	 * 
	 * @param url The content URL (must not be nullorEmpty)
	 *           
	 * @return A PortalItemContentParameters instance
	 */
	public static PortalItemContentParameters createUrlContent(String url) {
		Check.throwIfNullOrEmpty(url, "url");
		return new PortalItemContentParameters(PortalItemContentType.URL, null, null, null, url);
	}

	/**
	 * Gets the content type.
	 * 
	 * @return The content type
	 */
	public PortalItemContentType getType() {
		return mType;
	}

	/**
	 * Gets the content file.
	 * 
	 * @return The content file.
	 */
	public File getFile() {
		// Null unless the type is FILE.
		return mFile;
	}

	/**
	 * Gets the content filename.
	 * 
	 * @return The content file name.
	 */
	public String getFileName() {
		return mFileName;
	}

	/**
	 * Gets the content JSON text.
	 * 
	 * @return The content JSON text.
	 */
	public String getJsonText() {
		// Null unless the type is JSON.
		return mJsonText;
	}

	/**
	 * Gets the content URL.
	 * 
	 * @return The content URL.
	 */
	public String getUrl() {
		// Null unless the type is URL.
		return mUrl;
	}
}
