package com.esri.arcgisruntime.localserver;

import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

/**
 * An abstract class that provides access to dynamic workspace information.
 * <p>
 * The supported dynamic workspaces are raster directory, shapefile directory, file geodatabase and enterprise
 * geodatabase workspaces. They are serialized to JSON and passed to a map service or feature service.
 * <p>
 * {@link FileGeodatabaseWorkspace}
 * {@link EnterpriseGeodatabaseWorkspace}
 */
public abstract class DynamicWorkspace
{
	/**
	 * The SerializedName strings, not the constant names, are what appear in the JSON. Renaming a
	 * constant leaves the output alone, but changing an annotation changes what the service
	 * receives.
	 */
	protected enum Type
	{
		@SerializedName("Raster")
		RASTER_DIRECTORY,

		@SerializedName("ShapeFile")
		SHAPEFILE_DIRECTORY,

		@SerializedName("FileGDB")
		FILE_GEODATABASE,

		@SerializedName("SDE")
		ENTERPRISE_GEODATABASE,
	}

	/**
	 * Built once and shared by all workspaces. Gson leaves out null fields by default, which keeps
	 * an unused connection field of a workspace out of the JSON.
	 */
	private static final Gson sGson = new GsonBuilder()
			.disableHtmlEscaping()
			.setFieldNamingStrategy(new JsonUtil.MFieldNamingStrategy())
			.registerTypeAdapter(Boolean.class, new BooleanSerializer()).create();

	private final String mId;

	/**
	 * This is read only by Gson through reflection, so it looks unused to the compiler.
	 */
	@SuppressWarnings("unused")
	private final Type mWorkspaceFactory;

	/**
	 * Creates an instance of a DynamicWorkspace with an id and workspace factory.
	 *
	 * @param id                identifies workspace as a data source in the map layer schema
	 * @param workspaceFactory  specifies the type for the workspace
	 */
	protected DynamicWorkspace(String id, DynamicWorkspace.Type workspaceFactory)
	{
		// Checked before the subclasses validate their own arguments, so a bad id is reported
		// first.
		Check.throwIfNullOrEmpty(id, "id");
		Check.throwIfNull(workspaceFactory, "workspaceFactory");

		mId = id;
		mWorkspaceFactory = workspaceFactory;
	}

	/**
	 * Returns the identifier of the Dynamic Workspace.
	 *
	 * @return the identifier of the Dynamic Workspace
	 */
	public String getId()
	{
		return mId;
	}

	/**
	 * Returns the shared GSON instance. It omits null values, disables HTML escaping and writes booleans as strings.
	 *
	 * @return shared GSON instance
	 */
	static Gson getGson()
	{
		return sGson;
	}

	@SuppressWarnings("RedundantThrows")
	private static class BooleanSerializer implements JsonSerializer<Boolean>
	{
		@Override
		public JsonElement serialize(Boolean src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context)
		{
			// Writes the boolean as text, for example true becomes the JSON string "true" rather
			// than the literal true.
			return new JsonPrimitive(src.toString());
		}
	}
}
