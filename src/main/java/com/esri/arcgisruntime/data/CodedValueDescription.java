package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreCodedValueDescription;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * A class to represent a descriptive object for a coded value pair.
 */
public final class CodedValueDescription {

  private final CoreCodedValueDescription mCoreCodedValueDescription;

  /**
   * Holds the exact object given to the constructor or setValue, so getValue returns it instead of
   * a converted copy.
   */
  private Object mValue;

  private CodedValueDescription(CoreCodedValueDescription coreCodedValueDescription){
    mCoreCodedValueDescription = coreCodedValueDescription;
  }

  /**
   * Constructs a new CodedValueDescription with the given name and value.
   *
   * @param name the name of the coded value
   * @param value the value of the coded value
   */
  public CodedValueDescription(String name, Object value) {
    // Validation lives in the static createCore because this(...) must be the first statement.
    this(createCore(name, value));
    mValue = value;
  }

  private static CoreCodedValueDescription createCore(String name, Object value){
    Check.throwIfNull(name, "name");
    Check.throwIfNull(value, "value");

    return new CoreCodedValueDescription(name, CoreCollectionTypeConverterUtil.convertToInternal(value));
  }

  /**
   * Returns the name of the coded value.
   */
  public String getName(){
    return mCoreCodedValueDescription.getName();
  }

  /**
   * Sets the name of the coded value.  The name must not be null.
   */
  public void setName(String name){
    Check.throwIfNull(name, "name");

    mCoreCodedValueDescription.setName(name);
  }

  /**
   * Gets the value of the coded value.
   */
  public Object getValue(){
    // Wrappers made by createFromInternal start with no value here. It is converted from the core
    // on first read and then kept.
    if (mValue == null){
      mValue = CoreCollectionTypeConverterUtil.convertToPublic(mCoreCodedValueDescription.getValue());
    }
    return mValue;
  }

  /**
   * Sets the value of the coded value.  The value must not be null.
   */
  public void setValue(Object value){
    Check.throwIfNull(value, "value");

    // The cached object and the core value are both set, keeping getValue in step with the core.
    mValue = value;
    mCoreCodedValueDescription.setValue(CoreCollectionTypeConverterUtil.convertToInternal(value));
  }

  public CoreCodedValueDescription getInternal(){
    return mCoreCodedValueDescription;
  }

  public static CodedValueDescription createFromInternal(CoreCodedValueDescription coreCodedValueDescription) {
    return coreCodedValueDescription == null ? null : new CodedValueDescription(coreCodedValueDescription);
  }
}
