package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityRule;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * Represents a utility rule between network elements.
 */
public final class UtilityRule {

    /**
     * Every getter reads from this core rule; the fields below only cache what it returns.
     */
    private final CoreUtilityRule mCoreUtilityRule;

    // cached wrappers of sub objects
    private UtilityRuleElement mFromElement;
    private UtilityRuleElement mToElement;
    private UtilityRuleElement mViaElement;

    /**
     * Property wrappers are made lazily. Once one exists, its getter returns the property's value
     * instead of asking the core rule again, so the two always agree.
     */
    private ReadOnlyObjectWrapper<UtilityRuleElement> mFromElementProperty;
    private ReadOnlyLongWrapper mRuleIdProperty;
    private ReadOnlyObjectWrapper<UtilityRuleType> mRuleTypeProperty;
    private ReadOnlyObjectWrapper<UtilityRuleElement> mToElementProperty;
    private ReadOnlyObjectWrapper<UtilityRuleElement> mViaElementProperty;

    private UtilityRule(CoreUtilityRule coreUtilityRule) {
        mCoreUtilityRule = coreUtilityRule;
    }

    /**
     * Provides the "from" element for this rule.
     *
     * @return the "from" element for this rule
     */
    public ReadOnlyObjectProperty<UtilityRuleElement> fromElementProperty() {
        if (mFromElementProperty == null) {
            // getFromElement runs before the wrapper is assigned, so the property starts with the
            // cached element, or a newly wrapped one.
            mFromElementProperty = new ReadOnlyObjectWrapper<>(getFromElement());
        }
        return mFromElementProperty.getReadOnlyProperty();
    }

    public UtilityRuleElement getFromElement() {
        // Before the property exists, the element is wrapped once and cached. A null core element
        // gives null, and null also means "not fetched", so that case asks the core rule again on
        // every call.
        if (mFromElementProperty == null) {
            if (mFromElement == null) {
                mFromElement = UtilityRuleElement.createFromInternal(mCoreUtilityRule.getFromElement());
            }
            return mFromElement;
        } else {
            return mFromElementProperty.get();
        }
    }

    /**
     * Provides the ID of the rule.
     *
     * @return the ID of the rule
     */
    public ReadOnlyLongProperty ruleIdProperty() {
        if (mRuleIdProperty == null) {
            mRuleIdProperty = new ReadOnlyLongWrapper(getRuleId());
        }
        return mRuleIdProperty.getReadOnlyProperty();
    }

    public long getRuleId() {
        if (mRuleIdProperty == null) {
            // The ID is not cached until ruleIdProperty is called; until then each call reads the
            // core rule.
            return mCoreUtilityRule.getRuleId();
        } else {
            return mRuleIdProperty.get();
        }
    }

    /**
     * Provides the rule type for this utility rule.
     *
     * @return the rule type for this utility rule
     */
    public ReadOnlyObjectProperty<UtilityRuleType> ruleTypeProperty() {
        if (mRuleTypeProperty == null) {
            mRuleTypeProperty = new ReadOnlyObjectWrapper<>(getRuleType());
        }
        return mRuleTypeProperty.getReadOnlyProperty();
    }

    public UtilityRuleType getRuleType() {
        if (mRuleTypeProperty == null) {
            // The type is converted on every call until the property exists.
            return CoreTypeConverterUtil.convertToPublic(mCoreUtilityRule.getRuleType());
        } else {
            return mRuleTypeProperty.get();
        }
    }

    /**
     * Provides the destination element or "to" element for this utility rule.
     *
     * @return the destination or "to" element for this utility rule
     */
    public ReadOnlyObjectProperty<UtilityRuleElement> toElementProperty() {
        if (mToElementProperty == null) {
            mToElementProperty = new ReadOnlyObjectWrapper<>(getToElement());
        }
        return mToElementProperty.getReadOnlyProperty();
    }

    public UtilityRuleElement getToElement() {
        if (mToElementProperty == null) {
            if (mToElement == null) {
                mToElement = UtilityRuleElement.createFromInternal(mCoreUtilityRule.getToElement());
            }
            return mToElement;
        } else {
            return mToElementProperty.get();
        }
    }

    /**
     * Provides the "via" element of the utility rule.
     *
     * @return the "via" element of the utility rule
     */
    public ReadOnlyObjectProperty<UtilityRuleElement> viaElementProperty() {
        if (mViaElementProperty == null) {
            mViaElementProperty = new ReadOnlyObjectWrapper<>(getViaElement());
        }
        return mViaElementProperty.getReadOnlyProperty();
    }

    public UtilityRuleElement getViaElement() {
        if (mViaElementProperty == null) {
            if (mViaElement == null) {
                mViaElement = UtilityRuleElement.createFromInternal(mCoreUtilityRule.getViaElement());
            }
            return mViaElement;
        } else {
            return mViaElementProperty.get();
        }
    }

    public CoreUtilityRule getInternal() {
        return mCoreUtilityRule;
    }

    public static UtilityRule createFromInternal(CoreUtilityRule coreUtilityRule) {
        // A null core rule gives null rather than a wrapper. Each call builds a new wrapper with
        // its own empty caches, so two calls for one core rule give distinct objects.
        return coreUtilityRule == null ? null : new UtilityRule(coreUtilityRule);
    }
}
