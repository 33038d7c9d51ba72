package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.internal.jni.CoreVertexTool;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;

/**
 * A GeometryEditorTool that allows users to sketch geometries vertex by vertex.
 */
public final class VertexTool extends GeometryEditorTool {

  private final CoreVertexTool mCoreVertexTool;

  private ObjectProperty<InteractionConfiguration> mConfigurationProperty;
  /**
   * Cache used only while mConfigurationProperty is null. Once the property exists it is the sole
   * holder.
   */
  private InteractionConfiguration mConfiguration;

  private VertexTool(CoreVertexTool coreVertexTool) {
    super(coreVertexTool);
    mCoreVertexTool = coreVertexTool;
  }

  /**
   * A static factory lets the public constructor pass a fresh core object through this(...), which
   * must be its first statement.
   */
  private static CoreVertexTool createCore() {
    return new CoreVertexTool();
  }

  /**
   * Creates a default VertexTool object.
   */
  public VertexTool() {
    this(createCore());
  }

  /**
   * A property for the interaction configuration of the VertexTool.
   *
   * @return the interaction configuration property
   */
  public ObjectProperty<InteractionConfiguration> configurationProperty() {
    if (mConfigurationProperty == null) {
      // Seeded via getConfiguration() before assignment, so it starts from the cached or core
      // value. The callback forwards each later value to the core tool.
      mConfigurationProperty = new NonNullableObjectProperty<>(
          getConfiguration(), "configuration",
          interactionConfigurationProperty -> mCoreVertexTool
              .setConfiguration(interactionConfigurationProperty.getInternal())
      );
    }
    return mConfigurationProperty;
  }

  /**
   * Returns the interaction configuration of the VertexTool.
   *
   * @return interaction configuration of the VertexTool
   */
  public InteractionConfiguration getConfiguration() {
    if (mConfigurationProperty == null) {
      if (mConfiguration == null) {
        mConfiguration = InteractionConfiguration.createFromInternal(mCoreVertexTool.getConfiguration());
      }
      return mConfiguration;
    } else {
      // Once the property exists, the cached field is no longer kept current, so only the property
      // is read.
      return mConfigurationProperty.get();
    }
  }

  /**
   * Sets the interaction configuration of the VertexTool.
   *
   * @param newConfiguration new interaction configuration to use with the VertexTool - cannot be null
   * @throws NullPointerException if {@code newConfiguration} is null
   */
  public void setConfiguration(InteractionConfiguration newConfiguration) {
    Objects.requireNonNull(newConfiguration, Check.nullMessage("configuration"));
    // The direct path updates both the cache and the core. The property path relies on the
    // property's callback, so the core is written once either way.
    if (mConfigurationProperty == null) {
      mConfiguration = newConfiguration;
      mCoreVertexTool.setConfiguration(newConfiguration.getInternal());
    } else {
      mConfigurationProperty.set(newConfiguration);
    }
  }

  @Override
  public CoreVertexTool getInternal() {
    return mCoreVertexTool;
  }

  public static VertexTool createFromInternal(CoreVertexTool coreVertexTool) {
    // A null core object maps to null.
    return coreVertexTool == null ? null : new VertexTool(coreVertexTool);
  }

}
