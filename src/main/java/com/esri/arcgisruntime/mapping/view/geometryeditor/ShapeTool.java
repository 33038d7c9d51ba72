package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.internal.jni.CoreShapeTool;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * A GeometryEditorTool that allows users to draw shapes of a given ShapeToolType.
 */
public final class ShapeTool extends GeometryEditorTool {

  private final CoreShapeTool mCoreShapeTool;

  /**
   * Created lazily. Once it exists it is the only holder of the configuration, and mConfiguration
   * is no longer read or written.
   */
  private ObjectProperty<InteractionConfiguration> mConfigurationProperty;
  private InteractionConfiguration mConfiguration;
  private ReadOnlyObjectWrapper<ShapeToolType> mShapeTypeProperty;

  private ShapeTool(CoreShapeTool coreShapeTool) {
    super(coreShapeTool);
    mCoreShapeTool = coreShapeTool;
  }

  /**
   * A property for the interaction configuration of the ShapeTool.
   *
   * @return the interaction configuration property
   */
  public ObjectProperty<InteractionConfiguration> configurationProperty() {
    if (mConfigurationProperty == null) {
      // Seeded through getConfiguration() while the field is still null, so it starts from the
      // cached or core value. Its callback pushes every later value to the core tool.
      mConfigurationProperty = new NonNullableObjectProperty<>(
          getConfiguration(), "configuration",
          interactionConfigurationProperty -> mCoreShapeTool.setConfiguration(interactionConfigurationProperty.getInternal())
      );
    }
    return mConfigurationProperty;
  }

  /**
   * Returns the interaction configuration of the ShapeTool.
   *
   * @return interaction configuration of the ShapeTool
   */
  public InteractionConfiguration getConfiguration() {
    if (mConfigurationProperty == null) {
      if (mConfiguration == null) {
        mConfiguration = InteractionConfiguration.createFromInternal(mCoreShapeTool.getConfiguration());
      }
      return mConfiguration;
    } else {
      // After the property exists, the cached field may be stale, so only the property is read.
      return mConfigurationProperty.get();
    }
  }

  /**
   * Sets the interaction configuration of the ShapeTool.
   *
   * @param newConfiguration new interaction configuration to use with the ShapeTool
   * @throws NullPointerException if {@code newConfiguration} is null
   */
  public void setConfiguration(InteractionConfiguration newConfiguration) {
    Objects.requireNonNull(newConfiguration, Check.nullMessage("configuration"));
    // Without a property, the cache and the core tool are updated directly. Otherwise setting the
    // property runs its callback, which updates the core tool, so the core is written only once.
    if (mConfigurationProperty == null) {
      mConfiguration = newConfiguration;
      mCoreShapeTool.setConfiguration(newConfiguration.getInternal());
    } else {
      mConfigurationProperty.set(newConfiguration);
    }
  }

  /**
   * A read-only property for the ShapeToolType of the ShapeTool. This value is set upon creation of the ShapeTool.
   *
   * @return the read-only shape type property
   */
  public ReadOnlyObjectProperty<ShapeToolType> shapeTypeProperty() {
    if (mShapeTypeProperty == null) {
      // The shape type is fixed at creation, so this wrapper is only seeded from the core and
      // never set again.
      mShapeTypeProperty = new ReadOnlyObjectWrapper<>(getShapeType());
    }
    return mShapeTypeProperty.getReadOnlyProperty();
  }

  /**
   * Returns the ShapeToolType of the ShapeTool instance. This value is set upon creation of the ShapeTool.
   *
   * @return type of ShapeTool
   */
  public ShapeToolType getShapeType() {
    if (mShapeTypeProperty == null) {
      return CoreTypeConverterUtil.convertToPublic(mCoreShapeTool.getShapeType());
    } else {
      return mShapeTypeProperty.get();
    }
  }

  @Override
  public CoreShapeTool getInternal() {
    return mCoreShapeTool;
  }

  /**
   * Creates a ShapeTool object of the specified ShapeToolType.
   *
   * @param shapeType the shape type
   * @return ShapeTool instance with the specified shape type
   * @throws NullPointerException if {@code shapeType} is null
   */
  public static ShapeTool create(ShapeToolType shapeType) {
    // Checked before conversion so a null fails with a message naming the parameter.
    Objects.requireNonNull(shapeType, Check.nullMessage("shapeType"));
    return createFromInternal(CoreShapeTool.create(CoreTypeConverterUtil.convertToInternal(shapeType)));
  }

  public static ShapeTool createFromInternal(CoreShapeTool coreShapeTool) {
    // A null core object maps to null rather than to an empty wrapper.
    return coreShapeTool == null ? null : new ShapeTool(coreShapeTool);
  }

}
