/*
 * Maps native attachments form input type integers to enum constants and back. fromValue scans
 * values() in order and throws UnsupportedOperationException for any integer without a constant,
 * so only 0 resolves.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAttachmentsFormInputType {
  DEFAULTATTACHMENTSFORMINPUT(0);

  CoreAttachmentsFormInputType(int value) {
    mValue = value;
  }

  public static CoreAttachmentsFormInputType fromValue(int value) {
    CoreAttachmentsFormInputType result = null;
    CoreAttachmentsFormInputType[] enumerations = CoreAttachmentsFormInputType.values();
    for (CoreAttachmentsFormInputType enumeration : enumerations) {
      if (value == enumeration.getValue()) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreAttachmentsFormInputType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;
}
