/*
 * Wraps a core rule element and exposes its asset group, asset type, network source and terminal
 * both as plain getters and as JavaFX read-only properties. Each getter converts the core value on
 * its first call and caches it. Once the matching property method has been called, the getter
 * reads the property's value instead, so both paths return the same wrapper. Instances come only
 * from createFromInternal.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityRuleElement;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * Represents a utility network element within a rule.
 */
public final class UtilityRuleElement {

    /**
     * Assigned once in the constructor; every getter reads from it, and getInternal returns it as
     * is.
     */
    private final CoreUtilityRuleElement mCoreUtilityRuleElement;

    // cached wrappers of sub objects
    private UtilityAssetGroup mAssetGroup;
    private UtilityAssetType mAssetType;
    private UtilityNetworkSource mNetworkSource;
    private UtilityTerminal mTerminal;

    /**
     * Stays null until the matching property method runs; until then the getter uses the plain
     * cache field above.
     */
    private ReadOnlyObjectWrapper<UtilityAssetGroup> mAssetGroupProperty;
    private ReadOnlyObjectWrapper<UtilityAssetType> mAssetTypeProperty;
    private ReadOnlyObjectWrapper<UtilityNetworkSource> mNetworkSourceProperty;
    private ReadOnlyObjectWrapper<UtilityTerminal> mTerminalProperty;

    private UtilityRuleElement(CoreUtilityRuleElement coreUtilityRuleElement) {
        mCoreUtilityRuleElement = coreUtilityRuleElement;
    }

    /**
     * Provides the asset group.
     */
    public ReadOnlyObjectProperty<UtilityAssetGroup> assetGroupProperty() {
        if (mAssetGroupProperty == null) {
            // getAssetGroup runs before this assignment, so it still sees a null property and
            // fills mAssetGroup; the property then starts out holding that same cached wrapper.
            mAssetGroupProperty = new ReadOnlyObjectWrapper<>(getAssetGroup());
        }
        return mAssetGroupProperty.getReadOnlyProperty();
    }

    public UtilityAssetGroup getAssetGroup() {
        // Once the property exists it becomes the only source the getter reads, so the getter and
        // the property cannot disagree.
        if (mAssetGroupProperty == null) {
            if (mAssetGroup == null) {
                // If this stays null, the next call asks the core again, because null here also
                // means "not fetched yet".
                mAssetGroup = UtilityAssetGroup.createFromInternal(mCoreUtilityRuleElement.getAssetGroup());
            }
            return mAssetGroup;
        } else {
            return mAssetGroupProperty.get();
        }
    }

    /**
     * Provides the asset type for this utility rule element.
     */
    public ReadOnlyObjectProperty<UtilityAssetType> assetTypeProperty() {
        if (mAssetTypeProperty == null) {
            // Same order as for the asset group: the getter fills its cache first, then the
            // property wraps that object.
            mAssetTypeProperty = new ReadOnlyObjectWrapper<>(getAssetType());
        }
        return mAssetTypeProperty.getReadOnlyProperty();
    }

    public UtilityAssetType getAssetType() {
        if (mAssetTypeProperty == null) {
            if (mAssetType == null) {
                mAssetType = UtilityAssetType.createFromInternal(mCoreUtilityRuleElement.getAssetType());
            }
            return mAssetType;
        } else {
            return mAssetTypeProperty.get();
        }
    }

    /**
     * Provides the network source.
     */
    public ReadOnlyObjectProperty<UtilityNetworkSource> networkSourceProperty() {
        if (mNetworkSourceProperty == null) {
            mNetworkSourceProperty = new ReadOnlyObjectWrapper<>(getNetworkSource());
        }
        return mNetworkSourceProperty.getReadOnlyProperty();
    }

    public UtilityNetworkSource getNetworkSource() {
        if (mNetworkSourceProperty == null) {
            if (mNetworkSource == null) {
                // Like the other getters, this converts only on the first call whose result is not
                // null.
                mNetworkSource = UtilityNetworkSource.createFromInternal(mCoreUtilityRuleElement.getNetworkSource());
            }
            return mNetworkSource;
        } else {
            return mNetworkSourceProperty.get();
        }
    }

    /**
     * Provides the terminal.
     */
    public ReadOnlyObjectProperty<UtilityTerminal> terminalProperty() {
        if (mTerminalProperty == null) {
            // The terminal comes from UtilityTerminal.createFromInternal, which returns a shared
            // wrapper from a weak-reference cache.
            mTerminalProperty = new ReadOnlyObjectWrapper<>(getTerminal());
        }
        return mTerminalProperty.getReadOnlyProperty();
    }

    public UtilityTerminal getTerminal() {
        if (mTerminalProperty == null) {
            if (mTerminal == null) {
                mTerminal = UtilityTerminal.createFromInternal(mCoreUtilityRuleElement.getTerminal());
            }
            return mTerminal;
        } else {
            return mTerminalProperty.get();
        }
    }

    public CoreUtilityRuleElement getInternal() {
        return mCoreUtilityRuleElement;
    }

    public static UtilityRuleElement createFromInternal(CoreUtilityRuleElement coreUtilityRuleElement) {
        // A null core element gives null; otherwise each call builds a new wrapper with its own
        // empty caches.
        return coreUtilityRuleElement == null ? null : new UtilityRuleElement(coreUtilityRuleElement);
    }
}
