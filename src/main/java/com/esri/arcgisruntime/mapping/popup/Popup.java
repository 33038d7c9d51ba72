package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreElementRemovedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CorePopup;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Popup contains the content that will be displayed for a GeoElement.
 */
public final class Popup {

    /**
     * Set once at construction. When built from a core popup, it is converted from the core's geo
     * element.
     */
    private final GeoElement mGeoElement;
    private PopupDefinition mPopupDefinition;
    private final CorePopup mCorePopup;
    /**
     * Kept in a field so the observable holding the registered callbacks stays referenced by this
     * popup.
     */
    private CoreArrayObservable mRequestables;
    /**
     * The observable holds its element added and removed callbacks only weakly, so these fields keep them alive for as
     * long as the popup is.
     */
    private CoreElementAddedCallbackListener mElementAddedCallbackListener;
    private CoreElementRemovedCallbackListener mElementRemovedCallbackListener;
    /**
     * Callbacks may add or remove entries while other code iterates. A copy-on-write list allows
     * this without ConcurrentModificationException.
     */
    private final List<Loadable> mRequestLoadable = new CopyOnWriteArrayList<>();

    /**
     * Creates a Popup from its corresponding internal CorePopup.
     */
    public static Popup createFromInternal(CorePopup internal) {
        return internal == null ? null : new Popup(internal);
    }

    /**
     * Creates a Popup wrapping the given internal CorePopup.
     */
    private Popup(CorePopup internal) {
        mCorePopup = internal;
        // The cast throws ClassCastException if the converted object is not a GeoElement.
        mGeoElement = (GeoElement) CoreCollectionTypeConverterUtil.convertToPublic(mCorePopup.getGeoElement());
        // wrap the requests (if any)
        wrapRequestables();
    }

    /**
     * Creates a Popup with a geo-element.
     *
     * @param geoElement the geo-element for which to create the popup
     * @throws IllegalArgumentException if the geoElement argument is null
     */
    public Popup(GeoElement geoElement) {
        Check.throwIfNull(geoElement, "geoElement");
        mGeoElement = geoElement;
        // The core popup is created only after the null check, so no core object is made for a
        // null geo element.
        mCorePopup = createPopupFromGeoElement(geoElement);
        // wrap the requests (if any)
        wrapRequestables();
    }

    /**
     * Creates a Popup with a geo-element and popup definition.
     *
     * @param geoElement the geo-element for which to create the popup
     * @param popupDefinition the PopupDefinition that will define the popup's behavior
     * @throws IllegalArgumentException if the geoElement argument is null
     */
    public Popup(GeoElement geoElement, PopupDefinition popupDefinition) {
        Check.throwIfNull(geoElement, "geoElement");
        mGeoElement = geoElement;
        // The popup definition may be null. It is passed to the core as null.
        mCorePopup = createPopupFromGeoElement(geoElement, popupDefinition);
        // wrap the requests (if any)
        wrapRequestables();
    }

    /**
     * Wraps a Core Popup's requests (if any) in a list of Loadables.
     */
    private void wrapRequestables() {
        mRequestables = mCorePopup.getRequestables();
        // Mirrors the core requestables into mRequestLoadable at the same positions. The removal
        // callback depends on these indices staying aligned.
        mElementAddedCallbackListener = (position, element) -> {
            if (element != null) {
                CoreElementType type = element.getObjectType();
                if (type.equals(CoreElementType.SERVICEFEATURETABLE)) {
                    ServiceFeatureTable sft =
                            ServiceFeatureTable.createFromInternal(element.getValueAsServiceFeatureTable());
                    // The core reports the position as a long. It is narrowed to an int for the
                    // list index.
                    mRequestLoadable.add((int) position, sft);
                } else if (type.equals(CoreElementType.PORTALITEM)) {
                    PortalItem item = PortalItem.createFromInternal(element.getValueAsPortalItem());
                    mRequestLoadable.add((int) position, item);
                } else if (type.equals(CoreElementType.PORTAL)) {
                    Portal portal = Portal.createFromInternal(element.getValueAsPortal());
                    mRequestLoadable.add((int) position, portal);
                } else {
                    // Any other element type throws inside the callback, and nothing is added for
                    // it.
                    throw new UnsupportedOperationException(type + " not supported yet");
                }
            }
        };
        mRequestables.setElementAddedCallback(mElementAddedCallbackListener);

        // Removal is by index, so it relies on the same position that the add callback used.
        mElementRemovedCallbackListener = (position, element) -> mRequestLoadable.remove((int) position);
        mRequestables.setElementRemovedCallback(mElementRemovedCallbackListener);
    }

    /**
     * Returns a CorePopup object for the given GeoElement.
     */
    private static CorePopup createPopupFromGeoElement(GeoElement geoElement) {
        Check.throwIfNull(geoElement, "geoElement");

        return CorePopup.fromGeoElement(CoreCollectionTypeConverterUtil.convertToInternal(geoElement));
    }

    /**
     * Returns a CorePopup object for the given GeoElement with the specified PopupDefinition.
     */
    private static CorePopup createPopupFromGeoElement(GeoElement geoElement, PopupDefinition popupDefinition) {
        Check.throwIfNull(geoElement, "geoElement");

        // A null definition is passed as null, unlike the geo element, which must be present.
        return new CorePopup(CoreCollectionTypeConverterUtil.convertToInternal(geoElement),
                             popupDefinition != null ? popupDefinition.getInternal() : null);
    }

    /**
     * Returns the PopupDefinition associated with the popup.
     *
     * @return the PopupDefinition for the Popup
     */
    public PopupDefinition getPopupDefinition() {
        // Wrapped on first call and cached. Later changes to the core's definition object
        // reference are not picked up.
        if (mPopupDefinition == null) {
            mPopupDefinition = PopupDefinition.createFromInternal(mCorePopup.getPopupDefinition());
        }
        return mPopupDefinition;
    }

    /**
     * Returns the GeoElement associated with the popup.
     *
     * @return the GeoElement of the Popup
     */
    public GeoElement getGeoElement() {
        return mGeoElement;
    }

    /**
     * Returns the title associated with the popup.
     *
     * @return the GeoElement's title
     * @see #getDescription()
     */
    public String getTitle() {
        return mCorePopup.getTitle();
    }

    /**
     * Returns the description associated with the popup.
     *
     * @return the GeoElement's description
     * @see #getTitle()
     */
    public String getDescription() {
        // The definition's description template is substituted on every call. The result is not
        // cached.
        return mCorePopup.substitute(getPopupDefinition().getDescription());
    }

    /**
     * Returns the Symbol associated with the popup.
     *
     * @return the symbol associated with the popup
     * @see #getTitle()
     * @see #getDescription()
     */
    public Symbol getSymbol() {
        return CoreTypeConverterUtil.convertToPublic(mCorePopup.getSymbol());
    }

    /**
     * Uses the underlying feature or graphic attributes to substitute values in a given template
     * String.
     *
     * @param template the template String where substitution will be performed
     */
    String substitute(String template) {
        // A null or empty template is returned unchanged without calling the core.
        if (StringUtil.isNullOrEmpty(template)) {
            return template;
        }
        return mCorePopup.substitute(template);
    }

    /**
     * Returns a user-friendly representation of the given field's value taking into account
     * any formatting defined by the {@link #getPopupDefinition() popup definition}.
     *
     * @param field a {@link PopupField} for which the display value is to be retrieved
     * @return a String that represents how the field value should be displayed in a UI
     * @see #getPopupDefinition()
     */
    public String getFormattedValue(PopupField field) {
        // A null field is passed to the core as null and is not rejected.
        return mCorePopup.getFormattedValue(field != null ? field.getInternal() : null);
    }

    /**
     * Evaluate Arcade expressions for the popup.
     * @return a ListenableFuture to track the asynchronous work. Upon success, the returned list contains
     * the expression evaluations of the popup.
     */
    public ListenableFuture<List<PopupExpressionEvaluation>> evaluateExpressionsAsync() {
        return new CoreTaskListenableFuture<List<PopupExpressionEvaluation>>(mCorePopup.evaluateExpressionsAsync()) {
            @Override
            protected List<PopupExpressionEvaluation> convertElement(CoreElement coreElement) {
                // The core result is an array element. It is exposed as an unmodifiable list.
                return UnmodifiableListImpl.createFromInternal(coreElement.getValueAsArray());
            }
        };
    }

    public CorePopup getInternal() {
        return mCorePopup;
    }

    /**
     *  Returns the evaluated popup elements.
     *
     * @return an unmodifiable {@link List} of type {@link PopupElement}
     */
    public List<PopupElement> getEvaluatedElements() {
        // Not cached. Each call builds a new unmodifiable list from the core's current elements.
        return UnmodifiableListImpl.createFromInternal(mCorePopup.getEvaluatedElements());
    }
}
