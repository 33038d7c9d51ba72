/*
 * Checks that initializing the runtime yields a developer-level license with an expiry and a
 * devmode user agent, and that rejecting a key leaves both unchanged.
 */
package com.esri.arcgisruntime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Initialization against the engine stand-in: no key is valid and the level stays the unlicensed one.
 */
class ArcGISRuntimeEnvironmentTest {

  @Test
  void initializesUnlicensedAndRejectsAnyKey() {
    ArcGISRuntimeEnvironment.initialize();
    assertTrue(ArcGISRuntimeEnvironment.isInitialized());
    assertEquals(LicenseLevel.DEVELOPER, ArcGISRuntimeEnvironment.getLicense().getLicenseLevel());
    assertNotNull(ArcGISRuntimeEnvironment.getLicense().getExpiry());
    assertTrue(ArcGISRuntimeEnvironment.getUserAgent().contains("; devmode"));

    // setLicense returns the outcome of this one attempt. The asserts after it re-read the
    // environment to show that an invalid key neither replaces the current license level nor drops
    // the devmode marker.
    assertEquals(LicenseStatus.INVALID, ArcGISRuntimeEnvironment.setLicense("any key").getLicenseStatus());
    assertEquals(LicenseLevel.DEVELOPER, ArcGISRuntimeEnvironment.getLicense().getLicenseLevel());
    assertTrue(ArcGISRuntimeEnvironment.getUserAgent().contains("; devmode"));
  }
}
