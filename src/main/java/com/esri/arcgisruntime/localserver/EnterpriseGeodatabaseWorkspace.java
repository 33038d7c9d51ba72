package com.esri.arcgisruntime.localserver;

import com.esri.arcgisruntime.internal.util.Check;

/**
 * Defines an enterprise geodatabase to be part of a map service dynamic layer or a feature service dynamic layer.
 * <p>
 * The connection is given either as a path to a connection file or as a connection string.
 * <p>
 * {@link DynamicWorkspace DynamicWorkspace}
 * {@link DynamicWorkspace.Type DynamicWorkspace.Type}
 */
// NB: The property order in the .java file determines the order that the fields will be output in the json file.
public final class EnterpriseGeodatabaseWorkspace extends DynamicWorkspace
{
	/**
	 * This is read only by Gson reflection. Its position among the fields of this class sets its
	 * place in the JSON output.
	 */
	@SuppressWarnings("unused")
	private final boolean mLockVersion;

	/**
	 * The absolute path to the connection file, or null when a connection string is used.
	 */
	private final String mWorkspaceConnectionPath;

	/**
	 * The connection string, or null when a connection file is used.
	 */
	@SuppressWarnings("unused")
	private final String mWorkspaceConnection;


	/**
	 * Creates an instance of the EnterpriseGeodatabaseWorkspace with an id and a connection file path.
	 *
	 * @param id                 the identifier of the Enterprise Geodatabase workspace
	 * @param connectionFilePath the path to a connection file that provides the connection information for enterprise geodatabase
	 * @return an instance of the EnterpriseGeodatabaseWorkspace from a connection file
	 */
	public static EnterpriseGeodatabaseWorkspace createFromConnectionFile(final String id, String connectionFilePath)
	{
		// The path is checked before it is made absolute, so a null or empty value fails under
		// this parameter's name. The id is checked later by the DynamicWorkspace constructor.
		Check.throwIfNullOrEmpty(connectionFilePath, "connectionFilePath");
		// This overload always locks the version, because the three-argument constructor passes
		// true.
		return new EnterpriseGeodatabaseWorkspace(id, LocalServer.makeAbsolutePath(connectionFilePath), ConnectionType.FILE);
	}

	/**
	 * Creates an instance of the EnterpriseGeodatabaseWorkspace with an id, a connection file path, and whether the
	 * version is locked.
	 *
	 * @param id the identifier of the Enterprise Geodatabase workspace
	 * @param connectionFilePath	the path to an Enterprise Geodatabase workspace connection file
	 * @param lockVersion whether the version is locked
	 * @return an instance of the EnterpriseGeodatabaseWorkspace from a connection file
	 */
	public static EnterpriseGeodatabaseWorkspace createFromConnectionFile(final String id, final String connectionFilePath, final boolean lockVersion)
	{
		Check.throwIfNullOrEmpty(connectionFilePath, "connectionFilePath");
		return new EnterpriseGeodatabaseWorkspace(id, LocalServer.makeAbsolutePath(connectionFilePath), ConnectionType.FILE, lockVersion);
	}

	/**
	 * Creates an instance of the EnterpriseGeodatabaseWorkspace from a connection string.
	 *
	 * @param id               the identifier of the Enterprise Geodatabase workspace
	 * @param connectionString the connection string
	 * @return an instance of the EnterpriseGeodatabaseWorkspace from a connection string
	 */
	public static EnterpriseGeodatabaseWorkspace createFromConnectionString(String id, String connectionString)
	{
		// Unlike a file path, the connection string is kept exactly as given and is never resolved
		// against the file system.
		Check.throwIfNullOrEmpty(connectionString, "connectionString");
		return new EnterpriseGeodatabaseWorkspace(id, connectionString, ConnectionType.STRING);
	}

	/**
	 * Creates an instance of the EnterpriseGeodatabaseWorkspace with an id, a connection string, and whether the
	 * version is locked.
	 *
	 * @param id the identifier of the Enterprise Geodatabase workspace
	 * @param connectionString	the Enterprise Geodatabase workspace connection string
	 * @param lockVersion whether the version is locked
	 * @return an instance of the EnterpriseGeodatabaseWorkspace from a connection string
	 */
	public static EnterpriseGeodatabaseWorkspace createFromConnectionString(final String id, final String connectionString, final boolean lockVersion)
	{
		Check.throwIfNullOrEmpty(connectionString, "connectionString");
		return new EnterpriseGeodatabaseWorkspace(id, connectionString, ConnectionType.STRING, lockVersion);
	}

	// constructors
	/**
	 * Create an instance of the EnterpriseGeodatabaseWorkspace with an id, a connection, and the connection type.
	 * The version is locked.
	 *
	 * @param id                    	 the identifier of the Enterprise Geodatabase workspace
	 * @param connection               the connection file path or connection string
	 * @param connectionType         	 the type of connection, either as a file or through a string
	 */
	private EnterpriseGeodatabaseWorkspace(final String id, final String connection, final ConnectionType connectionType) {
		// Defaults lockVersion to true for the overloads that do not take it.
		this(id, connection, connectionType, true);
	}

	/**
	 * Create an instance of the EnterpriseGeodatabaseWorkspace with an id, a connection, the connection type, and
	 * whether the version is locked.
	 *
	 * @param id                    	 the identifier of the Enterprise Geodatabase workspace
	 * @param connection               the connection file path or connection string
	 * @param connectionType         	 the type of connection, either as a file or through a string
	 * @param lockVersion              whether the version is locked
	 */
    private EnterpriseGeodatabaseWorkspace(final String id, final String connection, final ConnectionType connectionType, final boolean lockVersion) {
        super(id, DynamicWorkspace.Type.ENTERPRISE_GEODATABASE);
        // Checked again because the file form arrives here only after makeAbsolutePath has run on
        // it.
        Check.throwIfNullOrEmpty(connection, "connection");
        // Exactly one of the two connection fields is non-null after construction. Gson omits the
        // null one, so only one connection key is written. Any type other than STRING is stored as
        // a file path.
        if (connectionType == ConnectionType.STRING) {
            mWorkspaceConnection = connection;
            mWorkspaceConnectionPath = null;
        } else {
            mWorkspaceConnectionPath = connection;
            mWorkspaceConnection = null;
        }
        mLockVersion = lockVersion;
    }

	/**
	 * Returns true if the version is locked.
	 *
	 * @return true if the version is locked
	 */
	public boolean isLockVersion() {
		return mLockVersion;
	}

    /**
     * Returns the Enterprise Geodatabase connection to the file or to the string.
     *
     * @return the Enterprise Geodatabase connection
     */
    public String getConnection() {
        // Because only one field is ever set, this returns whichever form was used to create the
        // workspace.
        return mWorkspaceConnection != null ? mWorkspaceConnection : mWorkspaceConnectionPath;
    }

    /**
     * The kind of connection to the Enterprise Geodatabase: a connection string or a connection file.
     */
    public enum ConnectionType {
        STRING,
        FILE
    }

    /**
     * Returns the ConnectionType for database connection.
     *
     * @return the ConnectionType for database connection
     */
    public ConnectionType getConnectionType() {
        // The type is not stored. It is derived from which connection field is set, so it always
        // agrees with getConnection.
        return mWorkspaceConnection != null ? ConnectionType.STRING : ConnectionType.FILE;
    }

}
