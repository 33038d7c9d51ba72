package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreUnit;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents a unit which can be used in spatial references. Coordinates in
 * spatial references are interpreted in either linear units in case of projected
 * coordinate systems, or angular units in case of geographic coordinate systems.
 */
public class Unit {

	/**
	 * This is protected so subclasses can read the same core unit this class wraps.
	 */
	protected final CoreUnit mCoreUnit;

	/**
	 * Creates a unit instance from a core library unit.
	 */
	protected Unit(CoreUnit coreUnit) {
		mCoreUnit = coreUnit;
	}

	/**
	 * Gets the unit name.
	 *
	 * @return the unit name
	 */
	public String getName() {
		// Name, abbreviation and display names return an empty string instead of throwing when no
		// core unit is held.
		return mCoreUnit != null ? mCoreUnit.getName() : "";
	}

	/**
	 * Gets the Well-known ID (WKID) for the unit.
	 *
	 * @return the Well-known-ID (WKID)
	 */
	public int getWkid() {
		return mCoreUnit.getWKID();
	}
	
	/**
	 * Gets the unit abbreviation.
	 *
	 * @return the unit abbreviation
	 */
	public String getAbbreviation() {
		return mCoreUnit != null ? mCoreUnit.getAbbreviation() : "";
	}

	/**
	 * Gets the display name of the unit.
	 *
	 * @return the display name of the unit
	 */
	public String getDisplayName() {
		return mCoreUnit != null ? mCoreUnit.getDisplayName() : "";
	}

	/**
	 * Gets the unit type.
	 *
	 * @return the unit type
	 * @deprecated this method is scheduled for removal
	 */
	@Deprecated(since = "200.1.0", forRemoval = true)
	public UnitType getUnitType() {
	  // With no core unit this returns UNKNOWN instead of null.
	  return mCoreUnit != null ? CoreTypeConverterUtil.convertToPublic(mCoreUnit.getObjectType()) : UnitType.UNKNOWN;
	}

	/**
	 * Gets the plural name of this unit.
	 *
	 * @return a string describing the plural name of this unit
	 */
	public String getPluralDisplayName() {
		return mCoreUnit != null ? mCoreUnit.getPluralDisplayName() : "";
	}

	/**
	 * Creates a new unit instance from the given well-known identifier (wkid).
	 *
	 * @param wkid the well-known identifier of the unit
	 * @return a newly created unit instance
	 */
	public static Unit fromWkid(int wkid) {
		// The converter chooses the public type of the returned unit.
		return CoreTypeConverterUtil.convertToPublic(CoreUnit.fromWKID(wkid));
	}

	public CoreUnit getInternal() {
		return mCoreUnit;
	}
}
