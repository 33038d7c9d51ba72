package com.esri.arcgisruntime.portal;

/**
 * A portal privilege, described by its realm, role, type and subtype.
 */
public final class PortalPrivilege {

	/**
	 * The realm associated with this privilege.
	 */
	public static enum Realm {
		/**
		 * The "features" realm.
		 */
		FEATURES("features"),

		/**
		 * The "marketplace" realm.
		 */
		MARKETPLACE("marketplace"),

		/**
		 * The "opendata" realm.
		 */
		OPENDATA("opendata"),

		/**
		 * The "portal" realm.
		 */
		PORTAL("portal"),

		/**
		 * The "premium" realm.
		 */
		PREMIUM("premium"),

		/**
		 * An unknown realm.
		 */
		UNKNOWN("unknown");

		/**
		 * The lowercase portal spelling of the realm. For example, OPENDATA gives "opendata", not
		 * "open_data".
		 */
		private final String mRealm;

		private Realm(String realm) {
			mRealm = realm;
		}

		/**
		 * Returns the privilege realm as a string.
		 * 
		 * @return The privilege realm as a string.
		 */
		@Override
		public String toString() {
			// Returns the portal spelling rather than the constant name, so name() and toString()
			// differ for every constant.
			return mRealm;
		}
	};

	/**
	 * The type of role provided by the privilege.
	 */
	public static enum Role {
		/**
		 * The admin role.
		 */
		ADMIN("admin"),

		/**
		 * The publisher role.
		 */
		PUBLISHER("publisher"),

		/**
		 * The user role.
		 */
		USER("user"),

		/**
		 * An unknown role.
		 */
		UNKNOWN("unknown");

		/**
		 * The lowercase portal spelling of the role. For example, ADMIN gives "admin".
		 */
		private final String mRole;

		private Role(String role) {
			mRole = role;
		}

		/**
		 * Returns the privilege role as a string.
		 * 
		 * @return The privilege role as a string.
		 */
		@Override
		public String toString() {
			return mRole;
		}
	};

	/**
	 * The type of privilege.
	 */
	public static enum Type {

		/**
		 * The edit type.
		 */
		EDIT("edit"),

		/**
		 * The full edit type.
		 */
		FULL_EDIT("fullEdit"),

		/**
		 * The manage type.
		 */
		MANAGE("manage"),

		/**
		 * The purchase type.
		 */
		PURCHASE("purchase"),

		/**
		 * The start trial type.
		 */
		START_TRIAL("startTrial"),

		/**
		 * The designate group type.
		 */
		DESIGNATE_GROUP("designateGroup"),

		/**
		 * The open data Admin type.
		 */
		OPEN_DATA_ADMIN("openDataAdmin"),

		/**
		 * The assign to groups type.
		 */
		ASSIGN_TO_GROUPS("assignToGroups"),

		/**
		 * The change user roles type.
		 */
		CHANGE_USER_ROLES("changeUserRoles"),

		/**
		 * The delete groups type.
		 */
		DELETE_GROUPS("deleteGroups"),

		/**
		 * The delete items type.
		 */
		DELETE_ITEMS("deleteItems"),

		/**
		 * The delete users type.
		 */
		DELETE_USERS("deleteUsers"),

		/**
		 * The disable users type.
		 */
		DISABLE_USERS("disableUsers"),

		/**
		 * The invite users type.
		 */
		INVITE_USERS("inviteUsers"),

		/**
		 * The manage enterprise groups type.
		 */
		MANAGE_ENTERPRISE_GROUPS("manageEnterpriseGroups"),

		/**
		 * The manage licenses type.
		 */
		MANAGE_LICENSES("manageLicenses"),

		/**
		 * The manage replications type.
		 */
		MANAGE_REPLICATIONS("manageReplications"),

		/**
		 * The reassign groups type.
		 */
		REASSIGN_GROUPS("reassignGroups"),

		/**
		 * The reassign items type.
		 */
		REASSIGN_ITEMS("reassignItems"),

		/**
		 * The reassign users type.
		 */
		REASSIGN_USERS("reassignUsers"),

		/**
		 * The update groups type.
		 */
		UPDATE_GROUPS("updateGroups"),

		/**
		 * The update items type.
		 */
		UPDATE_ITEMS("updateItems"),

		/**
		 * The update users type.
		 */
		UPDATE_USERS("updateUsers"),

		/**
		 * The view groups type.
		 */
		VIEW_GROUPS("viewGroups"),

		/**
		 * The view items type.
		 */
		VIEW_ITEMS("viewItems"),

		/**
		 * The view users type.
		 */
		VIEW_USERS("viewUsers"),

		/**
		 * The publish features type.
		 */
		PUBLISH_FEATURES("publishFeatures"),

		/**
		 * The publish scenes type.
		 */
		PUBLISH_SCENES("publishScenes"),

		/**
		 * The publish tiles type.
		 */
		PUBLISH_TILES("publishTiles"),

		/**
		 * The create group type.
		 */
		CREATE_GROUP("createGroup"),

		/**
		 * The create item type.
		 */
		CREATE_ITEM("createItem"),

		/**
		 * The join group type.
		 */
		JOIN_GROUP("joinGroup"),

		/**
		 * The join non organization group type.
		 */
		JOIN_NON_ORG_GROUP("joinNonOrgGroup"),

		/**
		 * The share group to organization type.
		 */
		SHARE_GROUP_TO_ORG("shareGroupToOrg"),

		/**
		 * The share group to public type.
		 */
		SHARE_GROUP_TO_PUBLIC("shareGroupToPublic"),

		/**
		 * The share to group type.
		 */
		SHARE_TO_GROUP("shareToGroup"),

		/**
		 * The share to organization type.
		 */
		SHARE_TO_ORG("shareToOrg"),

		/**
		 * The share to public type.
		 */
		SHARE_TO_PUBLIC("shareToPublic"),

		/**
		 * The demographics type.
		 */
		DEMOGRAPHICS("demographics"),

		/**
		 * The elevation type.
		 */
		ELEVATION("elevation"),

		/**
		 * The geocode type.
		 */
		GEOCODE("geocode"),

		/**
		 * The geoenrichment type.
		 */
		GEOENRICHMENT("geoenrichment"),

		/**
		 * The Network analysis type.
		 */
		NETWORK_ANALYSIS("networkanalysis"),

		/**
		 * The spatial analysis type.
		 */
		SPATIAL_ANALYSIS("spatialanalysis"),

		/**
		 * The view organization users type.
		 */
		VIEW_ORG_USERS("viewOrgUsers"),

		/**
		 * The view organization items type.
		 */
		VIEW_ORG_ITEMS("viewOrgItems"),

		/**
		 * The view organization groups type.
		 */
		VIEW_ORG_GROUPS("viewOrgGroups"),

		/**
		 * The geo analytics type.
		 */
		GEOANALYTICS("geoanalytics"),

		/**
		 * The raster analysis type.
		 */
		RASTER_ANALYSIS("rasteranalysis"),

		/**
		 * The create update capable group type.
		 */
		CREATE_UPDATE_CAPABLE_GROUP("createUpdateCapableGroup"),

		/**
		 * The publish server GP services type.
		 */
		PUBLISH_SERVER_GP_SERVICES("publishServerGPServices"),

		/**
		 * The publish server services type.
		 */
		PUBLISH_SERVER_SERVICES("publishServerServices"),

		/**
		 * The update item category schema type.
		 */
		UPDATE_ITEM_CATEGORY_SCHEMA("updateItemCategorySchema"),

		/**
		 * The feature report type.
		 */
		FEATURE_REPORT("featurereport"),

		/**
		 * The manage collaborations type.
		 */
		MANAGE_COLLABORATIONS("manageCollaborations"),

		/**
		 * The manage credits type.
		 */
		MANAGE_CREDITS("manageCredits"),

		/**
		 * The manage roles type.
		 */
		MANAGE_ROLES("manageRoles"),

		/**
		 * The manage security type.
		 */
		MANAGE_SECURITY("manageSecurity"),

		/**
		 * The manage servers type.
		 */
		MANAGE_SERVERS("manageServers"),

		/**
		 * The manage utility services type.
		 */
		MANAGE_UTILITY_SERVICES("manageUtilityServices"),

		/**
		 * The manage website type.
		 */
		MANAGE_WEBSITE("manageWebsite"),

		/**
		 * The create notebooks type.
		 */
		CREATE_NOTEBOOKS("createNotebooks"),

		/**
		 * The create advanced notebooks type.
		 */
		CREATE_ADVANCED_NOTEBOOKS("createAdvancedNotebooks"),

		/**
		 * The bulk publish from data stores type.
		 */
		BULK_PUBLISH_FROM_DATA_STORES("bulkPublishFromDataStores"),

		/**
		 * The enumerate data stores type.
		 */
		ENUMERATE_DATA_STORES("enumerateDataStores"),

		/**
		 * The register data stores type.
		 */
		REGISTER_DATA_STORES("registerDataStores"),

		/**
		 * The categorize items privilege.
		 */
		CATEGORIZE_ITEMS("categorizeItems"),

		/**
		 * The view Tracks privilege.
		 */
		VIEW_TRACKS("viewTracks"),

		/**
		 * The add external members to group privilege.
		 */
		ADD_EXTERNAL_MEMBERS_TO_GROUP("addExternalMembersToGroup"),

		/**
		 * The manage collaboration group members privilege.
		 */
		MANAGE_COLLABORATION_GROUP_MEMBERS("manageCollaborationGroupMembers"),

		/**
		 * The manage versions privilege.
		 */
		MANAGE_VERSIONS("manageVersions"),

		/**
		 * The publish dynamic imagery privilege.
		 */
		PUBLISH_DYNAMIC_IMAGERY("publishDynamicImagery"),

		/**
		 * The publish tiled imagery privilege.
		 */
		PUBLISH_TILED_IMAGERY("publishTiledImagery"),

		/**
		 * The schedule notebooks privilege.
		 */
		SCHEDULE_NOTEBOOKS("scheduleNotebooks"),

		/**
		 * An unknown privilege type.
		 */
		UNKNOWN("unknown");

		/**
		 * Portal spellings follow no single rule. FULL_EDIT gives "fullEdit", while
		 * NETWORK_ANALYSIS gives "networkanalysis" and FEATURE_REPORT gives "featurereport". A new
		 * constant's string cannot be derived from its name and has to be copied exactly.
		 */
		private final String mType;

		private Type(String type) {
			mType = type;
		}

		/**
		 * Returns the privilege type as a string.
		 * 
		 * @return The privilege type as a string.
		 */
		@Override
		public String toString() {
			return mType;
		}
	};

	/**
	 * The subtype of privilege type (for example, tool privileges for the
	 * Network analysis privilege type).
	 */
	public static enum Subtype {
		/**
		 * An unknown subtype.
		 */
		UNKNOWN("unknown"),

		/**
		 * No subtype.
		 */
		NONE("none"),

		/**
		 * The stored subtype.
		 */
		STORED("stored"),

		/**
		 * The temporary subtype.
		 */
		TEMPORARY("temporary"),

		/**
		 * The closest facility subtype.
		 */
		CLOSEST_FACILITY("closestfacility"),

		/**
		 * The location allocation subtype.
		 */
		LOCATION_ALLOCATION("locationallocation"),

		/**
		 * The optimized routing subtype.
		 */
		OPTIMIZED_ROUTING("optimizedrouting"),

		/**
		 * The origin destination cost matrix subtype.
		 */
		ORIGIN_DESTINATION_COST_MATRIX("origindestinationcostmatrix"),

		/**
		 * The routing subtype.
		 */
		ROUTING("routing"),

		/**
		 * The service area subtype.
		 */
		SERVICE_AREA("servicearea"),

		/**
		 * The vehicle routing subtype.
		 */
		VEHICLE_ROUTING("vehiclerouting");

		/**
		 * The lowercase portal spelling of the subtype. NONE gives "none", and that value becomes
		 * the subtype name the four-argument constructor stores.
		 */
		private final String mSubtype;

		private Subtype(String subtype) {
			mSubtype = subtype;
		}

		/**
		 * Returns the subtype as a string.
		 * 
		 * @return The subtype as a string.
		 */
		@Override
		public String toString() {
			return mSubtype;
		}
	};

	/**
	 * Every field is final and set once in the six-argument constructor, so an instance never
	 * changes after it is built.
	 */
	private final Realm mRealm;
	private final Role mRole;
	private final Type mType;
	/**
	 * This can differ from mType.toString(). A non-null typeName is kept exactly as given, even
	 * when it does not match the type's own string.
	 */
	private final String mTypeName;
	private final Subtype mSubtype;
	/**
	 * This can differ from mSubtype.toString() in the same way, whenever a non-null subtypeName is
	 * passed.
	 */
	private final String mSubtypeName;

	/**
	 * Constructs a new instance using the specified values.
	 * @param realm    The portal privilege realm of this instance
	 * @param role     The portal privilege role of this instance
	 * @param type     The portal privilege type of this instance
	 * @param typeName The type name. If null, this defaults to the type
	 *                 enumeration's string value
	 */
	public PortalPrivilege(Realm realm, Role role, Type type, String typeName) {
		// Delegates with Subtype.NONE and a null subtype name, so getSubtypeName returns "none"
		// for privileges built this way.
		this(realm, role, type, typeName, Subtype.NONE, null);
	}

	/**
	 * Constructs a new instance using the specified values.
	 * @param realm       The portal privilege realm of this instance
	 * @param role        The portal privilege role of this instance
	 * @param type        The portal privilege type of this instance
	 * @param typeName    The type name. If null, this defaults to the type
	 *                    enumeration's string value
	 * @param subtype     The portal privilege subtype of this instance
	 * @param subtypeName The subtype name. If null, this defaults to the
	 *                    subtype enumeration's string value
	 */
	public PortalPrivilege(Realm realm, Role role, Type type, String typeName, Subtype subtype, String subtypeName) {
		// Realm and role are stored without checks and may be null. Type and subtype may also be
		// null, but only when their names are given. Otherwise the toString calls below throw
		// NullPointerException.
		mRealm = realm;
		mRole = role;
		mType = type;
		// A null typeName falls back to the enum string. For example, a null name with
		// Type.MANAGE_ROLES stores "manageRoles". As a result, getTypeName never returns null.
		if (typeName == null) {
			mTypeName = type.toString();
		} else {
			mTypeName = typeName;
		}
		mSubtype = subtype;
		// A null subtypeName falls back to the enum string. For example, Subtype.CLOSEST_FACILITY
		// stores "closestfacility". As a result, getSubtypeName never returns null.
		if (subtypeName == null) {
			mSubtypeName = subtype.toString();
		} else {
			mSubtypeName = subtypeName;
		}
	}

	/**
	 * Gets the realm of the instance.
	 * 
	 * @return The realm of the instance.
	 */
	public Realm getRealm() {
		return mRealm;
	}

	/**
	 * Gets the role of the instance.
	 * 
	 * @return The role of the instance.
	 */
	public Role getRole() {
		return mRole;
	}

	/**
	 * Gets the type of the instance.
	 * 
	 * @return The type of the instance.
	 */
	public Type getType() {
		return mType;
	}

	/**
	 * Gets the type name of the instance.
	 * 
	 * @return The type name of the instance.
	 */
	public String getTypeName() {
		return mTypeName;
	}

	/**
	 * Gets the subtype of the instance.
	 * 
	 * @return The subtype of the instance.
	 */
	public Subtype getSubtype() {
		return mSubtype;
	}

	/**
	 * Gets the subtype name of the instance.
	 * 
	 * @return The subtype name of the instance.
	 */
	public String getSubtypeName() {
		return mSubtypeName;
	}

}
