package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.Unit;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;

/**
 * Information for a feature service, such as its layers, tables information,
 * capabilities, etc.
 */
public final class ArcGISFeatureServiceInfo {

  /**
   * All values come from this core object. Objects, lists and the unit are converted once and
   * cached in the fields below. Scalars and strings are read on every call.
   */
  private final CoreArcGISFeatureServiceInfo mCoreArcGISFeatureServiceInfo;

  /**
   * Each cache field stays null until its getter runs. A null conversion result leaves it null, so
   * the core is asked again next time. The fills are not synchronized.
   */
  private SpatialReference mSpatialReference;
  private SyncCapabilities mSyncCapabilities;
  private EditorTrackingInfo mEditorTrackingInfo;
  private ServiceDocumentInfo mServiceDocumentInfo;
  private List<IdInfo> mSublayerIdInfos;
  private List<IdInfo> mTableIdInfos;
  private Envelope mFullExtent;
  private Envelope mInitialExtent;
  private FeatureServiceCapabilities mFeatureServiceCapabilities;
  /**
   * This field is both the cache and a value snapshot. Once created, it fixes the value that both
   * apply-edits accessors report.
   */
  private ReadOnlyBooleanWrapper mCanUseServiceGeodatabaseApplyEditsProperty;
  private Unit mUnit;

  /**
   * A null core gives null rather than a wrapper around null.
   */
  public static ArcGISFeatureServiceInfo createFromInternal(CoreArcGISFeatureServiceInfo coreArcGISFeatureServiceInfo) {
    return coreArcGISFeatureServiceInfo != null ? new ArcGISFeatureServiceInfo(coreArcGISFeatureServiceInfo) : null;
  }

  private ArcGISFeatureServiceInfo(CoreArcGISFeatureServiceInfo coreArcGISFeatureServiceInfo) {
    mCoreArcGISFeatureServiceInfo = coreArcGISFeatureServiceInfo;
  }

  /**
   * Collection of layers within the service.  If empty, the Service has no layers.
   */
  public List<IdInfo> getLayerInfos() {
    if (mSublayerIdInfos == null) {
      // Converted once, and later calls return the same list instance.
      mSublayerIdInfos = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureServiceInfo.getLayerInfos());
    }
    return mSublayerIdInfos;
  }

  /**
   * Collection of tables within the service.  If empty, the Service has no Tables.
   */
  public List<IdInfo> getTableInfos() {
    if (mTableIdInfos == null) {
      mTableIdInfos = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureServiceInfo.getTableInfos());
    }
    return mTableIdInfos;
  }

  /**
   * Returns the attribution.
   */
  public String getAttribution() {
    return mCoreArcGISFeatureServiceInfo.getAttribution();
  }

  /**
   * Returns the property of if the service info can use the service GeoDatabase during apply edits.
   */
  public ReadOnlyBooleanProperty canUseServiceGeodatabaseApplyEditsProperty() {
    if (mCanUseServiceGeodatabaseApplyEditsProperty == null) {
      // Seeded through the getter while this field is still null, so the value comes from the
      // core. Nothing in this class sets the wrapper afterwards, so later core changes are not
      // reflected.
      mCanUseServiceGeodatabaseApplyEditsProperty = new ReadOnlyBooleanWrapper(getCanUseServiceGeodatabaseApplyEdits());
    }
    // Callers only get the read-only view, and the writable wrapper stays private to this object.
    return mCanUseServiceGeodatabaseApplyEditsProperty.getReadOnlyProperty();
  }

  /**
   * Returns if the service info can use service GeoDatabase during apply edits.
   */
  public boolean getCanUseServiceGeodatabaseApplyEdits() {
    // Until the property exists, each call reads the core. Afterwards it returns the snapshot
    // taken when the property was created, so both accessors agree.
    if(mCanUseServiceGeodatabaseApplyEditsProperty == null) {
      return mCoreArcGISFeatureServiceInfo.getCanUseServiceGeodatabaseApplyEdits();
    }
    return mCanUseServiceGeodatabaseApplyEditsProperty.get();
  }

  /**
   * Gets the description of the service info.
   */
  public String getDescription() {
    return mCoreArcGISFeatureServiceInfo.getDescription();
  }

  /**
   * Get the document information.
   */
  public ServiceDocumentInfo getDocumentInfo() {
    if (mServiceDocumentInfo == null) {
      mServiceDocumentInfo = ServiceDocumentInfo.createFromInternal(mCoreArcGISFeatureServiceInfo.getDocumentInfo());
    }
    return mServiceDocumentInfo;
  }

  /**
   * Gets the editor tracking information.
   */
  public EditorTrackingInfo getEditorTrackingInfo() {
    if (mEditorTrackingInfo == null) {
      mEditorTrackingInfo = EditorTrackingInfo.createFromInternal(mCoreArcGISFeatureServiceInfo.getEditorTrackingInfo());
    }
    return mEditorTrackingInfo;
  }

  /**
   * Returns the full extent of the service.
   */
  public Envelope getFullExtent() {
    if (mFullExtent == null) {
      mFullExtent = Envelope.createFromInternal(mCoreArcGISFeatureServiceInfo.getFullExtent());
    }
    return mFullExtent;
  }

  /**
   * Returns the initial extent of the service.
   */
  public Envelope getInitialExtent() {
    if (mInitialExtent == null) {
      mInitialExtent = Envelope.createFromInternal(mCoreArcGISFeatureServiceInfo.getInitialExtent());
    }
    return mInitialExtent;
  }

  /**
   * Maximum number of records a feature service can provide for a query.
   *
   * @return maximum record limit on a query.
   */
  public long getMaxRecordCount() {
    return mCoreArcGISFeatureServiceInfo.getMaxRecordCount();
  }

  /**
   * Returns if the service info allows only true curve updates by true curve clients.
   */
  public boolean isOnlyAllowTrueCurveUpdatesByTrueCurveClients() {
    return mCoreArcGISFeatureServiceInfo.getOnlyAllowTrueCurveUpdatesByTrueCurveClients();
  }

  /**
   * Read-only capabilities.
   */
  public FeatureServiceCapabilities getFeatureServiceCapabilities() {
    if (mFeatureServiceCapabilities == null) {
      mFeatureServiceCapabilities = FeatureServiceCapabilities.createFromInternal(mCoreArcGISFeatureServiceInfo.getFeatureServiceCapabilities());
    }
    return mFeatureServiceCapabilities;
  }

  /**
   * Description of the service.
   */
  public String getServiceDescription() {
    return mCoreArcGISFeatureServiceInfo.getServiceDescription();
  }

  /**
   * Spatial reference of the service.
   */
  public SpatialReference getSpatialReference() {
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreArcGISFeatureServiceInfo.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Get SyncCapabilities of the service information.
   */
  public SyncCapabilities getSyncCapabilities() {
    if (mSyncCapabilities == null) {
      mSyncCapabilities = SyncCapabilities.createFromInternal(mCoreArcGISFeatureServiceInfo.getSyncCapabilities());
    }
    return mSyncCapabilities;
  }

  /**
   * Unit used by this service.
   */
  public Unit getUnit() {
    if (mUnit == null) {
      // Converted once and cached, unlike getVersion and the other scalar getters.
      mUnit = CoreTypeConverterUtil.convertToPublic(mCoreArcGISFeatureServiceInfo.getUnit());
    }
    return mUnit;
  }

  /**
   * Service version as a string.
   */
  public String getVersion() {
    return mCoreArcGISFeatureServiceInfo.getVersion();
  }

  /**
   * Default Z value to be used in case the visible geometry has a Z component,
   * and the feature does not have a defined Z value.
   */
  public double getZDefault() {
    // Returned as read from the core, whether or not isZDefaultsEnabled is true.
    return mCoreArcGISFeatureServiceInfo.getZDefault();
  }

  /**
   * Boolean value that indicates if the service has ZDefaults enabled.
   */
  public boolean isZDefaultsEnabled() {
    return mCoreArcGISFeatureServiceInfo.getZDefaultsEnabled();
  }

  /**
   * Gets if the feature service allows geometry updates.
   */
  public boolean isAllowGeometryUpdates() {
    return mCoreArcGISFeatureServiceInfo.getAllowGeometryUpdates();
  }

  /**
   * Returns if the service info allows true curve updates.
   */
  public boolean isAllowTrueCurvesUpdates() {
    return mCoreArcGISFeatureServiceInfo.getAllowTrueCurvesUpdates();
  }

  /**
   * Returns if the service info has static data.
   */
  public boolean hasStaticData() {
    return mCoreArcGISFeatureServiceInfo.getHasStaticData();
  }

  /**
   * Returns whether the feature service info has versioned data.
   */
  public boolean hasVersionedData() {
    return mCoreArcGISFeatureServiceInfo.getHasVersionedData();
  }

  /**
   * Returns if the service info supports disconnected editing.
   */
  public boolean isSupportsDisconnectedEditing() {
    return mCoreArcGISFeatureServiceInfo.getSupportsDisconnectedEditing();
  }

  /**
   * Returns if service supports true curve.
   */
  public boolean isSupportsTrueCurve() {
    return mCoreArcGISFeatureServiceInfo.getSupportsTrueCurve();
  }

  /**
   * Returns if the service info supports sync.
   */
  public boolean isSyncEnabled() {
    return mCoreArcGISFeatureServiceInfo.getSyncEnabled();
  }

  /**
   * Returns the service's URL.
   */
  public String getUrl() {
    return mCoreArcGISFeatureServiceInfo.getURL();
  }

  /**
   * Gets the internal object of this class.
   */
  public CoreArcGISFeatureServiceInfo getInternal() {
    // Gives direct access to the core. Values already cached in this wrapper, including the
    // apply-edits snapshot, are not re-read if the core later changes.
    return mCoreArcGISFeatureServiceInfo;
  }

}
