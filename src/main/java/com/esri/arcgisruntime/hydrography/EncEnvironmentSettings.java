package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.internal.jni.CoreENCDisplayCategories;
import com.esri.arcgisruntime.internal.jni.CoreENCDisplaySettings;
import com.esri.arcgisruntime.internal.jni.CoreENCLayer;
import com.esri.arcgisruntime.internal.jni.CoreENCMarinerSettings;
import com.esri.arcgisruntime.internal.jni.CoreENCTextGroupVisibilitySettings;
import com.esri.arcgisruntime.internal.jni.CoreENCViewingGroupSettings;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/** Contains methods to deal with environment settings for Electronic Navigational Chart (ENC) data. */
public final class EncEnvironmentSettings {

    /**
     * Holds the wrapper handed out by getDisplaySettings. It is null until the first call, and it
     * stays null for as long as the core returns no display settings.
     */
    private static DisplaySettings sDisplaySettings;

    /** Returns the display settings for Electronic Navigational Charts (ENC).
     *
     * @return the display settings */
    public static DisplaySettings getDisplaySettings() {
        // The wrapper is built on the first call and the same instance is returned after that, so
        // every caller works on one shared object backed by the core display settings. If the core
        // hands back no display settings, createFromInternal yields null. The field then stays
        // null, this method returns null, and the next call tries again.
        if (sDisplaySettings == null) {
            // The settings come from a static call on CoreENCLayer rather than from a layer
            // instance, so they are not tied to any one layer object.
            sDisplaySettings = DisplaySettings.createFromInternal(CoreENCLayer.getEnvironmentSettings().getDisplaySettings());
        }

        return sDisplaySettings;
    }

    /** Set the path of the directory that contains the sprites that are used to symbolize Electronic Navigational Chart (ENC) data.
     *
     * @param path resource path */
    public static void setResourcePath(String path) {
        // Unlike the display settings, the paths are not cached on the Java side. Each set and get
        // goes straight to the core environment settings, so getResourcePath reports whatever the
        // core currently holds. The path is passed on as given, with no null or directory check
        // here.
        CoreENCLayer.getEnvironmentSettings().setResourcePath(path);
    }

    /** Get the path of the directory that contains the sprites that are used to symbolize Electronic Navigational
     * Chart(ENC) data.
     *
     * @return resource path */
    public static String getResourcePath() {
        // Read from the core on every call, so a value set through setResourcePath shows up here
        // at once.
        return CoreENCLayer.getEnvironmentSettings().getResourcePath();
    }

    /** Set the path of the folder containing the SENC data.
     *
     * @param dataPath SENC data path */
    public static void setSencDataPath(String dataPath) {
        // Passed to the core as given. No null check and no directory check is made on this side.
        CoreENCLayer.getEnvironmentSettings().setSENCDataPath(dataPath);
    }

    /** Get the path of the folder containing the SENC data.
     *
     * @return SENC data path */
    public static String getSencDataPath() {
        // Read from the core on every call. No value is kept in this class.
        return CoreENCLayer.getEnvironmentSettings().getSENCDataPath();
    }

    /** Electronic Navigational Chart(ENC) display settings. */
    public static final class DisplaySettings {

        /**
         * Every property read and write below goes to this object, and the class keeps no copy of
         * any value. It is never null, because the private constructor is reached only through
         * createFromInternal, which filters out null.
         */
        private final CoreENCDisplaySettings mCoreEncDisplaySettings;
        /**
         * Holds the sub-wrappers. Each one is filled by its getter on first request and reused
         * afterwards, so repeated calls return the same instance.
         */
        private MarinerSettings mMarinerSettings;
        private ViewingGroupSettings mViewingGroupSettings;
        private TextGroupVisibilitySettings mTextGroupVisibilitySettings;

        /**
         * Private, so every instance passes through createFromInternal and its null check.
         */
        private DisplaySettings(CoreENCDisplaySettings coreDisplaySettings) {
            mCoreEncDisplaySettings = coreDisplaySettings;
        }

        /** Returns a settings object for Electronic Navigational Chart (ENC) display settings for mariner.
         *
         * @return the display settings */
        public MarinerSettings getMarinerSettings() {
            // Built once from the core mariner settings and then reused. A null from the core
            // leaves the field null, so this getter returns null and tries again on the next call.
            if (mMarinerSettings == null) {
                mMarinerSettings = MarinerSettings
                        .createFromInternal(mCoreEncDisplaySettings.getMarinerSettings());
            }

            return mMarinerSettings;
        }

        /** Returns a settings object for settings which control the visibility of each of the viewing groups
         * which define the content of the chart.
         *
         * @return the viewing group settings */
        public ViewingGroupSettings getViewingGroupSettings() {
            // Built once and then reused, as with the mariner settings. If the core returns null,
            // this returns null and the next call tries again.
            if (mViewingGroupSettings == null) {
                mViewingGroupSettings = ViewingGroupSettings
                        .createFromInternal(mCoreEncDisplaySettings.getViewingGroupSettings());
            }

            return mViewingGroupSettings;
        }

        /** Returns a settings object for text group settings which control the visibility of all text which is associated to a particular text
         * group.
         *
         * @return the text group visibility settings */
        public TextGroupVisibilitySettings getTextGroupVisibilitySettings() {
            // Built once and then reused. A null from the core is not cached, so the next call
            // asks the core again.
            if (mTextGroupVisibilitySettings == null) {
                mTextGroupVisibilitySettings = TextGroupVisibilitySettings
                        .createFromInternal(mCoreEncDisplaySettings.getTextGroupVisibilitySettings());
            }

            return mTextGroupVisibilitySettings;
        }

        /** Returns a new instance of this class using the provided internal core display settings object. A null reference will be
         * returned if the provided internal core display settings is null.
         *
         * @param coreDisplayProperties an instance of internal core settings
         * @return a display settings instance */
        public static DisplaySettings createFromInternal(CoreENCDisplaySettings coreDisplayProperties) {
            // A null argument gives a null result instead of an exception. This is how
            // getDisplaySettings can end up returning null.
            return coreDisplayProperties != null ? new DisplaySettings(coreDisplayProperties) : null;
        }

        /** Returns the internal core display settings instance.
         *
         * @return the internal Core object */
        public CoreENCDisplaySettings getInternal() {
            // Returns the wrapped object itself, not a copy. Changes made through it are seen by
            // this wrapper, which reads everything from it.
            return mCoreEncDisplaySettings;
        }

        /** Represents a set of properties that control the display of Electronic Navigational Chart (ENC) data. */
        public static final class MarinerSettings {

            /** Represents the two options to control the display of areas in Electronic Navigational Chart (ENC) data. */
            public enum AreaSymbolizationType {
                /** The "plain" area symbolization mode. */
                PLAIN,

                /** The "symbolized" area symbolization mode. */
                SYMBOLIZED
            }

            /** The color schemes that control color palettes used to display Electronic Navigational Chart (ENC) data. */
            public enum ColorScheme {
                /** The day color scheme. */
                DAY,

                /** The dusk color scheme. */
                DUSK,

                /** The night color scheme. */
                NIGHT
            }

            /** The options for display depth units. */
            public enum DisplayDepthUnits {

                /** Specifies using meters for depth. */
                METERS,
                /** Specifies using feet for depth. */
                FEET,
                /** Specifies using fathoms for depth. */
                FATHOMS
            }

            /** The options to control the display of points in Electronic Navigational Chart (ENC) data. */
            public enum PointSymbolizationType {

                /** Simplified point symbols. */
                SIMPLIFIED,
                /** Point symbols like paper charts. */
                PAPER_CHART
            }

            /**
             * All mariner properties are read from and written to this object on every call. The
             * only thing held in Java is the DisplayCategories wrapper.
             */
            private final CoreENCMarinerSettings mCoreMarinerSettings;
            private DisplayCategories mDisplayCategories;

            /**
             * Private, so instances come only from createFromInternal and the core field is never
             * null.
             */
            private MarinerSettings(CoreENCMarinerSettings coreDisplaySettings) {
                mCoreMarinerSettings = coreDisplaySettings;
            }

            /** Returns the option that controls the display of areas in Electronic Navigational Chart (ENC) data.
             *
             * @return the area symbolization type */
            public AreaSymbolizationType getAreaSymbolizationType() {
                // The core value is converted to the public enum on every call and nothing is
                // cached. A change made directly on the core object therefore shows up here at
                // once.
                return CoreTypeConverterUtil.convertToPublic(mCoreMarinerSettings.getAreaSymbolizationType());
            }

            /** Sets the option that controls the display of areas in Electronic Navigational Chart (ENC) data.
             *
             * @param areaSymbolizationType the area symbolization type */
            public void setAreaSymbolizationType(AreaSymbolizationType areaSymbolizationType) {

                // A null is rejected here, before the value reaches convertToInternal, so the
                // conversion never sees null. The string is the name reported for the failed
                // argument.
                Check.throwIfNull(areaSymbolizationType, "areaSymbolizationType");

                // The public enum is converted to the core type and written through. No Java field
                // needs to be kept in step.
                mCoreMarinerSettings.setAreaSymbolizationType(CoreTypeConverterUtil.convertToInternal(areaSymbolizationType));
            }

            /** Returns the color scheme that controls color palettes used to display Electronic Navigational Chart (ENC) data.
             *
             * @return the color scheme */
            public ColorScheme getColorScheme() {
                return CoreTypeConverterUtil.convertToPublic(mCoreMarinerSettings.getColorScheme());
            }

            /** Sets the color scheme that controls color palettes used to display Electronic Navigational Chart (ENC) data.
             *
             * @param colorSchemeRes the color scheme */
            public void setColorScheme(ColorScheme colorSchemeRes) {

                // The label is the property name "colorScheme" rather than the parameter name. A
                // failure therefore names the property the caller knows.
                Check.throwIfNull(colorSchemeRes, "colorScheme");

                // Written straight to the core object. getColorScheme reads it back from there.
                mCoreMarinerSettings.setColorScheme(CoreTypeConverterUtil.convertToInternal(colorSchemeRes));
            }

            /** Gets a Boolean value indicating whether to show the "enhanced" ENC representation for low data quality.
             *
             * @return whether to show the "enhanced" ENC representation for low data quality */
            public boolean isDataQuality() {
                return mCoreMarinerSettings.getDataQuality();
            }

            /** Sets a Boolean value indicating whether to show the "enhanced" ENC representation for low data quality.
             *
             * @param dataQualityRes whether to show the "enhanced" ENC representation for low data quality */
            public void setIsDataQuality(boolean dataQualityRes) {
                // Written straight through. The matching getter is isDataQuality, which reads the
                // same core property.
                mCoreMarinerSettings.setDataQuality(dataQualityRes);
            }

            /** Gets the depth value used to determine if a depth contour boundary is drawn using a deep color.
             *
             * @return the deep contour depth value */
            public double getDeepContour() {
                return mCoreMarinerSettings.getDeepContour();
            }

            /** Sets the depth value used to determine if a depth contour boundary is drawn using a deep color.
             *
             * @param deepContourValue the deep contour depth value */
            public void setDeepContour(double deepContourValue) {
                // The value is passed on unchanged. This class does not compare it with the safety
                // or shallow contour, and it does no check for negative values or NaN.
                mCoreMarinerSettings.setDeepContour(deepContourValue);
            }

            /** A set of Boolean values that control which categories of content are displayed.
             *
             * @return the set of Boolean values that control which categories of content are displayed */
            public DisplayCategories getDisplayCategories() {
                // The DisplayCategories wrapper is built once from the core mariner settings and
                // reused. A null from the core leaves the field null, so the next call tries
                // again.
                if (mDisplayCategories == null) {
                    mDisplayCategories = DisplayCategories
                            .createFromInternal(mCoreMarinerSettings.getDisplayCategories());
                }

                return mDisplayCategories;
            }

            /** Returns the enum that controls whether depth units display as meters, feet or fathoms.
             *
             * @return the display depth unit */
            public DisplayDepthUnits getDisplayDepthUnits() {
                // Converted from the core type on every call, so the result always reflects the
                // core's current value.
                return CoreTypeConverterUtil.convertToPublic(mCoreMarinerSettings.getDisplayDepthUnits());
            }

            /** Set the enum that controls whether depth units display as meters, feet or fathoms.
             *
             * @param displayDepthUnits the display depth unit */
            public void setDisplayDepthUnits(DisplayDepthUnits displayDepthUnits) {

                // A null is rejected before conversion, as in the other enum setters.
                Check.throwIfNull(displayDepthUnits, "displayDepthUnits");

                // Only the display unit is changed here. The three contour depths are plain
                // doubles passed through unchanged, and none of them is converted in this class
                // when the unit changes.
                mCoreMarinerSettings.setDisplayDepthUnits(CoreTypeConverterUtil.convertToInternal(displayDepthUnits));
            }

            /** Gets a Boolean value indicating whether to display NOBJNM.
             *
             * @return whether to display NOBJNM */
            public boolean isDisplayNOBJNM() {
                return mCoreMarinerSettings.getDisplayNOBJNM();
            }

            /** Sets a Boolean value indicating whether to display NOBJNM.
             *
             * @param displayNOBJNM whether to display NOBJNM */
            public void setIsDisplayNOBJNM(boolean displayNOBJNM) {
                // Written straight through. isDisplayNOBJNM reads the same core property back.
                mCoreMarinerSettings.setDisplayNOBJNM(displayNOBJNM);
            }

            /** Gets a Boolean value indicating whether or not to draw symbols based on each feature's SCAMIN (scale minimum).
             *
             * @return whether or not to draw symbols based on each feature's SCAMIN (scale minimum) */
            public boolean isHonorSCAMIN() {
                return mCoreMarinerSettings.getHonorSCAMIN();
            }

            /** Sets a Boolean value indicating whether or not to draw symbols based on each feature's SCAMIN (scale minimum).
             *
             * @param honorScaleminimum whether or not to draw symbols based on each feature's SCAMIN (scale minimum) */
            public void setIsHonorSCAMIN(boolean honorScaleminimum) {
                // Written straight through. The parameter name differs from the property, but both
                // refer to the core's HonorSCAMIN value.
                mCoreMarinerSettings.setHonorSCAMIN(honorScaleminimum);
            }

            /** Gets a Boolean value indicating whether or not to draw dangers as isolated.
             *
             * @return whether or not to draw dangers as isolated */
            public boolean isIsolatedDangers() {
                return mCoreMarinerSettings.getIsolatedDangers();
            }

            /** Sets a Boolean value indicating whether or not to draw dangers as isolated.
             *
             * @param isolatedDangersRes whether or not to draw dangers as isolated */
            public void setIsIsolatedDangers(boolean isolatedDangersRes) {
                mCoreMarinerSettings.setIsolatedDangers(isolatedDangersRes);
            }

            /** Gets a Boolean value indicating whether or not to label depth contours.
             *
             * @return whether or not to label depth contours */
            public boolean isLabelContours() {
                return mCoreMarinerSettings.getLabelContours();
            }

            /** Sets a Boolean value indicating whether or not to label depth contours.
             *
             * @param labelContoursRes whether or not to label depth contours */
            public void setIsLabelContours(boolean labelContoursRes) {
                mCoreMarinerSettings.setLabelContours(labelContoursRes);
            }

            /** Gets a Boolean value indicating whether safety contour labels will be shown.
             *
             * @return whether safety contour labels will be shown */
            public boolean isLabelSafetyContours() {
                return mCoreMarinerSettings.getLabelSafetyContours();
            }

            /** Sets a Boolean value indicating whether safety contour labels will be shown.
             *
             * @param labelSafetyContoursRes whether safety contour labels will be shown */
            public void setIsLabelSafetyContours(boolean labelSafetyContoursRes) {
                mCoreMarinerSettings.setLabelSafetyContours(labelSafetyContoursRes);
            }

            /** Gets a Boolean value indicating whether to display features that are designated as "low accuracy."
             *
             * @return whether to display features that are designated as "low accuracy" */
            public boolean isLowAccuracy() {
                return mCoreMarinerSettings.getLowAccuracy();
            }

            /** Sets a Boolean value indicating whether to display features that are designated as "low accuracy."
             *
             * @param lowAccuracyRes whether to display features that are designated as "low accuracy" */
            public void setIsLowAccuracy(boolean lowAccuracyRes) {
                mCoreMarinerSettings.setLowAccuracy(lowAccuracyRes);
            }

            /** Returns the option that controls the display of points in Electronic Navigational Chart (ENC) data.
             *
             * @return the point symbolization type */
            public PointSymbolizationType getPointSymbolizationType() {
                // Converted to the public enum on every call, with no cached copy.
                return CoreTypeConverterUtil.convertToPublic(mCoreMarinerSettings.getPointSymbolizationType());
            }

            /** Sets the option that controls the display of points in Electronic Navigational Chart (ENC) data.
             *
             * @param pointSymbolizationTypeRes the point symbolization type */
            public void setPointSymbolizationType(PointSymbolizationType pointSymbolizationTypeRes) {

                // A null is rejected before conversion. As with colorScheme, the label is the
                // property name rather than the parameter name.
                Check.throwIfNull(pointSymbolizationTypeRes, "pointSymbolizationType");

                mCoreMarinerSettings.setPointSymbolizationType(CoreTypeConverterUtil.convertToInternal(pointSymbolizationTypeRes));
            }

            /** Gets the depth value used to determine which line contour to use for the safety contour.
             *
             * @return the depth value used to determine which line contour to use for the safety contour */
            public double getSafetyContour() {
                return mCoreMarinerSettings.getSafetyContour();
            }

            /** Sets the depth value used to determine which line contour to use for the safety contour.
             *
             * @param safetyContourVal the depth value used to determine which line contour to use for the safety contour */
            public void setSafetyContour(double safetyContourVal) {
                // Passed to the core unchanged. No ordering against the deep or shallow contour is
                // enforced here.
                mCoreMarinerSettings.setSafetyContour(safetyContourVal);
            }

            /** Gets the depth value used to determine if a depth contour boundary is drawn using a shallow color.
             *
             * @return the depth value used to determine if a depth contour boundary is drawn using a shallow color */
            public double getShallowContour() {
                return mCoreMarinerSettings.getShallowContour();
            }

            /** Sets the depth value used to determine if a depth contour boundary is drawn using a shallow color.
             *
             * @param shallowContourVal the depth value used to determine if a depth contour boundary is drawn using a shallow color */
            public void setShallowContour(double shallowContourVal) {
                // Passed to the core unchanged, with no range check on this side.
                mCoreMarinerSettings.setShallowContour(shallowContourVal);
            }

            /** Gets a Boolean value indicating whether to add a pattern to an area drawn with the "shallow contour" attribute.
             *
             * @return whether to add a pattern to an area drawn with the "shallow contour" attribute */
            public boolean isShallowDepthPattern() {
                return mCoreMarinerSettings.getShallowDepthPattern();
            }

            /** Sets a Boolean value indicating whether to add a pattern to an area drawn with the "shallow contour" attribute.
             *
             * @param shallowDepthPattern whether to add a pattern to an area drawn with the "shallow contour" attribute */
            public void setIsShallowDepthPattern(boolean shallowDepthPattern) {
                mCoreMarinerSettings.setShallowDepthPattern(shallowDepthPattern);
            }

            /** Gets a Boolean value indicating whether to display two depth shades instead of four.
             *
             * @return whether to display two depth shades instead of four */
            public boolean isTwoDepthShades() {
                return mCoreMarinerSettings.getTwoDepthShades();
            }

            /** Sets a Boolean value indicating whether to display two depth shades instead of four.
             *
             * @param twoDepthShadesRes whether to display two depth shades instead of four */
            public void setIsTwoDepthShades(boolean twoDepthShadesRes) {
                // Written straight through. isTwoDepthShades reads the core value back.
                mCoreMarinerSettings.setTwoDepthShades(twoDepthShadesRes);
            }

            /** Resets all of these properties to their default values. */
            public void resetToDefaults() {
                // Only the core object is reset. The cached DisplayCategories wrapper is kept, and
                // since every getter here reads from the core, they report the reset values right
                // after this call.
                mCoreMarinerSettings.resetToDefaults();
            }

            /** Returns a new instance of this class using the provided internal core mariner settings. A null reference will be returned if the
             * provided internal core mariner settings is null.
             *
             * @param coreDisplayProperties the internal core mariner settings to be wrapped and returned
             * @return mariner settings */
            public static MarinerSettings createFromInternal(CoreENCMarinerSettings coreDisplayProperties) {
                // A null argument gives a null result instead of an exception. getMarinerSettings
                // relies on this to leave its cache empty.
                return coreDisplayProperties != null ? new MarinerSettings(coreDisplayProperties) : null;
            }

            /** Return the mariner settings object's internal core object.
             *
             * @return internal core mariner settings object instance */
            public CoreENCMarinerSettings getInternal() {
                // Returns the wrapped object itself. Changes made through it are visible through
                // every getter of this wrapper.
                return mCoreMarinerSettings;
            }

            /** A set of Boolean values that control which display categories of content are shown. */
            public static final class DisplayCategories {

                /**
                 * Every flag is read from and written to this object, and no Java copy is kept. It
                 * is never null, because the constructor is reached only through
                 * createFromInternal.
                 */
                private final CoreENCDisplayCategories mCoreEncDisplayCategories;

                /**
                 * Private, so instances come only from createFromInternal and its null check.
                 */
                private DisplayCategories(CoreENCDisplayCategories coreEncDisplayCategories) {
                    this.mCoreEncDisplayCategories = coreEncDisplayCategories;
                }

                /** Gets a Boolean value that controls whether to display "base" objects.
                 *
                 * @return a Boolean value that controls whether to display "base" objects */
                public boolean isDisplayBase() {
                    // Read from the core on every call.
                    return mCoreEncDisplayCategories.getDisplayBase();
                }

                /** Sets a Boolean value that controls whether to display "base" objects.
                 *
                 * @param displayBaseRes a value that controls whether to display "base" objects */
                public void setIsDisplayBase(boolean displayBaseRes) {
                    // Written straight through. There is no Java-side state to keep in step.
                    mCoreEncDisplayCategories.setDisplayBase(displayBaseRes);
                }

                /** Gets a Boolean value that controls whether to display objects that are designated as "standard."
                 *
                 * @return a Boolean value that controls whether to display objects that are designated as "standard" */
                public boolean isStandardDisplay() {
                    // Read from the core on every call.
                    return mCoreEncDisplayCategories.getStandardDisplay();
                }

                /** Sets a Boolean value that controls whether to display objects that are designated as "standard."
                 *
                 * @param standardDisplayRes value that controls whether to display objects that are designated as "standard" */
                public void setIsStandardDisplay(boolean standardDisplayRes) {
                    // Written straight through to the core object.
                    mCoreEncDisplayCategories.setStandardDisplay(standardDisplayRes);
                }

                /** Gets a Boolean value that controls whether to display objects that are designated as "other."
                 *
                 * @return a Boolean value that controls whether to display objects that are designated as "other" */
                public boolean isOtherDisplay() {
                    // Read from the core on every call.
                    return mCoreEncDisplayCategories.getOtherDisplay();
                }

                /** Sets a Boolean value that controls whether to display objects that are designated as "other."
                 *
                 * @param otherDisplayRes a Boolean value that controls whether to display objects that are designated as "other" */
                public void setIsOtherDisplay(boolean otherDisplayRes) {
                    // Written straight through to the core object.
                    mCoreEncDisplayCategories.setOtherDisplay(otherDisplayRes);
                }

                /** Returns a new instance of this class using the provided internal core display Categories. A null reference will be returned if the
                 * provided internal core display Categories is null.
                 *
                 * @param coreEncDisplayCategories the internal core display Categories to be wrapped and returned
                 * @return the display Categories Object */
                public static DisplayCategories createFromInternal(CoreENCDisplayCategories coreEncDisplayCategories) {
                    // A null argument gives a null result. getDisplayCategories then leaves its
                    // cache empty and tries again later.
                    return coreEncDisplayCategories != null ? new DisplayCategories(coreEncDisplayCategories) : null;
                }

                /** Return the display Categories' internal core object.
                 *
                 * @return an internal core display Categories object instance */
                public CoreENCDisplayCategories getInternal() {
                    // Returns the wrapped object itself, not a copy.
                    return mCoreEncDisplayCategories;
                }
            }
        }

        /** Represents a set of Boolean properties that control the visibility of text groups in Electronic Navigational Chart (ENC) data. */
        public static final class TextGroupVisibilitySettings {
            /**
             * All text group flags live in this object. The class holds no values of its own, and
             * the field is never null once constructed through createFromInternal.
             */
            private final CoreENCTextGroupVisibilitySettings mCoreENCTextGroupVisibilitySettings;

            /**
             * Private, so every instance passes through createFromInternal.
             */
            private TextGroupVisibilitySettings(CoreENCTextGroupVisibilitySettings coreENCTextGroupVisibilitySettings) {
                this.mCoreENCTextGroupVisibilitySettings = coreENCTextGroupVisibilitySettings;
            }

            /** Gets a Boolean value indicating whether to show berth numbers.
             *
             * @return whether to show berth numbers */
            public boolean isBerthNumber() {
                // Each getter in this class reads the core flag on every call, so values set
                // through the core object show up at once.
                return mCoreENCTextGroupVisibilitySettings.getBerthNumber();
            }

            /** Sets a Boolean value indicating whether to show berth numbers.
             *
             * @param berthNumber whether to show berth numbers */
            public void setIsBerthNumber(boolean berthNumber) {
                // Each setter in this class writes straight to the core flag. Nothing needs to be
                // cleared or refreshed on the Java side.
                mCoreENCTextGroupVisibilitySettings.setBerthNumber(berthNumber);
            }

            /** Gets a Boolean value indicating whether to show current velocity.
             *
             * @return whether to show current velocity */
            public boolean isCurrentVelocity() {
                return mCoreENCTextGroupVisibilitySettings.getCurrentVelocity();
            }

            /** Sets a Boolean value indicating whether to show current velocity.
             *
             * @param currentVelocity whether to show current velocity */
            public void setIsCurrentVelocity(boolean currentVelocity) {
                mCoreENCTextGroupVisibilitySettings.setCurrentVelocity(currentVelocity);
            }

            /** Gets a Boolean value indicating whether to show geographic names.
             *
             * @return whether to show geographic names */
            public boolean isGeographicNames() {
                return mCoreENCTextGroupVisibilitySettings.getGeographicNames();
            }

            /** Sets a Boolean value indicating whether to show geographic names.
             *
             * @param geographicNames whether to show geographic names */
            public void setIsGeographicNames(boolean geographicNames) {
                mCoreENCTextGroupVisibilitySettings.setGeographicNames(geographicNames);
            }

            /** Gets a Boolean value indicating whether to show the height of islets or land features.
             *
             * @return whether to show the height of islets or land features */
            public boolean isHeightOfIsletOrLandFeature() {
                return mCoreENCTextGroupVisibilitySettings.getHeightOfIsletOrLandFeature();
            }

            /** Sets a Boolean value indicating whether to show the height of islets or land features.
             *
             * @param heightOfIsletOrLandFeature whether to show the height of islets or land features */
            public void setIsHeightOfIsletOrLandFeature(boolean heightOfIsletOrLandFeature) {
                mCoreENCTextGroupVisibilitySettings.setHeightOfIsletOrLandFeature(heightOfIsletOrLandFeature);
            }

            /** Gets a Boolean value indicating whether to show important text contained in the data set.
             *
             * @return whether to show important text contained in the data set */
            public boolean isImportantText() {
                return mCoreENCTextGroupVisibilitySettings.getImportantText();
            }

            /** Sets a Boolean value indicating whether to show important text contained in the data set.
             *
             * @param importantText whether to show important text contained in the data set */
            public void setIsImportantText(boolean importantText) {
                mCoreENCTextGroupVisibilitySettings.setImportantText(importantText);
            }

            /** Gets a Boolean value indicating whether to show descriptions of lights.
             *
             * @return whether to show descriptions of lights */
            public boolean isLightDescription() {
                return mCoreENCTextGroupVisibilitySettings.getLightDescription();
            }

            /** Sets a Boolean value indicating whether to show descriptions of lights.
             *
             * @param lightDescription whether to show descriptions of lights */
            public void setIsLightDescription(boolean lightDescription) {
                mCoreENCTextGroupVisibilitySettings.setLightDescription(lightDescription);
            }

            /** Gets a Boolean value indicating whether to show magnetic variation and swept depth information.
             *
             * @return whether to show magnetic variation and swept depth information */
            public boolean isMagneticVariationAndSweptDepth() {
                return mCoreENCTextGroupVisibilitySettings.getMagneticVariationAndSweptDepth();
            }

            /** Sets a Boolean value indicating whether to show magnetic variation and swept depth information.
             *
             * @param magneticVariationAndSweptDepth whether to show magnetic variation and swept depth information */
            public void setIsMagneticVariationAndSweptDepth(boolean magneticVariationAndSweptDepth) {
                mCoreENCTextGroupVisibilitySettings.setMagneticVariationAndSweptDepth(magneticVariationAndSweptDepth);
            }

            /** Gets a Boolean value indicating whether to show names, which are for position reporting.
             *
             * @return whether to show names, which are for position reporting */
            public boolean isNamesForPositionReporting() {
                return mCoreENCTextGroupVisibilitySettings.getNamesForPositionReporting();
            }

            /** Sets a Boolean value indicating whether to show names, which are for position reporting.
             *
             * @param namesForPositionReporting whether to show names, which are for position reporting */
            public void setIsNamesForPositionReporting(boolean namesForPositionReporting) {
                mCoreENCTextGroupVisibilitySettings.setNamesForPositionReporting(namesForPositionReporting);
            }

            /** Gets a Boolean value indicating whether to show the nature of the seabed.
             *
             * @return whether to show the nature of the seabed */
            public boolean isNatureOfSeabed() {
                return mCoreENCTextGroupVisibilitySettings.getNatureOfSeabed();
            }

            /** Sets a Boolean value indicating whether to show the nature of the seabed.
             *
             * @param natureOfSeabed whether to show the nature of the seabed */
            public void setIsNatureOfSeabed(boolean natureOfSeabed) {
                mCoreENCTextGroupVisibilitySettings.setNatureOfSeabed(natureOfSeabed);
            }

            /** Gets a Boolean value indicating whether to show notes on chart data.
             *
             * @return whether to show notes on chart data */
            public boolean isNoteOnChartData() {
                return mCoreENCTextGroupVisibilitySettings.getNoteOnChartData();
            }

            /** Sets a Boolean value indicating whether to show notes on chart data.
             *
             * @param noteOnChartData whether to show notes on chart data */
            public void setIsNoteOnChartData(boolean noteOnChartData) {
                mCoreENCTextGroupVisibilitySettings.setNoteOnChartData(noteOnChartData);
            }

            /** Resets all of these properties to their default values. */
            public void resetToDefaults() {
                // Only the core object is reset. Because every getter reads from it, they report
                // the default values immediately afterwards.
                mCoreENCTextGroupVisibilitySettings.resetToDefaults();
            }

            /** Returns a new instance of this class using the provided internal core text group visibility settings. A null reference will be
             * returned if the provided internal core text group visibility settings is null.
             *
             * @param coreENCTextGroupVisibilitySettings the internal core text group visibility settings to be wrapped and returned
             * @return text group visibility settings */
            public static TextGroupVisibilitySettings createFromInternal(CoreENCTextGroupVisibilitySettings coreENCTextGroupVisibilitySettings) {
                // A null argument gives a null result. getTextGroupVisibilitySettings then returns
                // null and retries on its next call.
                return coreENCTextGroupVisibilitySettings != null ?
                        new TextGroupVisibilitySettings(coreENCTextGroupVisibilitySettings) :
                        null;
            }

            /** Return the text group visibility settings' internal core object.
             *
             * @return internal core text group visibility settings object instance */
            public CoreENCTextGroupVisibilitySettings getInternal() {
                // Returns the wrapped object itself. Changes made through it are seen by every
                // getter here.
                return mCoreENCTextGroupVisibilitySettings;
            }
        }

        /** Represents a set of Boolean properties that correspond to the viewing groups settings for display of Electronic Navigational Chart
         * (ENC) data. */
        public static final class ViewingGroupSettings {
            /**
             * All viewing group flags live in this object. The wrapper stores nothing else, and
             * the field is never null once constructed through createFromInternal.
             */
            private final CoreENCViewingGroupSettings mCoreEncViewingGroupSettings;

            /**
             * Private, so instances come only from createFromInternal and its null check.
             */
            private ViewingGroupSettings(CoreENCViewingGroupSettings coreEncViewingGroupSettings) {
                mCoreEncViewingGroupSettings = coreEncViewingGroupSettings;
            }

            /** Gets a Boolean value indicating whether to display all isolated dangers.
             *
             * @return whether to display all isolated dangers */
            public boolean isAllIsolatedDangers() {
                // Each getter in this class reads the core flag on every call, with no cached
                // value.
                return mCoreEncViewingGroupSettings.getAllIsolatedDangers();
            }

            /** Sets a Boolean value indicating whether to display all isolated dangers.
             *
             * @param allIsolatedDangers whether to display all isolated dangers */
            public void setIsAllIsolatedDangers(boolean allIsolatedDangers) {
                // Each setter in this class writes straight to the core flag, with no Java-side
                // state to update.
                mCoreEncViewingGroupSettings.setAllIsolatedDangers(allIsolatedDangers);
            }

            /** Gets a Boolean value indicating whether to display archipelagic sea lanes.
             *
             * @return whether to display archipelagic sea lanes */
            public boolean isArchipelagicSeaLanes() {
                return mCoreEncViewingGroupSettings.getArchipelagicSeaLanes();
            }

            /** Sets a Boolean value indicating whether to display archipelagic sea lanes.
             *
             * @param archipelagicSeaLanes whether to display archipelagic sea lanes */
            public void setIsArchipelagicSeaLanes(boolean archipelagicSeaLanes) {
                mCoreEncViewingGroupSettings.setArchipelagicSeaLanes(archipelagicSeaLanes);
            }

            /** Gets a Boolean value indicating whether to show boundaries and limits.
             *
             * @return whether to show boundaries and limits */
            public boolean isBoundariesAndLimits() {
                return mCoreEncViewingGroupSettings.getBoundariesAndLimits();
            }

            /** Sets a Boolean value indicating whether to show boundaries and limits.
             *
             * @param boundariesAndLimits whether to show boundaries and limits */
            public void setIsBoundariesAndLimits(boolean boundariesAndLimits) {
                mCoreEncViewingGroupSettings.setBoundariesAndLimits(boundariesAndLimits);
            }

            /** Gets a Boolean value indicating whether to display buoys, beacons and structures.
             *
             * @return whether to display buoys, beacons and structures */
            public boolean isBuoysBeaconsStructures() {
                return mCoreEncViewingGroupSettings.getBuoysBeaconsStructures();
            }

            /** Sets a Boolean value indicating whether to display buoys, beacons and structures.
             *
             * @param buoysBeaconsStructures whether to display buoys, beacons and structures */
            public void setIsBuoysBeaconsStructures(boolean buoysBeaconsStructures) {
                mCoreEncViewingGroupSettings.setBuoysBeaconsStructures(buoysBeaconsStructures);
            }

            /** Gets a Boolean value indicating whether to display buoys, beacons and aids to navigation.
             *
             * @return whether to display buoys, beacons and aids to navigation */
            public boolean isBuoysBeaconsAidsToNavigation() {
                return mCoreEncViewingGroupSettings.getBuoysBeaconsAidsToNavigation();
            }

            /** Sets a Boolean value indicating whether to display buoys, beacons and aids to navigation.
             *
             * @param buoysBeaconsAidsToNavigation whether to display buoys, beacons and aids to navigation */
            public void setIsBuoysBeaconsAidsToNavigation(boolean buoysBeaconsAidsToNavigation) {
                mCoreEncViewingGroupSettings.setBuoysBeaconsAidsToNavigation(buoysBeaconsAidsToNavigation);
            }

            /** Gets a Boolean value indicating whether to display chart scale boundaries.
             *
             * @return whether to display chart scale boundaries */
            public boolean isChartScaleBoundaries() {
                return mCoreEncViewingGroupSettings.getChartScaleBoundaries();
            }

            /** Sets a Boolean value indicating whether to display chart scale boundaries.
             *
             * @param chartScaleBoundaries whether to display chart scale boundaries */
            public void setIsChartScaleBoundaries(boolean chartScaleBoundaries) {
                mCoreEncViewingGroupSettings.setChartScaleBoundaries(chartScaleBoundaries);
            }

            /** Gets a Boolean value indicating whether to display depth contours.
             *
             * @return whether to display depth contours */
            public boolean isDepthContours() {
                return mCoreEncViewingGroupSettings.getDepthContours();
            }

            /** Sets a Boolean value indicating whether to display depth contours.
             *
             * @param depthContours whether to display depth contours */
            public void setIsDepthContours(boolean depthContours) {
                mCoreEncViewingGroupSettings.setDepthContours(depthContours);
            }

            /** Gets a Boolean value indicating whether to display drying line.
             *
             * @return whether to display drying line */
            public boolean isDryingLine() {
                return mCoreEncViewingGroupSettings.getDryingLine();
            }

            /** Sets a Boolean value indicating whether to display drying line.
             *
             * @param dryingLine whether to display drying line */
            public void setIsDryingLine(boolean dryingLine) {
                mCoreEncViewingGroupSettings.setDryingLine(dryingLine);
            }

            /** Gets a Boolean value indicating whether to display lights.
             *
             * @return whether to display lights */
            public boolean isLights() {
                return mCoreEncViewingGroupSettings.getLights();
            }

            /** Sets a Boolean value indicating whether to display lights.
             *
             * @param lights whether to display lights */
            public void setIsLights(boolean lights) {
                mCoreEncViewingGroupSettings.setLights(lights);
            }

            /** Gets a Boolean value indicating whether to display magnetic variations.
             *
             * @return whether to display magnetic variations */
            public boolean isMagneticVariation() {
                return mCoreEncViewingGroupSettings.getMagneticVariation();
            }

            /** Sets a Boolean value indicating whether to display magnetic variations.
             *
             * @param magneticVariation whether to display magnetic variations */
            public void setIsMagneticVariation(boolean magneticVariation) {
                mCoreEncViewingGroupSettings.setMagneticVariation(magneticVariation);
            }

            /** Gets a Boolean value indicating whether to display other miscellaneous details.
             *
             * @return whether to display other miscellaneous details */
            public boolean isOtherMiscellaneous() {
                return mCoreEncViewingGroupSettings.getOtherMiscellaneous();
            }

            /** Sets a Boolean value indicating whether to display other miscellaneous details.
             *
             * @param otherMiscellaneous whether to display other miscellaneous details */
            public void setIsOtherMiscellaneous(boolean otherMiscellaneous) {
                mCoreEncViewingGroupSettings.setOtherMiscellaneous(otherMiscellaneous);
            }

            /** Gets a Boolean value indicating whether to display prohibited areas and restricted areas.
             *
             * @return whether to display prohibited areas and restricted areas */
            public boolean isProhibitedAndRestrictedAreas() {
                return mCoreEncViewingGroupSettings.getProhibitedAndRestrictedAreas();
            }

            /** Sets a Boolean value indicating whether to display prohibited areas and restricted areas.
             *
             * @param prohibitedAndRestrictedAreas whether to display prohibited areas and restricted areas */
            public void setIsProhibitedAndRestrictedAreas(boolean prohibitedAndRestrictedAreas) {
                mCoreEncViewingGroupSettings.setProhibitedAndRestrictedAreas(prohibitedAndRestrictedAreas);
            }

            /** Gets a Boolean value indicating whether to display seabed area information.
             *
             * @return whether to display seabed area information */
            public boolean isSeabed() {
                return mCoreEncViewingGroupSettings.getSeabed();
            }

            /** Sets a Boolean value indicating whether to display seabed area information.
             *
             * @param seabed whether to display seabed area information */
            public void setIsSeabed(boolean seabed) {
                mCoreEncViewingGroupSettings.setSeabed(seabed);
            }

            /** Gets a Boolean value indicating whether to display ship's routing systems and ferry routes.
             *
             * @return whether to display ship's routing systems and ferry routes */
            public boolean isShipsRoutingSystemsAndFerryRoutes() {
                return mCoreEncViewingGroupSettings.getShipsRoutingSystemsAndFerryRoutes();
            }

            /** Sets a Boolean value indicating whether to display ship's routing systems and ferry routes.
             *
             * @param shipsRoutingSystemsAndFerryRoutes whether to display ship's routing systems and ferry routes */
            public void setIsShipsRoutingSystemsAndFerryRoutes(boolean shipsRoutingSystemsAndFerryRoutes) {
                mCoreEncViewingGroupSettings.setShipsRoutingSystemsAndFerryRoutes(shipsRoutingSystemsAndFerryRoutes);
            }

            /** Gets a Boolean value indicating whether to display spot soundings.
             *
             * @return whether to display spot soundings */
            public boolean isSpotSoundings() {
                return mCoreEncViewingGroupSettings.getSpotSoundings();
            }

            /** Sets a Boolean value indicating whether to display spot soundings.
             *
             * @param spotSoundings whether to display spot soundings */
            public void setIsSpotSoundings(boolean spotSoundings) {
                mCoreEncViewingGroupSettings.setSpotSoundings(spotSoundings);
            }

            /** Gets a Boolean value indicating whether to display standard miscellaneous details.
             *
             * @return whether to display standard miscellaneous details */
            public boolean isStandardMiscellaneous() {
                return mCoreEncViewingGroupSettings.getStandardMiscellaneous();
            }

            /** Sets a Boolean value indicating whether to display standard miscellaneous details.
             *
             * @param standardMiscellaneous whether to display standard miscellaneous details */
            public void setIsStandardMiscellaneous(boolean standardMiscellaneous) {
                mCoreEncViewingGroupSettings.setStandardMiscellaneous(standardMiscellaneous);
            }

            /** Gets a Boolean value indicating whether to display submarine cables and pipelines.
             *
             * @return whether to display submarine cables and pipelines */
            public boolean isSubmarineCablesAndPipelines() {
                return mCoreEncViewingGroupSettings.getSubmarineCablesAndPipelines();
            }

            /** Sets a Boolean value indicating whether to display submarine cables and pipelines.
             *
             * @param submarineCablesAndPipelines whether to display submarine cables and pipelines */
            public void setIsSubmarineCablesAndPipelines(boolean submarineCablesAndPipelines) {
                mCoreEncViewingGroupSettings.setSubmarineCablesAndPipelines(submarineCablesAndPipelines);
            }

            /** Gets a Boolean value indicating whether to display tides and tidal stream information.
             *
             * @return whether to display tides and tidal stream information */
            public boolean isTidal() {
                return mCoreEncViewingGroupSettings.getTidal();
            }

            /** Sets a Boolean value indicating whether to display tides and tidal stream information.
             *
             * @param tidal whether to display tides and tidal stream information */
            public void setIsTidal(boolean tidal) {
                mCoreEncViewingGroupSettings.setTidal(tidal);
            }

            /** Resets all of these properties to their default values. */
            public void resetToDefaults() {
                // Only the core object is reset. Getters read from it, so they return the defaults
                // right after this call.
                mCoreEncViewingGroupSettings.resetToDefaults();
            }

            /** Returns a new instance of this class using the provided internal core viewing group settings. A null reference will be returned if
             * the provided internal core viewing group settings is null.
             *
             * @param coreEncViewingGroupSettings the internal core viewing group settings to be wrapped and returned
             * @return the viewing group settings Object */
            public static ViewingGroupSettings createFromInternal(CoreENCViewingGroupSettings coreEncViewingGroupSettings) {
                // A null argument gives a null result. getViewingGroupSettings then leaves its
                // cache empty and retries on its next call.
                return coreEncViewingGroupSettings != null ? new ViewingGroupSettings(coreEncViewingGroupSettings) : null;
            }

            /** Return the viewing group settings' internal core object.
             *
             * @return an internal core viewing group settings object instance */
            public CoreENCViewingGroupSettings getInternal() {
                // Returns the wrapped object itself, not a copy.
                return mCoreEncViewingGroupSettings;
            }
        }
    }
}
