package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.jni.CorePopupRelatedFeaturesSortOrder;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Represents pop-up related features sorting configuration to be applied to a pop-up definition, as needed, defining a
 * relationship for the sort ordering, plus what field to use and what type of sort ordering to perform e.g.
 * ascending/descending.
 * <p>
 * A pop-up related features' order by field cannot be provided for performing remote sorted queries at present.
 * </p>
 *
 * @see PopupRelatedFeaturesDefinition#getSortOrder()
 * @see ArcGISFeatureListPopupElement#getRelationshipId()
 */
public final class PopupRelatedFeaturesSortOrder {

  private final CorePopupRelatedFeaturesSortOrder mCorePopupRelatedFeaturesSortOrder;

  /**
   * Holds the last OrderBy passed to setOrderByField, or the wrapper built on first read. It stays
   * null until either happens.
   */
  private QueryParameters.OrderBy mOrderBy;

  /**
   * Creates a new instance of {@link PopupRelatedFeaturesSortOrder}.
   */
  public PopupRelatedFeaturesSortOrder() {
    mCorePopupRelatedFeaturesSortOrder = new CorePopupRelatedFeaturesSortOrder();
  }

  /**
   * Creates an instance of {@link PopupRelatedFeaturesSortOrder} from an internal {@link
   * CorePopupRelatedFeaturesSortOrder}.
   *
   * @param corePopupRelatedFeaturesSortOrder the internal {@link CorePopupRelatedFeaturesSortOrder} to wrap
   *
   * @return the sort order
   *
   * @exclude
   */
  public static PopupRelatedFeaturesSortOrder createFromInternal(
    CorePopupRelatedFeaturesSortOrder corePopupRelatedFeaturesSortOrder) {
    return (corePopupRelatedFeaturesSortOrder != null) ?
      new PopupRelatedFeaturesSortOrder(corePopupRelatedFeaturesSortOrder) : null;
  }

  /**
   * Constructs an instance of {@link PopupRelatedFeaturesSortOrder}.
   */
  private PopupRelatedFeaturesSortOrder(CorePopupRelatedFeaturesSortOrder corePopupRelatedFeaturesSortOrder) {
    mCorePopupRelatedFeaturesSortOrder = corePopupRelatedFeaturesSortOrder;
  }

  /**
   * Gets the field name and order value to be used for sorting the related data. Expected to have both a field name
   * and order (either ascending or descending). If the order is not provided the default is to use ascending.
   *
   * @return the field name and order value to be used for sorting the related data
   */
  public QueryParameters.OrderBy getOrderByField() {
    // Only the first read asks the core. Later reads return the cached object without consulting
    // the core again.
    if (mOrderBy == null) {
      mOrderBy = QueryParameters.OrderBy.createFromInternal(mCorePopupRelatedFeaturesSortOrder.getOrderByField());
    }
    return mOrderBy;
  }

  /**
   * Sets the field name and order value to be used for sorting the related data. Expected to have both a field name
   * and order (either ascending or descending). If the order is not provided the default is to use ascending.
   * <p>
   * Ordering by multiple fields is not supported.
   * </p>
   *
   * @param orderByField the field name and order value to be used for sorting the related data
   *
   * @throws NullPointerException if the parameter {@code orderByField} is {@code null}
   *
   * @see OrderBy
   */
  public void setOrderByField(QueryParameters.OrderBy orderByField) {
    // Null is rejected before the cache or the core changes. The cache is set first, so a later
    // getOrderByField returns this exact instance.
    Check.throwIfNull(orderByField, "orderBy");
    mOrderBy = orderByField;
    mCorePopupRelatedFeaturesSortOrder.setOrderByField(orderByField.getInternal());
  }

  /**
   * Gets the key to the relationships definition that drives fetching related information.
   *
   * @return the key to the relationships definition that drives fetching related information
   */
  public long getRelationshipId() {
    return mCorePopupRelatedFeaturesSortOrder.getRelationshipId();
  }

  /**
   * Sets the key to the relationships definition that drives fetching related information.
   *
   * @param relationshipId key to the relationships definition that drives fetching related information
   */
  public void setRelationshipId(long relationshipId) {
    // Negative ids are rejected before the core is touched; zero is accepted.
    Check.throwIfNegative(relationshipId, "relationshipId");
    mCorePopupRelatedFeaturesSortOrder.setRelationshipId(relationshipId);
  }

  /**
   * Gets the internal core type.
   *
   * @return core type
   *
   * @exclude
   */
  public CorePopupRelatedFeaturesSortOrder getInternal() {
    return mCorePopupRelatedFeaturesSortOrder;
  }
}
