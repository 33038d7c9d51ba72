package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFieldGroup;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Provides the attributes of a field group. A field group is a set of database field definitions. Editing restrictions
 * may exist on groups of fields within a geodatabase or feature table. If a group has restrictions on it, other
 * interdependent fields in the FieldGroup can be identified to reveal any limitations on editing capabilities.
 */
public class FieldGroup {

	private final CoreFieldGroup mCoreFieldGroup;
	/**
	 * Built on first access from the core group; the same list is returned after that.
	 */
	private List<Contingency> mContingencies;
	private List<String> mFields;

	private FieldGroup(CoreFieldGroup coreFieldGroup) {
		mCoreFieldGroup = coreFieldGroup;
	}

	/**
	 * Returns a list of contingencies for the field group.
	 * 
	 * @return the list of Contingency
	 */
	public List<Contingency> getContingencies() {
		if (mContingencies == null) {
			// The list is unmodifiable, so callers cannot change the cached contingencies.
			mContingencies = UnmodifiableListImpl.createFromInternal(mCoreFieldGroup.getContingencies());
		}
		return mContingencies;
	}

	/**
	 * Returns the field names for the field group.
	 * 
	 * @return list of field names
	 */
	public List<String> getFields() {
		if (mFields == null) {
			// Converted once; later calls return this same unmodifiable list.
			mFields = UnmodifiableListImpl.createFromInternal(mCoreFieldGroup.getFields());
		}
		return mFields;
	}

	/**
	 * Whether editing restrictions exist on the fields of this group.
	 * <p>
	 * Editing restrictions do not include restrictions on individual fields, such as whether a field is read-only or is
	 * nullable.
	 * 
	 * @return whether editing restrictions are present
	 */
	public boolean isEditingRestrictive() {
		return mCoreFieldGroup.getIsEditingRestrictive();
	}

	/**
	 * Provides the name of the field group.
	 * 
	 * @return the name associated with the field group
	 */
	public String getName() {
		return mCoreFieldGroup.getName();
	}

	public CoreFieldGroup getInternal() {
		return mCoreFieldGroup;
	}

	public static FieldGroup createFromInternal(CoreFieldGroup coreFieldGroup) {
		// A null core gives null.
		return coreFieldGroup == null ? null : new FieldGroup(coreFieldGroup);
	}
}
