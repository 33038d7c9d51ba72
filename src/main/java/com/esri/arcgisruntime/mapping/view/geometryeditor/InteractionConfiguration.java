/*
 * Holds the editing interaction flags and scale mode of a core configuration object, exposing each
 * as a getter/setter pair and as a lazily built JavaFX property. Until a setting's property is
 * requested, its getter and setter go straight to the core object. The first property call seeds
 * the property from the core; from then on the property is the front end, and its change hook
 * writes each new value back to the core. Four set-only methods write group settings directly to
 * the core.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.internal.jni.CoreInteractionConfiguration;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;

public final class InteractionConfiguration {

    /**
     * Every setting is stored in this core object: getters without a property read it, and every
     * property hook writes to it.
     */
    private final CoreInteractionConfiguration mCoreInteractionConfiguration;
    /**
     * Each property field stays null until its property method is first called; that null check
     * decides whether the matching getter and setter use the core or the property.
     */
    private BooleanProperty mAllowDeletingSelectedElementProperty;
    private BooleanProperty mAllowGeometrySelectionProperty;
    private BooleanProperty mAllowMidVertexSelectionProperty;
    private BooleanProperty mAllowMovingSelectedElementProperty;
    private BooleanProperty mAllowPartCreationProperty;
    private BooleanProperty mAllowPartSelectionProperty;
    private BooleanProperty mAllowRotatingSelectedElementProperty;
    private BooleanProperty mAllowScalingSelectedElementProperty;
    private BooleanProperty mAllowVertexCreationProperty;
    private BooleanProperty mAllowVertexSelectionProperty;
    private BooleanProperty mRequireSelectionBeforeMoveProperty;
    private ObjectProperty<GeometryEditorScaleMode> mScaleModeProperty;

    /**
     * Keeps the given core reference as is, so changes made here are visible to any other holder
     * of that same core object.
     */
    private InteractionConfiguration(CoreInteractionConfiguration coreInteractionConfiguration) {
        mCoreInteractionConfiguration = coreInteractionConfiguration;
    }

    /**
     * Builds a fresh core configuration, so every flag starts at that core object's defaults.
     */
    public InteractionConfiguration() {
        this(createCore());
    }

    private static CoreInteractionConfiguration createCore() {
        return new CoreInteractionConfiguration();
    }

    public BooleanProperty allowDeletingSelectedElementProperty() {
        if (mAllowDeletingSelectedElementProperty == null) {
            // Seeded from the core's current value so the new property starts in step with it;
            // from here on, isAllowDeletingSelectedElement reads the property, not the core.
            mAllowDeletingSelectedElementProperty = new SimpleBooleanProperty(isAllowDeletingSelectedElement()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    // Calling get() matters when the property is bound: JavaFX bindings are lazy,
                    // so reading the value both validates the property and yields the bound value
                    // to send to the core.
                    boolean value = get();
                    // This hook runs only when the value actually changes or a bound source
                    // invalidates, so setting the same value again never reaches the core.
                    mCoreInteractionConfiguration.setAllowDeletingSelectedElement(value);
                }
            };
        }
        return mAllowDeletingSelectedElementProperty;
    }

    public boolean isAllowDeletingSelectedElement() {
        if (mAllowDeletingSelectedElementProperty == null) {
            // With no property yet, the core is the only store and is queried on every call.
            return mCoreInteractionConfiguration.getAllowDeletingSelectedElement();
        } else {
            return mAllowDeletingSelectedElementProperty.get();
        }
    }

    public void setAllowDeletingSelectedElement(boolean allowDeletingSelectedElement) {
        if (mAllowDeletingSelectedElementProperty == null) {
            // Before the property exists, the value goes straight to the core; afterwards it goes
            // through the property, so listeners hear of it and invalidated() forwards it to the
            // core.
            mCoreInteractionConfiguration.setAllowDeletingSelectedElement(allowDeletingSelectedElement);
        } else {
            mAllowDeletingSelectedElementProperty.set(allowDeletingSelectedElement);
        }
    }

    public BooleanProperty allowGeometrySelectionProperty() {
        if (mAllowGeometrySelectionProperty == null) {
            // Follows the same lazy pattern as the delete flag. For example, if the core holds
            // true when this is first called, the property starts at true and no core write
            // happens until the value changes.
            mAllowGeometrySelectionProperty = new SimpleBooleanProperty(isAllowGeometrySelection()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    boolean value = get();
                    mCoreInteractionConfiguration.setAllowGeometrySelection(value);
                }
            };
        }
        return mAllowGeometrySelectionProperty;
    }

    public boolean isAllowGeometrySelection() {
        if (mAllowGeometrySelectionProperty == null) {
            return mCoreInteractionConfiguration.getAllowGeometrySelection();
        } else {
            return mAllowGeometrySelectionProperty.get();
        }
    }

    public void setAllowGeometrySelection(boolean allowGeometrySelection) {
        if (mAllowGeometrySelectionProperty == null) {
            mCoreInteractionConfiguration.setAllowGeometrySelection(allowGeometrySelection);
        } else {
            // With a property present, setting false when it already holds false leaves the core
            // untouched, because the property invalidates only on a change.
            mAllowGeometrySelectionProperty.set(allowGeometrySelection);
        }
    }

    public BooleanProperty allowMidVertexSelectionProperty() {
        if (mAllowMidVertexSelectionProperty == null) {
            // For example, if this property is bound to a source that flips from false to true,
            // invalidated() runs, get() reads true, and the core receives true.
            mAllowMidVertexSelectionProperty = new SimpleBooleanProperty(isAllowMidVertexSelection()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    boolean value = get();
                    mCoreInteractionConfiguration.setAllowMidVertexSelection(value);
                }
            };
        }
        return mAllowMidVertexSelectionProperty;
    }

    public boolean isAllowMidVertexSelection() {
        if (mAllowMidVertexSelectionProperty == null) {
            return mCoreInteractionConfiguration.getAllowMidVertexSelection();
        } else {
            return mAllowMidVertexSelectionProperty.get();
        }
    }

    public void setAllowMidVertexSelection(boolean allowMidVertexSelection) {
        if (mAllowMidVertexSelectionProperty == null) {
            mCoreInteractionConfiguration.setAllowMidVertexSelection(allowMidVertexSelection);
        } else {
            mAllowMidVertexSelectionProperty.set(allowMidVertexSelection);
        }
    }

    public BooleanProperty allowMovingSelectedElementProperty() {
        if (mAllowMovingSelectedElementProperty == null) {
            // Calling bind on this property invalidates it at once, so the core receives the
            // source's current value at bind time as well as on later changes.
            mAllowMovingSelectedElementProperty = new SimpleBooleanProperty(isAllowMovingSelectedElement()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    boolean value = get();
                    mCoreInteractionConfiguration.setAllowMovingSelectedElement(value);
                }
            };
        }
        return mAllowMovingSelectedElementProperty;
    }

    public boolean isAllowMovingSelectedElement() {
        if (mAllowMovingSelectedElementProperty == null) {
            return mCoreInteractionConfiguration.getAllowMovingSelectedElement();
        } else {
            return mAllowMovingSelectedElementProperty.get();
        }
    }

    public void setAllowMovingSelectedElement(boolean allowMovingSelectedElement) {
        if (mAllowMovingSelectedElementProperty == null) {
            mCoreInteractionConfiguration.setAllowMovingSelectedElement(allowMovingSelectedElement);
        } else {
            // If the property is bound, JavaFX throws on set, so this setter fails instead of
            // writing to the core.
            mAllowMovingSelectedElementProperty.set(allowMovingSelectedElement);
        }
    }

    public BooleanProperty allowPartCreationProperty() {
        if (mAllowPartCreationProperty == null) {
            // setAllowCreation further down writes a separate core setting and does not touch this
            // property.
            mAllowPartCreationProperty = new SimpleBooleanProperty(isAllowPartCreation()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    boolean value = get();
                    mCoreInteractionConfiguration.setAllowPartCreation(value);
                }
            };
        }
        return mAllowPartCreationProperty;
    }

    /**
     * Returns what the core reports on each call until allowPartCreationProperty is called, and
     * the property's value after that.
     */
    public boolean isAllowPartCreation() {
        if (mAllowPartCreationProperty == null) {
            return mCoreInteractionConfiguration.getAllowPartCreation();
        } else {
            return mAllowPartCreationProperty.get();
        }
    }

    public void setAllowPartCreation(boolean allowPartCreation) {
        if (mAllowPartCreationProperty == null) {
            mCoreInteractionConfiguration.setAllowPartCreation(allowPartCreation);
        } else {
            mAllowPartCreationProperty.set(allowPartCreation);
        }
    }

    public BooleanProperty allowPartSelectionProperty() {
        if (mAllowPartSelectionProperty == null) {
            // The override forwards only the new boolean; the property's listeners are notified by
            // the base class, not by this hook.
            mAllowPartSelectionProperty = new SimpleBooleanProperty(isAllowPartSelection()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    boolean value = get();
                    mCoreInteractionConfiguration.setAllowPartSelection(value);
                }
            };
        }
        return mAllowPartSelectionProperty;
    }

    public boolean isAllowPartSelection() {
        if (mAllowPartSelectionProperty == null) {
            return mCoreInteractionConfiguration.getAllowPartSelection();
        } else {
            return mAllowPartSelectionProperty.get();
        }
    }

    public void setAllowPartSelection(boolean allowPartSelection) {
        if (mAllowPartSelectionProperty == null) {
            mCoreInteractionConfiguration.setAllowPartSelection(allowPartSelection);
        } else {
            mAllowPartSelectionProperty.set(allowPartSelection);
        }
    }

    public BooleanProperty allowRotatingSelectedElementProperty() {
        if (mAllowRotatingSelectedElementProperty == null) {
            // Each property is an anonymous SimpleBooleanProperty subclass so that invalidated()
            // can be overridden; this keeps the core in step without a separate listener.
            mAllowRotatingSelectedElementProperty = new SimpleBooleanProperty(isAllowRotatingSelectedElement()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    boolean value = get();
                    mCoreInteractionConfiguration.setAllowRotatingSelectedElement(value);
                }
            };
        }
        return mAllowRotatingSelectedElementProperty;
    }

    public boolean isAllowRotatingSelectedElement() {
        if (mAllowRotatingSelectedElementProperty == null) {
            return mCoreInteractionConfiguration.getAllowRotatingSelectedElement();
        } else {
            return mAllowRotatingSelectedElementProperty.get();
        }
    }

    public void setAllowRotatingSelectedElement(boolean allowRotatingSelectedElement) {
        if (mAllowRotatingSelectedElementProperty == null) {
            mCoreInteractionConfiguration.setAllowRotatingSelectedElement(allowRotatingSelectedElement);
        } else {
            mAllowRotatingSelectedElementProperty.set(allowRotatingSelectedElement);
        }
    }

    public BooleanProperty allowScalingSelectedElementProperty() {
        if (mAllowScalingSelectedElementProperty == null) {
            mAllowScalingSelectedElementProperty = new SimpleBooleanProperty(isAllowScalingSelectedElement()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    boolean value = get();
                    mCoreInteractionConfiguration.setAllowScalingSelectedElement(value);
                }
            };
        }
        return mAllowScalingSelectedElementProperty;
    }

    public boolean isAllowScalingSelectedElement() {
        if (mAllowScalingSelectedElementProperty == null) {
            return mCoreInteractionConfiguration.getAllowScalingSelectedElement();
        } else {
            return mAllowScalingSelectedElementProperty.get();
        }
    }

    /**
     * For example, with no property yet, passing true writes true to the core, and a later
     * allowScalingSelectedElementProperty call starts the property at true.
     */
    public void setAllowScalingSelectedElement(boolean allowScalingSelectedElement) {
        if (mAllowScalingSelectedElementProperty == null) {
            mCoreInteractionConfiguration.setAllowScalingSelectedElement(allowScalingSelectedElement);
        } else {
            mAllowScalingSelectedElementProperty.set(allowScalingSelectedElement);
        }
    }

    public BooleanProperty allowVertexCreationProperty() {
        if (mAllowVertexCreationProperty == null) {
            // Created once and returned on every later call, so all callers share the same
            // property and its listeners.
            mAllowVertexCreationProperty = new SimpleBooleanProperty(isAllowVertexCreation()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    boolean value = get();
                    mCoreInteractionConfiguration.setAllowVertexCreation(value);
                }
            };
        }
        return mAllowVertexCreationProperty;
    }

    public boolean isAllowVertexCreation() {
        if (mAllowVertexCreationProperty == null) {
            return mCoreInteractionConfiguration.getAllowVertexCreation();
        } else {
            return mAllowVertexCreationProperty.get();
        }
    }

    public void setAllowVertexCreation(boolean allowVertexCreation) {
        if (mAllowVertexCreationProperty == null) {
            mCoreInteractionConfiguration.setAllowVertexCreation(allowVertexCreation);
        } else {
            mAllowVertexCreationProperty.set(allowVertexCreation);
        }
    }

    public BooleanProperty allowVertexSelectionProperty() {
        if (mAllowVertexSelectionProperty == null) {
            mAllowVertexSelectionProperty = new SimpleBooleanProperty(isAllowVertexSelection()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    // The value is read after the base hook runs, so a bound property has already
                    // recomputed when it is sent to the core.
                    boolean value = get();
                    mCoreInteractionConfiguration.setAllowVertexSelection(value);
                }
            };
        }
        return mAllowVertexSelectionProperty;
    }

    public boolean isAllowVertexSelection() {
        if (mAllowVertexSelectionProperty == null) {
            return mCoreInteractionConfiguration.getAllowVertexSelection();
        } else {
            return mAllowVertexSelectionProperty.get();
        }
    }

    public void setAllowVertexSelection(boolean allowVertexSelection) {
        if (mAllowVertexSelectionProperty == null) {
            mCoreInteractionConfiguration.setAllowVertexSelection(allowVertexSelection);
        } else {
            mAllowVertexSelectionProperty.set(allowVertexSelection);
        }
    }

    public BooleanProperty requireSelectionBeforeMoveProperty() {
        if (mRequireSelectionBeforeMoveProperty == null) {
            // Seeded through isRequireSelectionBeforeMove, which at this point still reads the
            // core because the field is null.
            mRequireSelectionBeforeMoveProperty = new SimpleBooleanProperty(isRequireSelectionBeforeMove()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    boolean value = get();
                    mCoreInteractionConfiguration.setRequireSelectionBeforeMove(value);
                }
            };
        }
        return mRequireSelectionBeforeMoveProperty;
    }

    public boolean isRequireSelectionBeforeMove() {
        if (mRequireSelectionBeforeMoveProperty == null) {
            return mCoreInteractionConfiguration.getRequireSelectionBeforeMove();
        } else {
            return mRequireSelectionBeforeMoveProperty.get();
        }
    }

    public void setRequireSelectionBeforeMove(boolean requireSelectionBeforeMove) {
        if (mRequireSelectionBeforeMoveProperty == null) {
            mCoreInteractionConfiguration.setRequireSelectionBeforeMove(requireSelectionBeforeMove);
        } else {
            mRequireSelectionBeforeMoveProperty.set(requireSelectionBeforeMove);
        }
    }

    public ObjectProperty<GeometryEditorScaleMode> scaleModeProperty() {
        if (mScaleModeProperty == null) {
            // The callback converts the public enum with CoreTypeConverterUtil and writes it to
            // the core; the converted value is not cached in this class.
            mScaleModeProperty = new NonNullableObjectProperty<>(getScaleMode(), "scaleMode", newValue ->
                    mCoreInteractionConfiguration.setScaleMode(CoreTypeConverterUtil.convertToInternal(newValue)));
        }
        return mScaleModeProperty;
    }

    public GeometryEditorScaleMode getScaleMode() {
        if (mScaleModeProperty == null) {
            // Nothing is cached here, so each call converts the core's current mode to the public
            // enum.
            return CoreTypeConverterUtil.convertToPublic(mCoreInteractionConfiguration.getScaleMode());
        } else {
            return mScaleModeProperty.get();
        }
    }

    public void setScaleMode(GeometryEditorScaleMode scaleMode) {
        // Null is rejected up front, before either the core or the property is touched.
        Objects.requireNonNull(scaleMode, Check.nullMessage("scaleMode"));
        if (mScaleModeProperty == null) {
            mCoreInteractionConfiguration.setScaleMode(CoreTypeConverterUtil.convertToInternal(scaleMode));
        } else {
            mScaleModeProperty.set(scaleMode);
        }
    }

    /**
     * Returns the core object itself, so changes made to it directly bypass any property created
     * here.
     */
    public CoreInteractionConfiguration getInternal() {
        return mCoreInteractionConfiguration;
    }

    /**
     * Writes straight to the core, with no getter or property of its own; none of the property
     * fields above is read or updated.
     */
    public void setAllowCreation(boolean allowCreation) {
        mCoreInteractionConfiguration.setAllowCreation(allowCreation);
    }

    /**
     * Like setAllowCreation, this is a core-only write, and this class offers no getter to read
     * the value back.
     */
    public void setAllowDeletion(boolean allowDeletion) {
        mCoreInteractionConfiguration.setAllowDeletion(allowDeletion);
    }

    /**
     * Also a core-only write; any selection properties already created keep their current values.
     */
    public void setAllowSelection(boolean allowSelection) {
        mCoreInteractionConfiguration.setAllowSelection(allowSelection);
    }

    /**
     * Another core-only write that bypasses the rotate and scale properties above.
     */
    public void setAllowTransformation(boolean allowTransformation) {
        mCoreInteractionConfiguration.setAllowTransformation(allowTransformation);
    }

    /**
     * A null core configuration gives null; otherwise the wrapper shares the given core object
     * instead of creating one.
     */
    public static InteractionConfiguration createFromInternal(CoreInteractionConfiguration coreInteractionConfiguration) {
        return coreInteractionConfiguration == null ? null : new InteractionConfiguration(coreInteractionConfiguration);
    }
}
