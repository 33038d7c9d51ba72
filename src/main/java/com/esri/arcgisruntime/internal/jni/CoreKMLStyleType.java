/*
 * Maps the integer codes for KML style kinds to enum constants and back. fromValue scans values()
 * in order, so fromValue(2) returns KMLPOLYGONSTYLE and fromValue(-1) returns UNKNOWN.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLStyleType {
   UNKNOWN(-1),
   KMLLINESTYLE(0),
   KMLICONSTYLE(1),
   KMLPOLYGONSTYLE(2),
   KMLLABELSTYLE(3);

   private final int mValue;

   private CoreKMLStyleType(int value) {
      this.mValue = value;
   }

   public static CoreKMLStyleType fromValue(int value) {
      CoreKMLStyleType result = null;

      for (CoreKMLStyleType enumeration : values()) {
         if (value == enumeration.mValue) {
            result = enumeration;
            break;
         }
      }

      if (result == null) {
         // Any code outside -1 to 3 reaches this branch and throws.
         throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLStyleType.values()");
      } else {
         return result;
      }
   }

   public int getValue() {
      return this.mValue;
   }
}
