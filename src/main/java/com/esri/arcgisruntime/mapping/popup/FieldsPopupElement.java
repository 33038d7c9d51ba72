package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreFieldsPopupElement;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A popup element containing fields from the feature.
 */
public final class FieldsPopupElement extends PopupElement {

    private final CoreFieldsPopupElement mCoreFieldsPopupElement;
    /**
     * Cached list returned by getFields. It is null until the first call.
     */
    private List<PopupField> mFields;

    private FieldsPopupElement(CoreFieldsPopupElement coreFieldsPopupElement) {
        super(coreFieldsPopupElement);
        mCoreFieldsPopupElement = coreFieldsPopupElement;
    }

    /**
     * Creates a FieldsPopupElement with the given fields.
     *
     * @param fields an iterable sequence of fields for the fields popup element.
     */
    public FieldsPopupElement(Iterable<PopupField> fields) {
        this(createCore(fields));
    }

    /**
     * Returns a CoreFieldPopupElement according to the given arguments.
     */
    private static CoreFieldsPopupElement createCore(Iterable<PopupField> fields) {
        // A null iterable is rejected. An empty one is converted and passed on as an empty array.
        Check.throwIfNull(fields, "fields");
        return new CoreFieldsPopupElement(CoreCollectionTypeConverterUtil.convertToInternalArray(fields, PopupField.class));
    }

    /**
     * Gets the fields popup element description from field's popup field info.
     *
     * @return the fields popup element description from field's popup field info
     */
    public String getDescription() {
        return mCoreFieldsPopupElement.getDescription();
    }

    /**
     * Sets the fields popup element description from field's popup field info.
     *
     * @param description the fields popup element description
     */
    public void setDescription(String description) {
        // Null is rejected. The value is stored only in the core element.
        Check.throwIfNull(description, "description");
        mCoreFieldsPopupElement.setDescription(description);
    }

    /**
     * Gets the list of popup fields of the fields popup element.
     *
     * @return a {@link List} of popup fields
     */
    public List<PopupField> getFields() {
        // using ListImpl because the list can be modified
        if (mFields == null) {
            // Created on the first call and then reused, so every caller gets the same list
            // instance.
            mFields = new ListImpl(mCoreFieldsPopupElement.getFields());
        }
        return mFields;
    }

    /**
     * Gets the list of formatted values of fields in the fields popup element.
     *
     * @return an unmodifiable {@link List} of Strings
     */
    public List<String> getFormattedValues() {
        // Not cached. Each call builds a new unmodifiable list from the core values.
        return UnmodifiableListImpl.createFromInternal(mCoreFieldsPopupElement.getFormattedValues());
    }

    /**
     * Gets a list of labels for the fields in the fields popup element.
     *
     * @return an unmodifiable {@link List} of Strings
     */
    public List<String> getLabels() {
        // Not cached. Each call builds a new unmodifiable list from the core labels.
        return UnmodifiableListImpl.createFromInternal(mCoreFieldsPopupElement.getLabels());
    }

    /**
     * Gets the fields popup element title from field's popup info definition.
     *
     * @return the fields popup element title from field's popup info definition
     */
    public String getTitle() {
        return mCoreFieldsPopupElement.getTitle();
    }

    /**
     * Sets the fields popup element title from field's popup info definition.
     *
     * @param title the fields popup element title
     */
    public void setTitle(String title) {
        // Null is rejected. The value is stored only in the core element.
        Check.throwIfNull(title, "title");
        mCoreFieldsPopupElement.setTitle(title);
    }

    @Override
    public CoreFieldsPopupElement getInternal() {
        return mCoreFieldsPopupElement;
    }

    /**
     * Creates a PopupElement object from a CorePopupElement.
     * @param coreFieldsPopupElement a CorePopupElement
     * @return a PopupElement
     */
    public static FieldsPopupElement createFromInternal(CoreFieldsPopupElement coreFieldsPopupElement) {
        // Null maps to null. Each call creates a new wrapper around the given core element.
        return coreFieldsPopupElement == null ? null : new FieldsPopupElement(coreFieldsPopupElement);
    }

}
