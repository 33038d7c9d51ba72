package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreField;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;

import java.util.Objects;

/**
 * Creates a java Field object used for defining the attributes in a database table/feature table.
 * <p>
 * If the Field type is SHORT, INTEGER, FLOAT or DOUBLE, then the field domain, if set, must hold values compatible
 * with the field type. For example, a SHORT field type should have a domain with range values that are Short types.
 */
public final class Field {

	/**
	 * A field can be a null database field, or a string, date, time, time stamp only field, or a numeric field. Each
	 * field class has a type attribute to indicate the field's type. Globally unique identifiers (GUIDS) are strings
	 * with a known structure defined by the GUID. The globalid field type is used by the geodatabase as a global ID of
	 * an object.
	 * <p>
	 * The blob field type is used to recognize binary data.
	 */
	public static enum Type {

		/**
		 * NULL type.
		 */
		UNKNOWN,

		/**
		 * Short integer type.
		 */
		SHORT,

		/**
		 * Long integer type.
		 */
		INTEGER,

		/**
		 * Global unique identifier.
		 */
		GUID,

		/**
		 * Float (single) type.
		 */
		FLOAT,

		/**
		 * Double (double) type.
		 */
		DOUBLE,

		/**
		 * Date type.
		 */
		DATE,

		/**
		 * Text/string data type.
		 */
		TEXT,

		/**
		 * Field is an object ID type.
		 */
		OID,

		/**
		 * Field is a global ID type.
		 */
		GLOBALID,

		/**
		 * Field is binary data type.
		 */
		BLOB,

		/**
		 * Field is geometry type.
		 */
		GEOMETRY,

		/**
		 * Field is raster type.
		 */
		RASTER,

		/**
		 * Field is XML type.
		 */
		XML,

		/**
		 * Field is date only type.
		 */
		DATE_ONLY,

		/**
		 * Field is time only type.
		 */
		TIME_ONLY,

		/**
		 * Field is time stamp offset type.
		 */
		TIMESTAMP_OFFSET,

		/**
		 * Big integer type.
		 */
		LONG
	};

	/**
	 * Every getter reads through this core object; only the domain and the field type are cached
	 * on the Java side.
	 */
	private final CoreField mCoreField;
	/**
	 * Filled on the first call to getDomain. If the conversion gives null, the core is queried
	 * again on the next call.
	 */
	private Domain mDomain;
	/**
	 * Filled on the first call to getFieldType and reused after that.
	 */
	private Type mFieldType;

	/**
	 * Factory method creating a {@link Field} from an {@link CoreField}.
	 * 
	 * @param coreField
	 *            to convert
	 * @return a {@link Field} based on the value of {@code coreField}
	 */
	public static Field createFromInternal(CoreField coreField) {
		// A null core gives a null Field, so no instance ever wraps null.
		return (coreField != null) ? new Field(coreField) : null;
	}

	/**
	 * Creates a Date field.
	 * 
	 * @param name
	 *            the name
	 * @param alias
	 *            the alias
	 * @return converted Date field
	 */
	public static Field createDate(String name, String alias) {
		Check.throwIfNullOrEmpty(name, "name");
		// A null or empty alias falls back to the name. For example, createDate("DUE", "") gives
		// alias "DUE".
		return Field.createFromInternal(CoreField.createDate(name, StringUtil.isNullOrEmpty(alias) ? name : alias));
	}

	/**
	 * Creates a date only field.
	 *
	 * @param name
	 *            the name
	 * @param alias
	 *            the alias
	 * @return converted Date only field
	 */
	public static Field createDateOnly(String name, String alias) {
		// Unlike createDate, this rejects a null alias instead of substituting the name. Empty
		// strings are not rejected here.
		Objects.requireNonNull(name, Check.nullMessage("name"));
		Objects.requireNonNull(alias, Check.nullMessage("alias"));
		return Field.createFromInternal(CoreField.createDateOnly(name, alias));
	}

	/**
	 * Creates a Double field.
	 * 
	 * @param name
	 *            the name
	 * @param alias
	 *            the alias
	 * @return converted Double field
	 */
	public static Field createDouble(String name, String alias) {
		Check.throwIfNullOrEmpty(name, "name");
		return Field.createFromInternal(CoreField.createDouble(name, StringUtil.isNullOrEmpty(alias) ? name : alias));
	}

	/**
	 * Creates a Float field.
	 * 
	 * @param name
	 *            the name
	 * @param alias
	 *            the alias
	 * @return converted Float field
	 */
	public static Field createFloat(String name, String alias) {
		Check.throwIfNullOrEmpty(name, "name");
		return Field.createFromInternal(CoreField.createFloat(name, StringUtil.isNullOrEmpty(alias) ? name : alias));
	}

	/**
	 * Creates an Integer field.
	 * 
	 * @param name
	 *            the name
	 * @param alias
	 *            the alias
	 * @return converted Integer field
	 */
	public static Field createInteger(String name, String alias) {
		Check.throwIfNullOrEmpty(name, "name");
		// INTEGER fields are built with createLongInt. The 64-bit LONG type comes from
		// createBigInt in createLong.
		return Field.createFromInternal(CoreField.createLongInt(name, StringUtil.isNullOrEmpty(alias) ? name : alias));
	}

	/**
	 * Creates a Long Integer field (64 bits/signed).
	 *
	 * @param name
	 *            the name
	 * @param alias
	 *            the alias
	 * @return converted Long Integer field
	 */
	public static Field createLong(String name, String alias) {
		Objects.requireNonNull(name, Check.nullMessage("name"));
		Objects.requireNonNull(alias, Check.nullMessage("alias"));
		// Like the date-only, time-only and timestamp factories, this requires a non-null alias
		// and has no fallback to the name.
		return Field.createFromInternal(CoreField.createBigInt(name, alias));
	}

	/**
	 * Creates a Short Integer field.
	 *
	 * @param name
	 *            the name
	 * @param alias
	 *            the alias
	 * @return converted Short Integer field
	 */
	public static Field createShort(String name, String alias) {
		Check.throwIfNullOrEmpty(name, "name");
		return Field.createFromInternal(CoreField.createShortInt(name, StringUtil.isNullOrEmpty(alias) ? name : alias));
	}

	/**
	 * Creates a time only field.
	 *
	 * @param name
	 *            the name
	 * @param alias
	 *            the alias
	 * @return converted Time only field
	 */
	public static Field createTimeOnly(String name, String alias) {
		Objects.requireNonNull(name, Check.nullMessage("name"));
		Objects.requireNonNull(alias, Check.nullMessage("alias"));
		return Field.createFromInternal(CoreField.createTimeOnly(name, alias));
	}

	/**
	 * Creates a timestamp offset field.
	 *
	 * @param name
	 *            the name
	 * @param alias
	 *            the alias
	 * @return converted Timestamp offset field
	 */
	public static Field createTimestampOffset(String name, String alias) {
		Objects.requireNonNull(name, Check.nullMessage("name"));
		Objects.requireNonNull(alias, Check.nullMessage("alias"));
		return Field.createFromInternal(CoreField.createTimestampOffset(name, alias));
	}

	/**
	 * Creates a String field.
	 *
	 * @param name
	 *            the name
	 * @param alias
	 *            the alias
	 * @param length
	 *            the char field length
	 * @return converted String field
	 */
	public static Field createString(String name, String alias, int length) {
		// Length is passed through without any range check.
		Check.throwIfNullOrEmpty(name, "name");
		return Field
				.createFromInternal(CoreField.createText(name, StringUtil.isNullOrEmpty(alias) ? name : alias, length));
	}

	private Field(Type fieldType, String name, String alias, int length, Domain domain, boolean isEditable,
			boolean isNullable) {
		// Validation sits in a static helper because this(...) must be the first statement of a
		// constructor.
		this(checkAndCreateCoreField(fieldType, name, alias, length, domain, isEditable, isNullable));
	}

	private static CoreField checkAndCreateCoreField(Type fieldType, String name, String alias, int length,
			Domain domain, boolean isEditable, boolean isNullable) {

		Check.throwIfNull(fieldType, "fieldType");
		// This path requires a non-empty alias and does not fall back to the name, unlike the
		// public factories.
		Check.throwIfNullOrEmpty(name, "name");
		Check.throwIfNullOrEmpty(alias, "alias");

		// A null domain is passed on as null rather than being unwrapped.
		return new CoreField(CoreTypeConverterUtil.convertToInternal(fieldType), name, alias, length,
				domain != null ? domain.getInternal() : null, isEditable, isNullable);
	}

	/**
	 * No null check here; createFromInternal only calls this with a non-null core.
	 */
	private Field(CoreField field) {
		mCoreField = field;
	}

	/**
	 * Returns a JSON string representation of the {@link Field}.
	 *
	 * @return json string
	 */
	public String toJson() {
		return mCoreField.toJSON();
	}

	/**
	 * Creates a {@link Field} from a JSON representation.
	 *
	 * @param json
	 *            string to convert
	 * @return {@link Field} from {@code json}
	 */
	public static Field fromJson(String json) {
		// Null or empty JSON is rejected before parsing. If the core returns null, the result is
		// null.
		Check.throwIfNullOrEmpty(json, "json");
		return Field.createFromInternal(CoreField.fromJSON(json));
	}

	/**
	 * Provides a user friendly name for the field.
	 * 
	 * @return user-friendly name for the field
	 */
	public String getAlias() {
		return mCoreField.getAlias();
	}

	/**
	 * Valid values of the field.
	 * 
	 * @return valid values of the field
	 */
	public Domain getDomain() {
		if (mDomain == null) {
			mDomain = CoreTypeConverterUtil.convertToPublic(mCoreField.getDomain());
		}
		return mDomain;
	}

	/**
	 * Primitive field type.
	 * 
	 * @return field type
	 */
	public Type getFieldType() {
		if (mFieldType == null) {
			mFieldType = CoreTypeConverterUtil.convertToPublic(mCoreField.getFieldType());
		}
		return mFieldType;
	}

	/**
	 * How many characters can this field hold.
	 * 
	 * @return length of the field
	 */
	public int getLength() {
		return mCoreField.getLength();
	}

	/**
	 * Name of this field.
	 * 
	 * @return name of the field
	 */
	public String getName() {
		return mCoreField.getName();
	}

	/**
	 * Whether or not this field is editable.
	 * 
	 * @return {@code true} if editable, otherwise, {@code false}
	 */
	public boolean isEditable() {
		return mCoreField.getEditable();
	}

	/**
	 * Whether or not this field is nullable.
	 * 
	 * @return {@code true} if nullable, otherwise, {@code false}
	 */
	public boolean isNullable() {
		return mCoreField.getNullable();
	}

	/**
	 * Returns the wrapped core instance itself, so changes made through it are seen by this Field.
	 */
	public CoreField getInternal() {
		return mCoreField;
	}
}
