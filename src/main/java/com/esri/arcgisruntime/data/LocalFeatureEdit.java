package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreLocalFeatureEdit;
import com.esri.arcgisruntime.internal.util.CalendarUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * LocalFeatureEdit class. This is a local edit.
 * 
 */
public final class LocalFeatureEdit {
    private final CoreLocalFeatureEdit mCoreLocalFeatureEdit;
    private Calendar mEditDateTime;
    private Feature mFeature;

    private LocalFeatureEdit(CoreLocalFeatureEdit coreLocalFeatureEdit) {
        mCoreLocalFeatureEdit = coreLocalFeatureEdit;
    }

    /**
     * Returns the Date and Time that the feature was modified
     * 
     * @return the Features DateTime
     */
    public Calendar getEditDateTime() {
        // Converted through Unix milliseconds once. The same Calendar instance is returned
        // afterwards, so changes a caller makes to it show on later calls.
        if (mEditDateTime == null) {
            mEditDateTime = CalendarUtil.createCalendarFromTimeInMillis(mCoreLocalFeatureEdit.getEditDateTime()
                    .toUnixMilliseconds());
        }
        return mEditDateTime;
    }

    /**
     * Gets the feature
     * 
     * @return the Feature
     */
    public Feature getFeature() {
        // Cached only once non-null. A null feature is fetched again on the next call.
        if (mFeature == null) {
            mFeature = CoreTypeConverterUtil.convertToPublic(mCoreLocalFeatureEdit.getFeature());
        }
        return mFeature;
    }

    /**
     * Returns if the Feature was Inserted, Updated, Deleted since local edit
     * 
     * @return The type of change
     */
    public EditResult.EditOperation getOperation() {
        return CoreTypeConverterUtil.convertToPublic(mCoreLocalFeatureEdit.getOperation());
    }

    public CoreLocalFeatureEdit getInternal() {
        return mCoreLocalFeatureEdit;
    }

    /**
     * A null core edit gives null. Otherwise a new wrapper is made each call, with no sharing.
     */
    public static LocalFeatureEdit createFromInternal(CoreLocalFeatureEdit coreLocalFeatureEdit) {
        return coreLocalFeatureEdit == null ? null : new LocalFeatureEdit(coreLocalFeatureEdit);
    }
}
