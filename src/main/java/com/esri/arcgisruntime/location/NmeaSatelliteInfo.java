package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.internal.jni.CoreNMEASatelliteInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import javafx.beans.property.ReadOnlyIntegerProperty;
import javafx.beans.property.ReadOnlyIntegerWrapper;

/**
 * Provides information about a satellite that is reported by the
 * {@link NmeaLocationDataSource.NmeaLocation#getSatellites() satellite info} part
 * of {@link NmeaLocationDataSource.NmeaLocation NMEA sentences}.
 *
 */
public final class NmeaSatelliteInfo {

  private final CoreNMEASatelliteInfo mCoreNmeaSatelliteInfo;
  /**
   * Null until snrProperty is first called.
   */
  private ReadOnlyIntegerWrapper mSnrProperty;

  /**
   * Constructor
   *
   * @param coreNmeaSatelliteInfo internal type
   */
  private NmeaSatelliteInfo(CoreNMEASatelliteInfo coreNmeaSatelliteInfo) {
    mCoreNmeaSatelliteInfo = coreNmeaSatelliteInfo;
  }

  /**
   * Signal to noise ratio.
   * @return signal to noise ratio.
   */
  public ReadOnlyIntegerProperty snrProperty() {
    if (mSnrProperty == null) {
      // The property takes the SNR value at the moment it is created. Nothing in this class writes
      // to it afterwards, so it never follows later native values.
      mSnrProperty = new ReadOnlyIntegerWrapper(getSnr());
    }
    return mSnrProperty.getReadOnlyProperty();
  }

  /**
   * Signal to noise ratio.
   *
   * @return signal to noise ratio.
   */
  public int getSnr() {
    // Once the property exists, it is read instead of the native value. That keeps getSnr and
    // snrProperty agreeing, but freezes getSnr at the first value read.
    return mSnrProperty == null ? mCoreNmeaSatelliteInfo.getSNR() : mSnrProperty.get();
  }

  /**
   * Azimuth in degrees
   *
   * @return azimuth in degrees
   */
  public double getAzimuth() {
    return mCoreNmeaSatelliteInfo.getAzimuth();
  }

  /**
   * Elevation in degrees
   *
   * @return the elevation in degrees.
   */
  public double getElevation() {
    return mCoreNmeaSatelliteInfo.getElevation();
  }

  /**
   * Satellite vehicle ID number.
   * @return the ID of the satellite vehicle.
   */
  public int getId() {
    return mCoreNmeaSatelliteInfo.getId();
  }

  /**
   * @return whether or not the satellite is being used.
   */
  public boolean isInUse() {
    return mCoreNmeaSatelliteInfo.getInUse();
  }

  /**
   * @return the GNSS system of the satellite.
   */
  public NmeaGnssSystem getSystem() {
    return CoreTypeConverterUtil.convertToPublic(mCoreNmeaSatelliteInfo.getSystem());
  }

  /**
   * Internal NMEA satellite info
   * @return satellite info
   */
  public CoreNMEASatelliteInfo getInternal() {
    return mCoreNmeaSatelliteInfo;
  }

  /**
   * Static factory method
   *
   * @param internal internal NMEA satellite info
   * @return public NMEA satellite info
   */
 public static NmeaSatelliteInfo createFromInternal(CoreNMEASatelliteInfo internal) {
    // A null internal info gives a null result.
    return (internal != null) ? new NmeaSatelliteInfo(internal) : null;
  }
}
