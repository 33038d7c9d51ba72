package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreAttachmentsPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A popup element containing attachment images from the feature.
 */
public final class AttachmentsPopupElement extends PopupElement {

    private final CoreAttachmentsPopupElement mCoreAttachmentsPopupElement;

    /**
     * Wraps an existing core element. The same object goes to the superclass and is also kept here
     * with its specific type, so getInternal can return CoreAttachmentsPopupElement.
     */
    private AttachmentsPopupElement(CoreAttachmentsPopupElement coreAttachmentsPopupElement) {
        super(coreAttachmentsPopupElement);
        mCoreAttachmentsPopupElement = coreAttachmentsPopupElement;
    }

    /**
     * Creates an {@link AttachmentsPopupElement} with the given display type.
     *
     * @param displayType the {@link PopupAttachmentsDisplayType} to apply to the attachments popup element
     */
    public AttachmentsPopupElement(PopupAttachmentsDisplayType displayType) {
        this(createCore(displayType));
    }

    /**
     * Returns a CoreAttachmentsPopupElement according to the given arguments.
     */
    private static CoreAttachmentsPopupElement createCore(PopupAttachmentsDisplayType attachmentsDisplayType) {
        // A null display type is rejected before any core element is created.
        Check.throwIfNull(attachmentsDisplayType, "displayType");
        return new CoreAttachmentsPopupElement(CoreTypeConverterUtil.convertToInternal(attachmentsDisplayType));
    }

    /**
     * Gets the list of {@link PopupAttachment popup attachments} of the attachments popup element.
     *
     * @return a {@link List} of {@link PopupAttachment popup attachments}
     */
    public List<PopupAttachment> getAttachments() {
        // Built from the core element on every call and never cached, so attachments fetched later
        // appear in the next call. The returned list cannot be modified.
        return UnmodifiableListImpl.createFromInternal(mCoreAttachmentsPopupElement.getAttachments());
    }

    /**
     * Gets the attachments popup element description from field's popup info definition.
     *
     * @return the attachments popup element description from field's popup info definition
     */
    public String getDescription() {
        return mCoreAttachmentsPopupElement.getDescription();
    }

    /**
     * Sets the attachments popup element description from field's popup info definition.
     *
     * @param description the attachments popup element description
     */
    public void setDescription(String description) {
        // Null is rejected. An empty string is passed on. Nothing is cached here, so
        // getDescription always reads the core value.
        Check.throwIfNull(description, "description");
        mCoreAttachmentsPopupElement.setDescription(description);
    }

    /**
     * Gets the attachments popup element attachments display type.
     *
     * @return the attachments popup element attachments display type
     */
    public PopupAttachmentsDisplayType getDisplayType() {
        return CoreTypeConverterUtil.convertToPublic(mCoreAttachmentsPopupElement.getDisplayType());
    }

    /**
     * Sets the attachments popup element attachments display type.
     *
     * @param displayType the attachments popup element attachments display type
     */
    public void setDisplayType(PopupAttachmentsDisplayType displayType) {
        // Null is rejected before conversion, so the core value is left unchanged on bad input.
        Check.throwIfNull(displayType, "displayType");
        mCoreAttachmentsPopupElement.setDisplayType(CoreTypeConverterUtil.convertToInternal(displayType));
    }

    /**
     * Gets the attachments popup element title from field's popup info definition.
     *
     * @return the attachments popup element title from field's popup info definition
     */
    public String getTitle() {
        return mCoreAttachmentsPopupElement.getTitle();
    }

    /**
     * Sets the attachments popup element title from field's popup info definition.
     *
     * @param title the attachments popup element title
     */
    public void setTitle(String title) {
        Check.throwIfNull(title, "title");
        mCoreAttachmentsPopupElement.setTitle(title);
    }

    /**
     * Fetches the attachments for the attachments popup element and stores them in the {@link
     * #getAttachments() attachments} {@link List} property.
     *
     * @return A {@link ListenableFuture} of type {@link Void}
     */
    public ListenableFuture<Void> fetchAttachmentsAsync() {
        // The future completes with null because convertElement ignores the core result. Read the
        // fetched attachments through getAttachments once it is done.
        return new CoreTaskListenableFuture<Void>(mCoreAttachmentsPopupElement.fetchAttachmentsAsync()) {
            @Override
            protected Void convertElement(CoreElement element) {
                return null;
            }
        };
    }

    @Override
    public CoreAttachmentsPopupElement getInternal() {
        return mCoreAttachmentsPopupElement;
    }

    /**
     * Creates a PopupElement object from a CorePopupElement.
     * @param coreAttachmentsPopupElement a CorePopupElement
     * @return a PopupElement
     */
    public static AttachmentsPopupElement createFromInternal(CoreAttachmentsPopupElement coreAttachmentsPopupElement) {
        // Null maps to null. Each call creates a new wrapper, so two calls on the same core
        // element return distinct objects.
        return coreAttachmentsPopupElement == null ? null : new AttachmentsPopupElement(coreAttachmentsPopupElement);
    }
}
