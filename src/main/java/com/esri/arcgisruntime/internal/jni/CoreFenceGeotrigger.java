package com.esri.arcgisruntime.internal.jni;

/**
 * A Geotrigger that monitors a GeotriggerFeed and fires notifications when a location enters or exits a fence.
 * The fence is described by its FenceParameters.
 */
public class CoreFenceGeotrigger extends CoreGeotrigger {

	/**
	 * Wraps a native handle and owns it from then on. A zero handle yields null.
	 */
	public static CoreFenceGeotrigger createCoreFenceGeotriggerFromHandle(long handle) {

		CoreFenceGeotrigger result = null;

		if (handle != 0L) {
			result = new CoreFenceGeotrigger();

			if (result.mHandle != 0L)
				result.nativeDestroy(result.mHandle);

			result.setHandle(handle);
		}

		return result;
	}

	/**
	 * Private, so instances come only from the factory or the public constructors, which set the
	 * handle.
	 */
	private CoreFenceGeotrigger() { }

	/**
	\brief Constructor.
	*/
	public CoreFenceGeotrigger(CoreGeotriggerFeed feed, CoreFenceRuleType rule_type, CoreFenceParameters fence_parameters) {
	
		super();
	
		// A null feed or null fence parameters go to native code as handle 0. rule_type must be
		// non-null, or getValue throws NullPointerException.
		setHandle(nativeCreateWithFeedAndRuleAndFence(feed != null ? feed.getHandle() : 0L, rule_type.getValue(), fence_parameters != null ? fence_parameters.getHandle() : 0L));
	}

	
	/**
	\brief Constructor.
	*/
	public CoreFenceGeotrigger(CoreGeotriggerFeed feed, CoreFenceRuleType rule_type, CoreFenceParameters fence_parameters, CoreArcadeExpression message_expression, String name) {
	
		super();
	
		// Nulls are handled as in the shorter constructor, and message_expression may also be
		// null. name is passed as a Java string, not as bytes.
		setHandle(nativeCreateWithFeedRuleFenceMessageExpressionAndName(feed != null ? feed.getHandle() : 0L, rule_type.getValue(), fence_parameters != null ? fence_parameters.getHandle() : 0L, message_expression != null ? message_expression.getHandle() : 0L, name));
	}

	
	/**
	Gets the rule used for deriving fence notifications from entities that intersect polygon fences.
	*/
	public CoreFenceEnterExitSpatialRelationship getEnterExitSpatialRelationship() {
		// Throws UnsupportedOperationException if native code reports a code this enum lacks.
		return CoreFenceEnterExitSpatialRelationship.fromValue(nativeGetEnterExitSpatialRelationship(getHandle()));
	}
	
	
	/**
	Sets the rule used for deriving fence notifications from entities that intersect polygon fences.
	*/
	public void setEnterExitSpatialRelationship(CoreFenceEnterExitSpatialRelationship enter_exit_spatial_relationship) {
		// A null argument throws NullPointerException before any native call.
		nativeSetEnterExitSpatialRelationship(getHandle(), enter_exit_spatial_relationship.getValue());
	}
	
	
	/**
	Gets the accuracy mode.
	*/
	public CoreFenceGeotriggerFeedAccuracyMode getFeedAccuracyMode() {
		return CoreFenceGeotriggerFeedAccuracyMode.fromValue(nativeGetFeedAccuracyMode(getHandle()));
	}
	
	
	/**
	Sets the accuracy mode.
	*/
	public void setFeedAccuracyMode(CoreFenceGeotriggerFeedAccuracyMode feed_accuracy_mode) {
		nativeSetFeedAccuracyMode(getHandle(), feed_accuracy_mode.getValue());
	}
	
	
	/**
	Gets FenceParameters used to create this fence.
	*/
	public CoreFenceParameters getFenceParameters()	{
	
		// createFromHandle picks the subclass from the native object type. A zero handle gives
		// null.
		return CoreFenceParameters.createFromHandle(nativeGetFenceParameters(getHandle()));
	}
	
	
	/**
	Gets FenceRuleType used to trigger this fence.
	*/
	public CoreFenceRuleType getRuleType() {
		return CoreFenceRuleType.fromValue(nativeGetRuleType(getHandle()));
	}
	
	
	/**
	Sets FenceRuleType used to trigger this fence.	*/
	public void setRuleType(CoreFenceRuleType rule_type) {
		nativeSetRuleType(getHandle(), rule_type.getValue());
	}
	
	
	private static native long nativeCreateWithFeedAndRuleAndFence(long feed, int rule_type, long fence_parameters);
	private static native long nativeCreateWithFeedRuleFenceMessageExpressionAndName(long feed, int rule_type, long fence_parameters, long message_expression, String name);
	private static native int nativeGetEnterExitSpatialRelationship(long handle);
	private static native void nativeSetEnterExitSpatialRelationship(long handle, int enter_exit_spatial_relationship);
	private static native int nativeGetFeedAccuracyMode(long handle);
	private static native void nativeSetFeedAccuracyMode(long handle, int feed_accuracy_mode);
	private static native long nativeGetFenceParameters(long handle);
	private static native int nativeGetRuleType(long handle);
	private static native void nativeSetRuleType(long handle, int rule_type);

} // end of CoreFenceGeotrigger
