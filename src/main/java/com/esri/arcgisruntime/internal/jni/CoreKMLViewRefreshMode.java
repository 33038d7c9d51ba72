/*
 * Maps the integer view refresh mode codes 0 to 3 to enum constants and back. fromValue walks
 * values() in order, so fromValue(1) returns ONSTOP, and any unmatched code throws
 * UnsupportedOperationException with the value in its message.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLViewRefreshMode {
   NEVER(0),
   ONSTOP(1),
   ONREQUEST(2),
   ONREGION(3);

   private final int mValue;

   private CoreKMLViewRefreshMode(int value) {
      this.mValue = value;
   }

   public static CoreKMLViewRefreshMode fromValue(int value) {
      CoreKMLViewRefreshMode result = null;

      for (CoreKMLViewRefreshMode enumeration : values()) {
         if (value == enumeration.mValue) {
            result = enumeration;
            break;
         }
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLViewRefreshMode.values()");
      } else {
         return result;
      }
   }

   public int getValue() {
      return this.mValue;
   }
}
