/*
 * Adds geodatabase-specific operations to a feature table wrapper, building wrappers either from
 * an existing native handle or from a table and relationship description. The handle field,
 * setHandle and nativeDestroy come from the superclass.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeodatabaseFeatureTable extends CoreArcGISFeatureTable {
  
  /**
   * Returns null for handle 0; otherwise the new wrapper holds the given handle.
   */
  public static CoreGeodatabaseFeatureTable createCoreGeodatabaseFeatureTableFromHandle(long handle) {
    
    CoreGeodatabaseFeatureTable result = null;
    
    if (handle != 0) {
      result = new CoreGeodatabaseFeatureTable();
      
      if (result.mHandle != 0)
        nativeDestroy(result.mHandle);
      
      result.setHandle(handle);
    }
    
    return result;
  }
  
  private CoreGeodatabaseFeatureTable() {
  }
  
  public CoreGeodatabaseFeatureTable(CoreGeodatabaseFeatureTable table, CoreRelationshipInfo relationship_info) {
    // Null table or relationship info is passed to native code as handle 0.
    setHandle(nativeCreateFromTable(table != null ? table.getHandle() : 0,
        relationship_info != null ? relationship_info.getHandle() : 0));
  }
  
  public CoreGeodatabase getGeodatabase() {
    // Builds a new CoreGeodatabase wrapper around the returned handle on each call, or null when
    // that handle is 0.
    return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetGeodatabase(getHandle()));
  }
  
  public boolean hasLocalEditsSince(CoreDateTime date) {
    // A null date is passed as handle 0.
    return nativeHasLocalEditsSince(getHandle(), date != null ? date.getHandle() : 0);
  }
  
  private static native long nativeCreateFromTable(long table_handle, long relationship_info_handle);
  
  private static native long nativeGetGeodatabase(long handle);
  
  private static native boolean nativeHasLocalEditsSince(long handle, long date_handle);
}
