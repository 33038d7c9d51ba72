package com.esri.arcgisruntime.localserver;

import com.esri.arcgisruntime.internal.util.Check;

/**
 * Defines a file geodatabase for a dynamic layer.
 * <p>
 * The file geodatabase has a path pointing to the geodatabase.
 * <p>
 * {@link DynamicWorkspace DynamicWorkspace}
 * {@link DynamicWorkspace.Type DynamicWorkspace.Type}
 */
// NB: The property order in the .java file determines the order that the fields will be output in the json file.
public final class FileGeodatabaseWorkspace extends DynamicWorkspace
{
	/**
	 * The absolute path to the file geodatabase. Not serialized.
	 */
	private final transient String mFilePath;

	/**
	 * This is the value Gson writes. For example, the path /data/a.gdb is written as
	 * "DATABASE=/data/a.gdb". mFilePath is transient, so the path is not written a second time.
	 */
	@SuppressWarnings("unused")
	private final String mWorkspaceConnection;

	/**
	 * Creates an instance of a file geodatabase workspace with a unique data source id in the map layer schema and the
	 * file geodatabase path.
	 *
	 * @param id      the identifier of the geodatabase that serves as a data source in the map layer schema
	 * @param filePath    the path to a geodatabase that is part of a map service dynamic layer or a feature service
	 *                dynamic layer
	 */
	public FileGeodatabaseWorkspace(final String id, String filePath)
	{
		// The superclass validates id first, so a bad id is reported before a bad filePath.
		super(id, DynamicWorkspace.Type.FILE_GEODATABASE);
		Check.throwIfNullOrEmpty(filePath, "filePath");
		// The path is resolved once, here. Both the getter and the serialized connection use this
		// absolute form.
		mFilePath = LocalServer.makeAbsolutePath(filePath);
		mWorkspaceConnection = "DATABASE=" + mFilePath;
	}

	/**
	 * Returns the absolute file path to the file geodatabase.
	 *
	 * @return the absolute file path to the file geodatabase
	 */
	public String getFilePath()
	{
		return mFilePath;
	}
}
