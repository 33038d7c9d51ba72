package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreDomainDescription;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Basic description of a {@link Domain}.
 */
public class DomainDescription {

  private final CoreDomainDescription mCoreDomainDescription;

  /**
   * Protected so subclasses can wrap their own core description while reusing these accessors.
   */
  protected DomainDescription(CoreDomainDescription coreDomainDescription) {
    mCoreDomainDescription = coreDomainDescription;
  }

  /**
   * Gets the field type to which the domain applies.
   *
   * @return the field type to which the domain applies
   */
  public Field.Type getFieldType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreDomainDescription.getFieldType());
  }

  /**
   * Sets the field type that the domain applies to.
   *
   * @param fieldType the field type that this domain applies to
   */
  public void setFieldType(Field.Type fieldType) {
    // Null is rejected before conversion, so neither the converter nor the core setter ever sees
    // null.
    Check.throwIfNull(fieldType, "fieldType");
    mCoreDomainDescription.setFieldType(CoreTypeConverterUtil.convertToInternal(fieldType));
  }

  /**
   * Gets the name that identifies the domain.
   *
   * @return the name that identifies the domain
   */
  public String getName() {
    // Read from the core on every call with no caching, so it reflects the latest setName.
    return mCoreDomainDescription.getName();
  }

  /**
   * Sets the name that identifies the domain.
   *
   * @param name the name that identifies the domain
   */
  public void setName(String name) {
    // Null names are rejected. Other values, including empty strings, go straight to the core.
    Check.throwIfNull(name, "name");
    mCoreDomainDescription.setName(name);
  }

  public CoreDomainDescription getInternal() {
    return mCoreDomainDescription;
  }

  public static DomainDescription createFromInternal(CoreDomainDescription coreDomainDescription) {
    return (coreDomainDescription == null) ? null : new DomainDescription(coreDomainDescription);
  }
}
