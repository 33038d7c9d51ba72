/*
 * Maps the integer tour status codes 0 to 5 to enum constants and back. fromValue searches
 * values() in order, so fromValue(3) returns PLAYING, and any other code throws
 * UnsupportedOperationException. CoreKMLTour uses this enum both when reading the status and when
 * forwarding change events.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLTourStatus {
   NOTINITIALIZED(0),
   INITIALIZING(1),
   INITIALIZED(2),
   PLAYING(3),
   PAUSED(4),
   COMPLETED(5);

   private final int mValue;

   private CoreKMLTourStatus(int value) {
      this.mValue = value;
   }

   public static CoreKMLTourStatus fromValue(int value) {
      CoreKMLTourStatus result = null;

      for (CoreKMLTourStatus enumeration : values()) {
         if (value == enumeration.mValue) {
            result = enumeration;
            break;
         }
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLTourStatus.values()");
      } else {
         return result;
      }
   }

   public int getValue() {
      return this.mValue;
   }
}
