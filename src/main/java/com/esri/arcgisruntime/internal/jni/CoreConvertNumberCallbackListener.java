/*
 * Callback for number formatting: the value, its precision, whether that precision means decimal
 * places, whether to separate thousands, and a result reference.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the convertNumber callback; called from CorePlatformHelpersProvider.onConvertNumber.
 */
public interface CoreConvertNumberCallbackListener {
	public void convertNumber(double number, int precision, boolean usedAsDecimalPlaces, boolean useThousandsSeparator, CoreElementReference result);
}
