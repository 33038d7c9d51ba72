package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomainDescription;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Type of DomainDescription where values are members of a controlled, closed set of values.
 */
public final class CodedValueDomainDescription extends DomainDescription {

  private final CoreCodedValueDomainDescription mCoreCodedValueDomainDescription;

  private List<CodedValueDescription> mValues;

  private CodedValueDomainDescription(CoreCodedValueDomainDescription coreCodedValueDomainDescription) {
    super(coreCodedValueDomainDescription);
    mCoreCodedValueDomainDescription = coreCodedValueDomainDescription;
  }

  /**
   * Creates a new CodedValueDomainDescription for the given name, field type, and set of values.
   *
   * @param name the name of the domain description
   * @param fieldType the field type for the domain description
   * @param values an iterable object containing description of the coded value pairs
   */
  public CodedValueDomainDescription(String name,
    Field.Type fieldType,
    Iterable<CodedValueDescription> values) {
    // Arguments are checked in the static createCore, because this(...) must come first and no
    // check can precede it.
    this(createCore(name, fieldType, values));
  }

  private static CoreCodedValueDomainDescription createCore(String name,
    Field.Type fieldType,
    Iterable<CodedValueDescription> values){
    Check.throwIfNull(name, "name");
    Check.throwIfNull(fieldType, "fieldType");
    // Only null is rejected here; an empty iterable passes these checks.
    Check.throwIfNull(values, "values");

    // Each CodedValueDescription is converted to its core object. The class argument tells the
    // converter the element type.
    return new CoreCodedValueDomainDescription(
      name,
      CoreTypeConverterUtil.convertToInternal(fieldType),
      CoreCollectionTypeConverterUtil.convertToInternalArray(values, CodedValueDescription.class)
    );
  }

  /**
   * Gets the coded values of the domain description.
   */
  public List<CodedValueDescription> getValues() {
    // Wrapped in ListImpl instead of the UnmodifiableListImpl used for lists elsewhere. It is
    // built once and reused.
    if (mValues == null){
      mValues = new ListImpl<>(mCoreCodedValueDomainDescription.getValues());
    }
    return mValues;
  }

  @Override
  public CoreCodedValueDomainDescription getInternal() {
    return mCoreCodedValueDomainDescription;
  }

  public static CodedValueDomainDescription createFromInternal(CoreCodedValueDomainDescription coreCodedValueDomainDescription) {
    return coreCodedValueDomainDescription == null ? null : new CodedValueDomainDescription(coreCodedValueDomainDescription);
  }
}
