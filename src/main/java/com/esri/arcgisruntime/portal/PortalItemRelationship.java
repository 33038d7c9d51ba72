package com.esri.arcgisruntime.portal;

/**
 * Defines how two categories of items are related.
 */
public enum PortalItemRelationship {

	/**
	 * Query item relationships of type Map2Service from a PortalItem.
	 */
	MAP_TO_SERVICE("Map2Service"),

	/**
	 * Query item relationships of type WMA2Code from a PortalItem.
	 */
	WMA_TO_CODE("WMA2Code"),

	/**
	 * Query item relationships of type Map2FeatureCollection from a PortalItem.
	 */
	MAP_TO_FEATURE_COLLECTION("Map2FeatureCollection"),

	/**
	 * Query item relationships of type MobileApp2Code from a PortalItem.
	 */
	MOBILE_APP_TO_CODE("MobileApp2Code"),

	/**
	 * Query item relationships of type Service2Data from a PortalItem.
	 */
	SERVICE_TO_DATA("Service2Data"),

	/**
	 * Query item relationships of type Service2Service from a PortalItem.
	 */
	SERVICE_TO_SERVICE("Service2Service"),

	/**
	 * Query item relationships of type Map2AppConfig from a PortalItem.
	 */
	MAP_TO_APP_CONFIG("Map2AppConfig"),

	/**
	 * Query item relationships of type Item2Attachment from a PortalItem.
	 */
	ITEM_TO_ATTACHMENT("Item2Attachment"),

	/**
	 * Query item relationships of type Item2Report from a PortalItem.
	 */
	ITEM_TO_REPORT("Item2Report"),

	/**
	 * Query item relationships of type Listed2Provisioned from a PortalItem.
	 */
	LISTED_TO_PROVISIONED("Listed2Provisioned"),

	/**
	 * Query item relationships of type Style2Style from a PortalItem.
	 */
	STYLE_TO_STYLE("Style2Style"),

	/**
	 * Query item relationships of type Service2Style from a PortalItem.
	 */
	SERVICE_TO_STYLE("Service2Style"),

	/**
	 * Query item relationships of type Survey2Service from a PortalItem.
	 */
	SURVEY_TO_SERVICE("Survey2Service"),

	/**
	 * Query item relationships of type Survey2Data from a PortalItem.
	 */
	SURVEY_TO_DATA("Survey2Data"),

	/**
	 * Query item relationships of type Service2Route from a PortalItem.
	 */
	SERVICE_TO_ROUTE("Service2Route"),

	/**
	 * Query item relationships of type Area2Package from a PortalItem.
	 */
	AREA_TO_PACKAGE("Area2Package"),

	/**
	 * Query item relationships of type Map2Area from a PortalItem.
	 */
	MAP_TO_AREA("Map2Area"),

	/**
	 * Query item relationships of type Service2Layer from a PortalItem.
	 */
	SERVICE_TO_LAYER("Service2Layer"),

	/**
	 * Query item relationships of type Area2CustomPackage from a PortalItem.
	 */
	AREA_TO_CUSTOM_PACKAGE("Area2CustomPackage"),

	/**
	 * Query item relationships of type TrackView2Map from a PortalItem.
	 */
	TRACK_VIEW_TO_MAP("TrackView2Map"),

	/**
	 * Query item relationships of type SurveyAddIn2Data from a PortalItem.
	 */
	SURVEY_ADD_IN_TO_DATA("SurveyAddIn2Data"),

	/**
	 * Query item relationships of type WorkforceMap2FeatureService from a
	 * PortalItem.
	 */
	WORKFORCE_MAP_TO_FEATURE_SERVICE("WorkforceMap2FeatureService"),

	/**
	 * Query item relationships of type Theme2Story from a PortalItem.
	 */
	THEME_TO_STORY("Theme2Story"),

	/**
	 * Query item relationships of type WebStyle2DesktopStyle from a PortalItem.
	 */
	WEB_STYLE_TO_DESKTOP_STYLE("WebStyle2DesktopStyle"),

	/**
	 * Query item relationships of type Solution2Item from a PortalItem.
	 */
	SOLUTION_TO_ITEM("Solution2Item"),

	/**
	 * Query item relationships of type APIKey2Item from a PortalItem.
	 */
	API_KEY_TO_ITEM("APIKey2Item");

	/**
	 * Holds the portal's spelling of the relationship, which differs from the constant name. Code
	 * that needs the portal name must use toString, not name().
	 */
	private String mRelationship;

	/**
	 * Each constant passes its exact portal spelling. A new constant must match the portal's
	 * spelling letter for letter, including case.
	 */
	PortalItemRelationship(final String value) {
		mRelationship = value;
	}

	/**
	 * Returns the string value of the object.
	 * 
	 * @return The string value of the object.
	 */
	@Override
	public String toString() {
		// Returns the portal spelling, not the constant name. For example, MAP_TO_SERVICE gives
		// "Map2Service" and API_KEY_TO_ITEM gives "APIKey2Item".
		return mRelationship;
	}
}
