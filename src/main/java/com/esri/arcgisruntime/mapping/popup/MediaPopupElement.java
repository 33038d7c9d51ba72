package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreMediaPopupElement;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A popup element containing a list of {@link PopupMedia}.
 */
public final class MediaPopupElement extends PopupElement {

    private final CoreMediaPopupElement mCoreMediaPopupElement;
    /**
     * Cached list returned by getMedia. It is null until the first call.
     */
    private List<PopupMedia> mMedia;

    private MediaPopupElement(CoreMediaPopupElement coreMediaPopupElement) {
        super(coreMediaPopupElement);
        mCoreMediaPopupElement = coreMediaPopupElement;
    }

    /**
     * Creates a MediaPopupElement with the given popup media.
     *
     * @param media the sequence of popup media for the media popup element
     */
    public MediaPopupElement(Iterable<PopupMedia> media) {
        this(createCore(media));
    }

    /**
     * Returns a CoreMediaPopupElement according to the given arguments.
     */
    private static CoreMediaPopupElement createCore(Iterable<PopupMedia> media) {
        // A null iterable is rejected. An empty one becomes an empty core array.
        Check.throwIfNull(media, "media");
        return new CoreMediaPopupElement(CoreCollectionTypeConverterUtil.convertToInternalArray(media, PopupMedia.class));
    }

    /**
     * Gets the media popup element description from the field's popup info definition.
     *
     * @return the media popup element description from the field's popup info definition
     */
    public String getDescription() {
        return mCoreMediaPopupElement.getDescription();
    }

    /**
     * Sets the media popup element description from the field's popup info definition.
     *
     * @param description the media popup element description
     */
    public void setDescription(String description) {
        // Null is rejected. The description is stored only in the core element.
        Check.throwIfNull(description, "description");
        mCoreMediaPopupElement.setDescription(description);
    }

    /**
     * Gets the list of popup media for the media popup element.
     */
    public List<PopupMedia> getMedia() {
        if (mMedia == null) {
            // Created on the first call and reused afterward, so all callers share one list
            // instance.
            mMedia = new ListImpl(mCoreMediaPopupElement.getMedia());
        }

        return mMedia;
    }

    /**
     * Gets the media popup element title from the field's popup info definition.
     *
     * @return the media popup element title from the field's popup info definition
     */
    public String getTitle() {
        return mCoreMediaPopupElement.getTitle();
    }

    /**
     * Sets the media popup element title from the field's popup info definition.
     *
     * @param title the media popup element title
     */
    public void setTitle(String title) {
        // Null is rejected. The title is stored only in the core element.
        Check.throwIfNull(title, "title");
        mCoreMediaPopupElement.setTitle(title);
    }

    @Override
    public CoreMediaPopupElement getInternal() {
        return mCoreMediaPopupElement;
    }

    /**
     * Creates a PopupElement object from a CoreMediaPopupElement.
     * @param coreMediaPopupElement a CoreMediaPopupElement
     * @return a PopupElement
     */
    public static MediaPopupElement createFromInternal(CoreMediaPopupElement coreMediaPopupElement) {
        // Null maps to null. Each call creates a new wrapper.
        return coreMediaPopupElement == null ? null : new MediaPopupElement(coreMediaPopupElement);
    }
}
