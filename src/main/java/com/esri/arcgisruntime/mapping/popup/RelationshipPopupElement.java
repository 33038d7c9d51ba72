package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipPopupElement;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.NonNullableStringProperty;

import java.util.List;
import java.util.Objects;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.StringProperty;

/**
 * Represents a relationship pop-up element that lists related features and is defined by a relationship class.
 * <p>
 * Because relationships are a field on a service, this element is only valid for {@link PopupController}s associated
 * with an {@link FeatureLayer}.
 * </p>
 */
public final class RelationshipPopupElement extends PopupElement {

  private final CoreRelationshipPopupElement mCoreRelationshipPopupElement;

  /**
   * Cached on the first call to getOrderByFields; the same list is returned after that.
   */
  private List<QueryParameters.OrderBy> mOrderByFields;

  /**
   * Each property is created lazily on first request. Until then, getters and setters use the core
   * directly; afterwards they go through the property, which carries changes on to the core.
   */
  private StringProperty mDescriptionProperty;
  private IntegerProperty mDisplayCountProperty;
  private ReadOnlyLongWrapper mRelationshipIdProperty;
  private StringProperty mTitleProperty;

  private RelationshipPopupElement(CoreRelationshipPopupElement coreRelationshipPopupElement) {
    super(coreRelationshipPopupElement);
    mCoreRelationshipPopupElement = coreRelationshipPopupElement;
  }

  /**
   * Creates a {@link RelationshipPopupElement} with the specified {@code relationshipId}.
   *
   * @param relationshipId the id for the relationship associated with the element
   */
  public RelationshipPopupElement(long relationshipId) {
    // The id goes to the core unchecked. Unlike PopupRelatedFeaturesSortOrder.setRelationshipId,
    // no negative check is made here.
    this(createCore(relationshipId));
  }

  private static CoreRelationshipPopupElement createCore(long relationshipId) {
    return new CoreRelationshipPopupElement(relationshipId);
  }

  /**
   * Returns the description property of this {@link RelationshipPopupElement}.
   *
   * @return the description property of the {@link RelationshipPopupElement}
   */
  public StringProperty descriptionProperty() {
    if (mDescriptionProperty == null) {
      // Seeded through getDescription while the field is still null, so the value comes from the
      // core. The core setter is handed to the property so that edits to it can reach the core.
      mDescriptionProperty = new NonNullableStringProperty(getDescription(), "description",
        mCoreRelationshipPopupElement::setDescription);
    }
    return mDescriptionProperty;
  }

  /**
   * Gets the Description of this {@link RelationshipPopupElement}.
   *
   * @return the description
   */
  public String getDescription() {
    if (mDescriptionProperty == null) {
      return mCoreRelationshipPopupElement.getDescription();
    }
    return mDescriptionProperty.get();
  }

  /**
   * Sets the Description of this {@link RelationshipPopupElement}.
   *
   * @param description the description
   */
  public void setDescription(String description) {
    // Null is rejected before either path runs, so this method never passes null to the core or to
    // the property. The NullPointerException carries the message built by Check.nullMessage.
    Objects.requireNonNull(description, Check.nullMessage("description"));
    if (mDescriptionProperty == null) {
      mCoreRelationshipPopupElement.setDescription(description);
    } else {
      mDescriptionProperty.set(description);
    }
  }

  /**
   * Gets or sets how many related features are displayed in a pop-up for the related features element.
   *
   * @return a property holding how many related features are displayed in a pop-up
   */
  public IntegerProperty displayCountProperty() {
    if (mDisplayCountProperty == null) {
      // Seeded from the core, since the field is still null during this call.
      mDisplayCountProperty = new SimpleIntegerProperty(getDisplayCount()) {
        @Override
        protected void invalidated() {
          // get() also re-validates the property, so later changes fire this hook again and a
          // bound value keeps reaching the core.
          super.invalidated();
          mCoreRelationshipPopupElement.setDisplayCount(get());
        }
      };
    }
    return mDisplayCountProperty;
  }

  /**
   * Gets how many related features are displayed in a pop-up for the related features element.
   *
   * @return how many related features are displayed in a pop-up
   */
  public int getDisplayCount() {
    if (mDisplayCountProperty == null) {
      return mCoreRelationshipPopupElement.getDisplayCount();
    }
    return mDisplayCountProperty.get();
  }

  /**
   * Sets how many related features are displayed in a pop-up for the related features element.
   *
   * @param displayCount how many related features are displayed in a pop-up for the related features element
   */
  public void setDisplayCount(int displayCount) {
    // No range check is made. Once the property exists, set() is used so listeners fire and the
    // hook updates the core; JavaFX throws if the property is bound.
    if (mDisplayCountProperty == null) {
      mCoreRelationshipPopupElement.setDisplayCount(displayCount);
    } else {
      mDisplayCountProperty.set(displayCount);
    }
  }

  /**
   * Gets the field name and order value to be used for sorting the related data. This is a list of OrderBy objects,
   * each expected to have both a field name and order (either ascending or descending). If the order is not provided
   * the default is to use ascending. If more than one field is provided, the first field would be used as the order
   * by field first; then the next field.
   *
   * @return the list of ordering criteria applied to the elements
   */
  public List<QueryParameters.OrderBy> getOrderByFields() {
    if (mOrderByFields == null) {
      mOrderByFields = new ListImpl<>(mCoreRelationshipPopupElement.getOrderByFields());
    }
    return mOrderByFields;
  }

  /**
   * Get the relationship id of the related feature element. This is used as the key to the service relationship to
   * perform the related features query.
   *
   * @return the relationship id
   */
  public ReadOnlyLongProperty relationshipIdProperty() {
    if (mRelationshipIdProperty == null) {
      // Read once from the core. Nothing in this class writes the wrapper afterwards, and only its
      // read-only view is handed out, so callers cannot change the id through it.
      mRelationshipIdProperty = new ReadOnlyLongWrapper(
        mCoreRelationshipPopupElement.getRelationshipId());
    }
    return mRelationshipIdProperty.getReadOnlyProperty();
  }

  /**
   * Get the relationship id of the related feature element. This is used as the key to the service relationship to
   * perform the related features query.
   *
   * @return the relationship id
   */
  public long getRelationshipId() {
    if (mRelationshipIdProperty == null) {
      return mCoreRelationshipPopupElement.getRelationshipId();
    }
    return mRelationshipIdProperty.get();
  }

  /**
   * Gets the title property of this {@link RelationshipPopupElement}.
   *
   * @return the title property
   */
  public StringProperty titleProperty() {
    if (mTitleProperty == null) {
      // Seeded through getTitle while the field is still null, so the value comes from the core,
      // and the core setter is handed over for later edits.
      mTitleProperty =
        new NonNullableStringProperty(getTitle(), "title", mCoreRelationshipPopupElement::setTitle);
    }
    return mTitleProperty;
  }

  /**
   * Gets the Title of this {@link RelationshipPopupElement}.
   *
   * @return the title
   */
  public String getTitle() {
    if (mTitleProperty == null) {
      return mCoreRelationshipPopupElement.getTitle();
    }
    return mTitleProperty.get();
  }

  /**
   * Sets the Title of this {@link RelationshipPopupElement}.
   *
   * @param title the title
   */
  public void setTitle(String title) {
    // Null is rejected before either path runs, with the same message form as setDescription.
    Objects.requireNonNull(title, Check.nullMessage("title"));
    if (mTitleProperty == null) {
      mCoreRelationshipPopupElement.setTitle(title);
    } else {
      mTitleProperty.set(title);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CoreRelationshipPopupElement getInternal() {
    return mCoreRelationshipPopupElement;
  }

  /**
   * Creates an {@link RelationshipPopupElement} based on an existing internal representation.
   *
   * @param coreRelationshipPopupElement a pre-existing internal core object
   *
   * @return the popup element
   *
   * @exclude
   */
  public static RelationshipPopupElement createFromInternal(
    CoreRelationshipPopupElement coreRelationshipPopupElement) {
    // A null core maps to null rather than to an element.
    return (coreRelationshipPopupElement == null) ? null : new RelationshipPopupElement(coreRelationshipPopupElement);
  }

}
