package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListenableListImpl;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;
import java.util.Objects;

/**
 * Represents a utility network definition of a utility network.
 */
public final class UtilityNetworkDefinition {

    /**
     * Everything except schema version and single-name lookups is converted once on first access.
     * Later calls return that same instance.
     */
    private final CoreUtilityNetworkDefinition mCoreUtilityNetworkDefinition;
    private ListenableList<UtilityNetworkSource> mNetworkSourceList;
    private List<UtilityNetworkAttribute> mNetworkAttributeList;
    private List<UtilityCategory> mUtilityCategoryList;
    private List<UtilityTerminalConfiguration> mUtilityTerminalConfigurations;
    private List<UtilityDomainNetwork> mUtilityDomainNetworkList;
    private Envelope mExtent;
    private UtilityNetworkCapabilities mCapabilities;

    /**
     * Gets the network's capabilities.
     *
     * @return utility network capabilities
     */
    public UtilityNetworkCapabilities getCapabilities() {
        // Cached after the first call. If the core object has no capabilities, createFromInternal
        // gives null, the field stays null, and the next call asks the core object again.
        if (mCapabilities == null) {
            mCapabilities = UtilityNetworkCapabilities.createFromInternal(mCoreUtilityNetworkDefinition.getCapabilities());
        }
        return mCapabilities;
    }

    /**
     * A null core object gives null. Each call builds a new definition, so cached lists and extent
     * are not shared between wrappers of one core object.
     */
    public static UtilityNetworkDefinition createFromInternal(
        CoreUtilityNetworkDefinition coreUtilityNetworkDefinition) {
        return coreUtilityNetworkDefinition != null ? new UtilityNetworkDefinition(coreUtilityNetworkDefinition) :
            null;
    }

    /**
     * Initializes a new instance of UtilityNetworkDefinition with the core obj pointer
     *
     * @param coreUtilityNetworkDefinition obj pointer
     */
    private UtilityNetworkDefinition(CoreUtilityNetworkDefinition coreUtilityNetworkDefinition) {
        mCoreUtilityNetworkDefinition = coreUtilityNetworkDefinition;
    }

    /**
     * Gets the utility categories associated with this utility network.
     *
     * @return list of utility categories
     */
    public List<UtilityCategory> getCategories() {
        if (mUtilityCategoryList == null) {
            mUtilityCategoryList = UnmodifiableListImpl.createFromInternal(mCoreUtilityNetworkDefinition.getCategories());
        }
        return mUtilityCategoryList;
    }

    /**
     * Gets a utility network attribute from the utility network definition with the specified name.
     *
     * @param name the name of the attribute
     * @return a utility network attribute
     * @see #getNetworkAttributes()
     */
    public UtilityNetworkAttribute getNetworkAttribute(String name) {
        // Null and empty names are rejected before the core lookup. The result is not cached, so
        // each call converts the core attribute afresh.
        Check.throwIfNullOrEmpty(name, "name");
        return UtilityNetworkAttribute.createFromInternal(mCoreUtilityNetworkDefinition.getNetworkAttribute(name));
    }

    /**
     * Gets the list of utility network attributes from the definition
     *
     * @return a list of utility network attributes
     */
    public List<UtilityNetworkAttribute> getNetworkAttributes() {
        if (mNetworkAttributeList == null) {
            mNetworkAttributeList =
                UnmodifiableListImpl.createFromInternal(mCoreUtilityNetworkDefinition.getNetworkAttributes());
        }
        return mNetworkAttributeList;
    }

    /**
     * Gets a utility network source (device/line) from the utility network definition.
     *
     * @param name the name of the source to get
     * @return a network source from the utility network
     * @see #getNetworkSources()
     */
    public UtilityNetworkSource getNetworkSource(String name) {

        Check.throwIfNullOrEmpty(name, "name");

        // Goes through UtilityNetworkSource.createFromInternal, which hands out wrappers from its
        // WRAPPER_CACHE rather than building one per call.
        return UtilityNetworkSource.createFromInternal(mCoreUtilityNetworkDefinition.getNetworkSource(name));
    }

    /**
     * Get a list of all the network's sources.
     *
     * @return a list of network sources for a utility network
     * @see #getNetworkSource(String) to get a network source from a utility network
     */
    public ListenableList<UtilityNetworkSource> getNetworkSources() {
        if (mNetworkSourceList == null) {
            // Unlike the other collections here, sources are exposed as an unmodifiable listenable
            // list. It is built once and then reused.
            mNetworkSourceList = new UnmodifiableListenableListImpl<UtilityNetworkSource>(null,
                mCoreUtilityNetworkDefinition.getNetworkSources());
        }
        return mNetworkSourceList;
    }

    /**
     * Gets the terminal configurations associated with this utility network.
     *
     * @return The utility terminal configurations associated with this network.
     */
    public List<UtilityTerminalConfiguration> getTerminalConfigurations() {
        if (mUtilityTerminalConfigurations == null) {
            mUtilityTerminalConfigurations =
                UnmodifiableListImpl.createFromInternal(mCoreUtilityNetworkDefinition.getTerminalConfigurations());
        }

        return mUtilityTerminalConfigurations;
    }

    /**
     * Gets the schema version of the utility network.
     *
     * @return integer schema version number
     */
    public int getSchemaVersion() {
        return mCoreUtilityNetworkDefinition.getSchemaVersion();
    }

    /**
     * Gets the utility domain network associated with this utility network.
     *
     * @param domainNetworkName the name of the utility domain network.
     * @return the utility domain network.
     * @see UtilityDomainNetwork
     */
    public UtilityDomainNetwork getDomainNetwork(String domainNetworkName) {
        Check.throwIfNullOrEmpty(domainNetworkName, "domainNetworkName");

        // Not cached. Each call converts whatever the core object returns for this name.
        return UtilityDomainNetwork.createFromInternal(
            mCoreUtilityNetworkDefinition.getDomainNetwork(domainNetworkName));
    }

    /**
     * Gets a list of the utility domain networks associated with this utility network.
     *
     * @return list of utility domain networks
     */
    public List<UtilityDomainNetwork> getDomainNetworks() {
        if (mUtilityDomainNetworkList == null) {
            mUtilityDomainNetworkList =
                UnmodifiableListImpl.createFromInternal(mCoreUtilityNetworkDefinition.getDomainNetworks());
        }

        return mUtilityDomainNetworkList;
    }

    /**
     * Gets the utility network extent.
     *
     * @return an Envelope object
     */
    public Envelope getExtent() {
        if (mExtent == null) {
            mExtent = Envelope.createFromInternal(mCoreUtilityNetworkDefinition.getExtent());
        }
        return mExtent;
    }

    /**
     * Gets the list of rules that apply between the provided asset types.
     *
     * @param assetTypes the asset types to filter
     * @return list of rules between a pair of asset types
     */
    public ListenableFuture<List<UtilityRule>> getRulesAsync(final Iterable<UtilityAssetType> assetTypes) {

        // A null iterable fails here with a NullPointerException before the core call. An empty
        // iterable is passed on unchanged.
        Objects.requireNonNull(assetTypes, Check.nullMessage("assetTypes"));

        return new CoreTaskListenableFuture<List<UtilityRule>>(
            mCoreUtilityNetworkDefinition.getRulesAsync(CoreCollectionTypeConverterUtil
                .convertToInternal(assetTypes, UtilityAssetType.class))) {

            @Override
            protected List<UtilityRule> convertElement(CoreElement element) {

                // The unchecked cast relies on the core result converting to a list whose elements
                // are UtilityRule.
                return (List<UtilityRule>) CoreCollectionTypeConverterUtil.convertToPublic(element);
            }
        };
    }

    /**
     * Gets the internal type which is wrapped by this class.
     *
     * @return core utility network definition
     */
    public CoreUtilityNetworkDefinition getInternal() {
        return mCoreUtilityNetworkDefinition;
    }
}
