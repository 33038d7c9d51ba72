package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFieldDescription;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Defines the attributes of a field.
 */
public final class FieldDescription {

	/**
	 * All state lives in the core object and nothing is cached, so getters reflect setters at
	 * once.
	 */
	private final CoreFieldDescription mCoreFieldDescription;

	/**
	 * No null check; the public path validates first, and createFromInternal never passes null.
	 */
	private FieldDescription(CoreFieldDescription coreFieldDescription) {
		mCoreFieldDescription = coreFieldDescription;
	}

	/**
	 * Creates a {@link FieldDescription} with {@code name} and {@code fieldType} attributes.
	 * 
	 * @param name
	 *            the name of the field
	 * @param fieldType
	 *            the field type
	 */
	public FieldDescription(String name, Field.Type fieldType) {
		// Arguments are checked in a static helper because this(...) must come first.
		this(createCore(name, fieldType));
	}

	private static CoreFieldDescription createCore(String name, Field.Type fieldType) {
		// Only null is rejected here; an empty name is accepted, unlike the Field factories.
		Check.throwIfNull(name, "name");
		Check.throwIfNull(fieldType, "fieldType");

		return new CoreFieldDescription(name, CoreTypeConverterUtil.convertToInternal(fieldType));
	}

	/**
	 * Gets the alias of the field.
	 * 
	 * @return {@link String} the field alias name
	 */
	public String getAlias() {
		return mCoreFieldDescription.getAlias();
	}

	/**
	 * Sets the alias of the field.
	 * 
	 * @param alias
	 *            the field's alias name
	 */
	public void setAlias(String alias) {
		// Null is rejected, but an empty alias is passed through.
		Check.throwIfNull(alias, "alias");

		mCoreFieldDescription.setAlias(alias);
	}

	/**
	 * Gets the domain name of the field.
	 * 
	 * @return {@link String} the domain name
	 */
	public String getDomainName() {
		return mCoreFieldDescription.getDomainName();
	}

	/**
	 * Sets the domain name of the field.
	 * 
	 * @param domainName
	 *            the domain name
	 */
	public void setDomainName(String domainName) {
		Check.throwIfNull(domainName, "domainName");

		mCoreFieldDescription.setDomainName(domainName);
	}

	/**
	 * Gets a flag indicating whether the field is editable.
	 * 
	 * @return {@code true} if the field is editable; otherwise {@code false}
	 */
	public boolean getEditable() {
		return mCoreFieldDescription.getEditable();
	}

	/**
	 * Sets a flag indicating whether the field is editable.
	 * 
	 * @param editable
	 *            {@code true} if the field is editable; otherwise {@code false}
	 */
	public void setEditable(boolean editable) {
		mCoreFieldDescription.setEditable(editable);
	}

	/**
	 * Gets the field type.
	 * 
	 * @return the field's type
	 */
	public Field.Type getFieldType() {
		// Converted on every call rather than cached, because setFieldType can change the type.
		return CoreTypeConverterUtil.convertToPublic(mCoreFieldDescription.getFieldType());
	}

	/**
	 * Sets the field type.
	 * 
	 * @param fieldType
	 *            the field's type
	 */
	public void setFieldType(Field.Type fieldType) {
		Check.throwIfNull(fieldType, "fieldType");

		mCoreFieldDescription.setFieldType(CoreTypeConverterUtil.convertToInternal(fieldType));
	}

	/**
	 * Gets the maximum field length.
	 * 
	 * @return integer value for the maximum field length
	 */
	public int getLength() {
		return mCoreFieldDescription.getLength();
	}

	/**
	 * Sets the maximum field length.
	 * 
	 * @param length
	 *            integer value for the maximum field length
	 */
	public void setLength(int length) {
		// No range check is made on length.
		mCoreFieldDescription.setLength(length);
	}

	/**
	 * Gets the field name.
	 * 
	 * @return {@link String} containing the field name
	 */
	public String getName() {
		return mCoreFieldDescription.getName();
	}

	/**
	 * Sets the field name.
	 * 
	 * @param name
	 *            the name to apply to the field
	 */
	public void setName(String name) {
		Check.throwIfNull(name, "name");

		mCoreFieldDescription.setName(name);
	}

	/**
	 * Gets a flag indicating whether the field is nullable.
	 * 
	 * @return {@code true} if the field is nullable; otherwise {@code false}
	 */
	public boolean getNullable() {
		return mCoreFieldDescription.getNullable();
	}

	/**
	 * Sets a flag indicating whether the field is nullable.
	 * 
	 * @param nullable
	 *            {@code true} if the field is nullable; otherwise {@code false}
	 */
	public void setNullable(boolean nullable) {
		mCoreFieldDescription.setNullable(nullable);
	}

	public CoreFieldDescription getInternal() {
		return mCoreFieldDescription;
	}

	public static FieldDescription createFromInternal(CoreFieldDescription coreFieldDescription) {
		// A null core gives null instead of a wrapper around null.
		return coreFieldDescription == null ? null : new FieldDescription(coreFieldDescription);
	}

}
