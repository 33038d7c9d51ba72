/*
 * Maps the attachment sync directions to the integer codes native code uses. fromValue and
 * getValue convert in each direction.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAttachmentSyncDirection {
  NONE(0),
  UPLOAD(1),
  BIDIRECTIONAL(2);

  private final int mValue;

  private CoreAttachmentSyncDirection(int value) {
    mValue = value;
  }

  /**
   * Only 0, 1 and 2 are accepted. Any other code throws UnsupportedOperationException rather than
   * defaulting to NONE.
   */
  public static CoreAttachmentSyncDirection fromValue(int value) {
    CoreAttachmentSyncDirection result = null;
    for (CoreAttachmentSyncDirection enumeration : CoreAttachmentSyncDirection.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreAttachmentSyncDirection.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
