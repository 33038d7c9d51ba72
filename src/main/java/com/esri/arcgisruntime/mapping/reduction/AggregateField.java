package com.esri.arcgisruntime.mapping.reduction;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreAggregateField;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.internal.util.NonNullableStringProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.StringProperty;

/**
 * A field created by aggregating mapped features in an {@link AggregateGeoElement}.
 * 
 * @see AggregateStatisticType
 */
public final class AggregateField {

	// Cached instance of the internal object.
	private final CoreAggregateField mCoreAggregateField;
	/**
	 * Each property is created only on first request. While it is null, getters and setters go
	 * straight to the core object. Once it exists, it holds the current value and pushes every
	 * change to the core through its callback.
	 */
	private StringProperty mAliasProperty;
	private ObjectProperty<ArcadeExpression> mStatisticExpressionProperty;
	/**
	 * Caches the wrapper so the getter returns the same instance that was passed in. It is only
	 * consulted while the expression property has not been created.
	 */
	private ArcadeExpression mStatisticExpression;
	private StringProperty mStatisticFieldNameProperty;
	private ObjectProperty<AggregateStatisticType> mStatisticTypeProperty;
	private StringProperty mNameProperty;

	/**
	 * Private constructor called internally when converting an internal AggregateField to a
	 * public AggregateField.
	 */
	private AggregateField(CoreAggregateField coreAggregateField) {
		mCoreAggregateField = coreAggregateField;
	}

	/**
	 * Creates a new AggregateField using the Arcade expression.
	 * 
	 * @param name user-defined name for the field, used as the key in the attribute dictionary.
	 * @param statisticExpression Arcade expression used to define the statistical value of the field.
	 * @param statisticType aggregation statistic used to generate the field.
	 */
	public AggregateField(String name, ArcadeExpression statisticExpression, AggregateStatisticType statisticType) {
		// The core is built in a static helper because this(...) must be the first statement.
		this(createCore(name, statisticExpression, statisticType));
		// Keeps the caller's instance so getStatisticExpression returns it instead of wrapping the
		// core value again.
		mStatisticExpression = statisticExpression;
	}

	private static CoreAggregateField createCore(String name, ArcadeExpression statisticExpression, AggregateStatisticType statisticType) {
		// All three checks run before the core object is built, so a null argument throws
		// NullPointerException and nothing is created.
		Objects.requireNonNull(name, Check.nullMessage("name"));
		Objects.requireNonNull(statisticExpression, Check.nullMessage("statisticExpression"));
		Objects.requireNonNull(statisticType, Check.nullMessage("statisticType"));

		return new CoreAggregateField(name, statisticExpression.getInternal(), CoreTypeConverterUtil
				.convertToInternal(statisticType));
	}

	/**
	 * Creates a new AggregateField using the field name.
	 * 
	 * @param name user-defined name for the field, used as the key in the attribute dictionary.
	 * @param statisticFieldName field on which the statistic is to be calculated.
	 * @param statisticType aggregation statistic used to generate the field.
	 */
	public AggregateField(String name, String statisticFieldName, AggregateStatisticType statisticType) {
		// No expression is cached on this path; getStatisticExpression wraps whatever the core
		// reports on first call.
		this(createCore(name, statisticFieldName, statisticType));
	}

	private static CoreAggregateField createCore(String name, String statisticFieldName, AggregateStatisticType statisticType) {
		Objects.requireNonNull(name, Check.nullMessage("name"));
		Objects.requireNonNull(statisticFieldName, Check.nullMessage("statisticFieldName"));
		Objects.requireNonNull(statisticType, Check.nullMessage("statisticType"));

		return new CoreAggregateField(name, statisticFieldName, CoreTypeConverterUtil
				.convertToInternal(statisticType));
	}

	/**
	 * Gets or sets the user-defined name of the field for use in UI components like popups.
	 * 
	 * @return current value of the StringProperty
	 */
	public StringProperty aliasProperty() {
		if (mAliasProperty == null) {
			// Seeded from the current core value, so creating the property does not change the
			// field.
			mAliasProperty = new NonNullableStringProperty(getAlias(), "alias", (String newValue) -> {
				mCoreAggregateField.setAlias(newValue);
			});
		}
		return mAliasProperty;
	}

	/**
	 * Gets the user-defined name of the field for use in UI components like popups.
	 *
	 * @return user-defined name of the field for use in UI components like popups
	 */
	public String getAlias() {
		// The property is read once it exists, since setters then write only to it.
		return mAliasProperty == null ? mCoreAggregateField.getAlias() : mAliasProperty.get();
	}

	/**
	 * Sets the user-defined name of the field for use in UI components like popups.
	 * 
	 * @param alias user-defined name of the field for use in UI components like popups.
	 */
	public void setAlias(String alias) {
		// Null is rejected here whether or not the property exists.
		Objects.requireNonNull(alias, Check.nullMessage("alias"));
		if (mAliasProperty == null) {
			mCoreAggregateField.setAlias(alias);
		}
		else {
			// The property's callback forwards the value to the core, so the core is not written
			// directly here as well.
			mAliasProperty.set(alias);
		}
	}

	/**
	 * Gets or sets the user-defined name for the field, which is used as the key in the aggregate geoelement's attribute dictionary.
	 * 
	 * @return current value of the StringProperty
	 */
	public StringProperty nameProperty() {
		if (mNameProperty == null) {
			mNameProperty = new NonNullableStringProperty(getName(), "name", (String newValue) -> {
				mCoreAggregateField.setName(newValue);
			});
		}
		return mNameProperty;
	}

	/**
	 * Gets the user-defined name for the field, which is used as the key in the aggregate geoelement's attribute dictionary.
	 *
	 * @return user-defined name defined for the field, used as key in the aggregate geoelement's attribute dictionary.
	 */
	public String getName() {
		return mNameProperty == null ? mCoreAggregateField.getName() : mNameProperty.get();
	}

	/**
	 * Sets the user-defined name for the field, which is used as the key in the aggregate geoelement's attribute dictionary.
	 * 
	 * @param name user-defined name for the field, used as the key in the attribute dictionary.
	 */
	public void setName(String name) {
		Objects.requireNonNull(name, Check.nullMessage("name"));
		if (mNameProperty == null) {
			mCoreAggregateField.setName(name);
		}
		else {
			mNameProperty.set(name);
		}
	}

	/**
	 * Gets or sets an Arcade expression defining the field, which is used to calculate the attribute value.
	 * 
	 * @return current value of the ObjectProperty
	 */
	public ObjectProperty<ArcadeExpression> statisticExpressionProperty() {
		if (mStatisticExpressionProperty == null) {
			// A plain object property, unlike the other fields, so null is accepted and reaches
			// the core as null. It starts from getStatisticExpression, so a cached wrapper carries
			// over.
			mStatisticExpressionProperty = new SimpleObjectProperty<ArcadeExpression>(getStatisticExpression()) {
				@Override
				protected void invalidated() {
					super.invalidated();
					final ArcadeExpression value = get();
					mCoreAggregateField.setStatisticExpression(value == null ? null : value.getInternal());
				}
			};
		}
		return mStatisticExpressionProperty;
	}

	/**
	 * Gets an Arcade expression defining the field, which is used to calculate the attribute value.
	 *
	 * @return Arcade expression defining the field, which is used to calculate the attribute value.
	 */
	public ArcadeExpression getStatisticExpression() {
		if (mStatisticExpressionProperty == null) {
			// A null cache is refilled from the core on each call until a non-null wrapper is
			// stored.
			if(mStatisticExpression == null) {
				mStatisticExpression = ArcadeExpression.createFromInternal(mCoreAggregateField.getStatisticExpression());
			}
			return mStatisticExpression;
		}
		else {
			return mStatisticExpressionProperty.get();
		}
	}

	/**
	 * Sets the Arcade expression defining the field, which is used to calculate the attribute value.
	 * 
	 * @param statisticExpression Arcade expression defining the field, which is used to calculate the attribute value.
	 */
	public void setStatisticExpression(ArcadeExpression statisticExpression) {
		if (mStatisticExpressionProperty == null) {
			// The cache and the core are updated together so later reads return this exact
			// instance, or null.
			this.mStatisticExpression = statisticExpression;
			mCoreAggregateField.setStatisticExpression(statisticExpression == null ? null : statisticExpression.getInternal());
		}
		else {
			mStatisticExpressionProperty.set(statisticExpression);
		}
	}

	/**
	 * Gets or sets the field on which the statistic is to be calculated.
	 * 
	 * @return current value of the StringProperty
	 */
	public StringProperty statisticFieldNameProperty() {
		if (mStatisticFieldNameProperty == null) {
			mStatisticFieldNameProperty = new NonNullableStringProperty(getStatisticFieldName(), "statisticFieldName", (String newValue) -> {
				mCoreAggregateField.setStatisticFieldName(newValue);
			});
		}
		return mStatisticFieldNameProperty;
	}

	/**
	 * Gets the field on which the statistic is to be calculated.
	 *
	 * @return field on which the statistic is to be calculated.
	 */
	public String getStatisticFieldName() {
		return mStatisticFieldNameProperty == null ? mCoreAggregateField.getStatisticFieldName() : mStatisticFieldNameProperty.get();
	}

	/**
	 * Sets the field on which the statistic is to be calculated.
	 * 
	 * @param statisticFieldName field on which the statistic is to be calculated.
	 */
	public void setStatisticFieldName(String statisticFieldName) {
		Objects.requireNonNull(statisticFieldName, Check.nullMessage("statisticFieldName"));
		if (mStatisticFieldNameProperty == null) {
			mCoreAggregateField.setStatisticFieldName(statisticFieldName);
		}
		else {
			mStatisticFieldNameProperty.set(statisticFieldName);
		}
	}

	/**
	 * Gets or sets the statistical operation used in the aggregation.
	 * 
	 * @return current value of the ObjectProperty
	 */
	public ObjectProperty<AggregateStatisticType> statisticTypeProperty() {
		if (mStatisticTypeProperty == null) {
			// The public enum is converted to the internal type on every change.
			mStatisticTypeProperty = new NonNullableObjectProperty<>(getStatisticType(), "statisticType", (AggregateStatisticType newValue) -> {
				mCoreAggregateField.setStatisticType(CoreTypeConverterUtil.convertToInternal(newValue));
			});
		}
		return mStatisticTypeProperty;
	}

	/**
	 * Gets the statistical operation used in the aggregation.
	 *
	 * @return statistical operation used in the aggregation.
	 */
	public AggregateStatisticType getStatisticType() {
		// Converted on each read while no property exists; nothing is cached for the type.
		return mStatisticTypeProperty == null ? CoreTypeConverterUtil.convertToPublic(mCoreAggregateField.getStatisticType())
				: mStatisticTypeProperty.get();
	}

	/**
	 * Sets the statistical operation used in the aggregation.
	 * 
	 * @param statisticType statistical operation used in the aggregation.
	 */
	public void setStatisticType(AggregateStatisticType statisticType) {
		Objects.requireNonNull(statisticType, Check.nullMessage("statisticType"));
		if (mStatisticTypeProperty == null) {
			mCoreAggregateField.setStatisticType(CoreTypeConverterUtil.convertToInternal(statisticType));
		}
		else {
			mStatisticTypeProperty.set(statisticType);
		}
	}

	// Returns the internal representation of this object.
	public CoreAggregateField getInternal() {
		return mCoreAggregateField;
	}

	/**
	 * Creates AggregateField from an internal object.
	 * 
	 * @param coreAggregateField internal object
	 * @return public object
	 */
	public static AggregateField createFromInternal(CoreAggregateField coreAggregateField) {
		// Create a new AggregateField from the internal object
		return (coreAggregateField == null) ? null : new AggregateField(coreAggregateField);
	}
}
