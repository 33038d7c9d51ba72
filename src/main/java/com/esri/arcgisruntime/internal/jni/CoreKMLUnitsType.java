/*
 * Maps the integer unit codes to enum constants and back. For example, fromValue(1) scans values()
 * and returns PIXELS, while any code other than 0, 1 or 2 throws UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLUnitsType {
   FRACTION(0),
   PIXELS(1),
   INSETPIXELS(2);

   private final int mValue;

   private CoreKMLUnitsType(int value) {
      this.mValue = value;
   }

   public static CoreKMLUnitsType fromValue(int value) {
      CoreKMLUnitsType result = null;

      for (CoreKMLUnitsType enumeration : values()) {
         if (value == enumeration.mValue) {
            result = enumeration;
            break;
         }
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLUnitsType.values()");
      } else {
         return result;
      }
   }

   public int getValue() {
      return this.mValue;
   }
}
