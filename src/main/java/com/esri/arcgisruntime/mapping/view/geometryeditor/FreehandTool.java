package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.internal.jni.CoreFreehandTool;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;

/**
 * A geometry editor tool that allows a user to edit a geometry by freehand gesture.
 */
public final class FreehandTool extends GeometryEditorTool {

  private final CoreFreehandTool mCoreFreehandTool;
  /**
   * Null until configurationProperty() is first called. From then on the property holds the
   * current configuration.
   */
  private ObjectProperty<InteractionConfiguration> mConfigurationProperty;
  /**
   * Cache used only while no property exists.
   */
  private InteractionConfiguration mConfiguration;

  // Constructor used from this class.
  private FreehandTool(CoreFreehandTool coreFreehandTool) {
    super(coreFreehandTool);
    mCoreFreehandTool = coreFreehandTool;
  }

  /**
   * Initializes a new instance of {@code FreehandTool} with the default
   * {@link #getConfiguration() configuration}.
   */
  public FreehandTool() {
    this(createCore());
  }

  private static CoreFreehandTool createCore() {
    return new CoreFreehandTool();
  }

  /**
   * The configuration that specifies how the FreehandTool interacts with the user.
   *
   * @return the property that holds the interaction configuration
   */
  public ObjectProperty<InteractionConfiguration> configurationProperty() {
    // Seeded from getConfiguration() while the field is still null, so the seed comes from the
    // cache or the core tool. Every later value set on the property is pushed to the core tool.
    if (mConfigurationProperty == null) {
      mConfigurationProperty = new NonNullableObjectProperty<>(getConfiguration(), "configuration",
          newValue -> mCoreFreehandTool.setConfiguration(newValue.getInternal()));
    }
    return mConfigurationProperty;
  }

  /**
   * Gets the interaction configuration for this FreehandTool.
   *
   * @return the interaction configuration
   * @see #configurationProperty()
   */
  public InteractionConfiguration getConfiguration() {
    if (mConfigurationProperty == null) {
      if (mConfiguration == null) {
        // Read from the core tool once and then cached. Later reads return this instance.
        mConfiguration = InteractionConfiguration.createFromInternal(mCoreFreehandTool.getConfiguration());
      }
      return mConfiguration;
    } else {
      return mConfigurationProperty.get();
    }
  }

  /**
   * Sets the interaction configuration for an instance of FreehandTool.
   *
   * @param configuration to be applied to the tool
   * @throws NullPointerException if {@code configuration} is {@code null}
   */
  public void setConfiguration(InteractionConfiguration configuration) {
    // Null is rejected here on both paths, before anything is cached or forwarded.
    Objects.requireNonNull(configuration, Check.nullMessage("configuration"));
    if (mConfigurationProperty == null) {
      mConfiguration = configuration;
      // Cache and core tool are updated together so that later reads match what the core tool
      // uses.
      mCoreFreehandTool.setConfiguration(configuration.getInternal());
    } else {
      // The property's change handler forwards the value to the core tool.
      mConfigurationProperty.set(configuration);
    }
  }

  @Override
  public CoreFreehandTool getInternal() {
    return mCoreFreehandTool;
  }

  /**
   * Returns an instance of the {@code FreehandTool} class from
   * the provided {@link CoreFreehandTool}.
   */
  public static FreehandTool createFromInternal(CoreFreehandTool coreFreehandTool) {
    // A null core tool gives null rather than an exception.
    return coreFreehandTool == null ? null : new FreehandTool(coreFreehandTool);
  }
}
