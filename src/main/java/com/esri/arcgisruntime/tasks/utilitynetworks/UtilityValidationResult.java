package com.esri.arcgisruntime.tasks.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityValidationResult;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;

/**
 * The result of the validate utility network topology analysis.
 */
public final class UtilityValidationResult {

    private final CoreUtilityValidationResult mCoreUtilityValidationResult;
    /**
     * Both wrappers stay null until their property method is first called. Until then, the getters
     * read straight from the core result.
     */
    private ReadOnlyBooleanWrapper mHasDirtyAreasProperty;
    private ReadOnlyBooleanWrapper mHasErrorsProperty;

    private UtilityValidationResult(CoreUtilityValidationResult coreUtilityValidationResult) {
        mCoreUtilityValidationResult = coreUtilityValidationResult;
    }

    /**
     * A property indicating if there are new incident areas present in the utility network requiring validation.
     */
    public ReadOnlyBooleanProperty hasDirtyAreasProperty() {
        // The wrapper is seeded once from the core value. From then on, getHasDirtyAreas() reads
        // the wrapper, not the core.
        if (mHasDirtyAreasProperty == null) {
            mHasDirtyAreasProperty = new ReadOnlyBooleanWrapper(getHasDirtyAreas());
        }
        return mHasDirtyAreasProperty.getReadOnlyProperty();
    }

    /**
     * Gets a value indicating if there are new incident areas present in the utility network requiring validation.
     */
    public boolean getHasDirtyAreas() {
        // The source switches from the core result to the wrapper once hasDirtyAreasProperty() has
        // been called, so both ways of reading agree after that point.
        if (mHasDirtyAreasProperty == null) {
            return mCoreUtilityValidationResult.getHasDirtyAreas();
        }
        return mHasDirtyAreasProperty.get();
    }

    /**
     * A property indicating if the utility network contains locatable network errors relevant to the 'current'
     * validation.
     */
    public ReadOnlyBooleanProperty hasErrorsProperty() {
        // This follows the same one-time seeding as the dirty-areas property, and afterwards
        // getHasErrors() reads this wrapper.
        if (mHasErrorsProperty == null) {
            mHasErrorsProperty = new ReadOnlyBooleanWrapper(getHasErrors());
        }
        return mHasErrorsProperty.getReadOnlyProperty();
    }

    /**
     * Gets a value indicating if the utility network contains locatable network errors relevant to the 'current'
     * validation.
     */
    public boolean getHasErrors() {
        if (mHasErrorsProperty == null) {
            return mCoreUtilityValidationResult.getHasErrors();
        }
        return mHasErrorsProperty.get();
    }

    public CoreUtilityValidationResult getInternal() {
        return mCoreUtilityValidationResult;
    }

    /**
     * A null core result maps to null. The job's getResult() depends on this and does not cache a
     * null result.
     */
    public static UtilityValidationResult createFromInternal(CoreUtilityValidationResult coreUtilityValidationResult) {
        return coreUtilityValidationResult == null ? null : new UtilityValidationResult(coreUtilityValidationResult);
    }
}
