package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDashGeometricEffect;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * <p>
 * A {@link GeometricEffect} that allows customization of the dash template
 * (pattern) applied to line geometries.
 * </p>
 */
public final class DashGeometricEffect extends GeometricEffect {

    private final CoreDashGeometricEffect mCoreDashGeometricEffect;
    private List<Double> mDashTemplate;

    /**
     * Creates a DashGeometricEffect instance.
     */
    public DashGeometricEffect() {
        this(new CoreDashGeometricEffect());
    }

    /**
     * Creates a DashGeometricEffect for the given dash template.
     *
     * @param templateValues a list of template values
     */
    public DashGeometricEffect(Iterable<Double> templateValues) {
        // A null template does not throw. It falls back to the default effect, the same one the
        // no-argument constructor builds.
        this(createCoreDashGeometricEffectWithDashTemplate(templateValues));
    }

    /**
     * Creates a DashGeometricEffect instance from a native CoreDashGeometricEffect instance.
     *
     * @param coreGeometricEffect the native DashGeometricEffect instance
     * @return a DashGeometricEffect instance, or null if {@code coreGeometricEffect} is null.
     */
    public static DashGeometricEffect createFromInternal(CoreDashGeometricEffect coreGeometricEffect) {
        // No cache is used, so each call returns a new wrapper around the given core object.
        return coreGeometricEffect != null ? new DashGeometricEffect(coreGeometricEffect) : null;
    }

    /**
     * Create the core dash template to give to the internal CoreDashGeometricEffect constructor.
     *
     * @param templateValues the supplied dash template to control the line segments of the geometric effect
     * @return a core dash geometric effect that represents the passed in template values, or a default one if
     * {@code templateValues} is null
     */
    private static CoreDashGeometricEffect createCoreDashGeometricEffectWithDashTemplate(Iterable<Double> templateValues) {
        // Null means "use the default template" rather than an error.
        if (templateValues == null) {
            return new CoreDashGeometricEffect();
        } else {
            // The Double values are converted to the core collection type. An empty iterable is
            // passed on as an empty template.
            return new CoreDashGeometricEffect(
                    CoreCollectionTypeConverterUtil.convertToInternal(templateValues, Double.class));
        }
    }

    private DashGeometricEffect(CoreDashGeometricEffect coreDashGeometricEffect) {
        super(coreDashGeometricEffect);
        mCoreDashGeometricEffect = coreDashGeometricEffect;
    }

    /**
     * Get the template list values that define the dash pattern.
     *
     * @return The list of double values that define the dash pattern. This is a mutable list of values.
     */
    public List<Double> getDashTemplate() {
        // The list is built once and the same instance is returned on later calls.
        if (mDashTemplate == null) {
            mDashTemplate = new ListImpl<>(mCoreDashGeometricEffect.getDashTemplate());
        }
        return mDashTemplate;
    }
}
