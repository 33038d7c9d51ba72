package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreKMLRefreshMode;
import com.esri.arcgisruntime.internal.jni.CoreKMLRefreshStatus;
import com.esri.arcgisruntime.internal.jni.CoreKMLTourStatus;
import com.esri.arcgisruntime.internal.jni.CoreKMLUnitsType;
import com.esri.arcgisruntime.internal.jni.CoreKMLViewRefreshMode;
import com.esri.arcgisruntime.internal.jni.CoreKMLViewpointType;
import com.esri.arcgisruntime.internal.jni.CoreLabelAngleRotationType;
import com.esri.arcgisruntime.internal.jni.CoreLabelBarrierWeight;
import com.esri.arcgisruntime.internal.jni.CoreLabelDeconflictionStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelGeometryStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelLineConnection;
import com.esri.arcgisruntime.internal.jni.CoreLabelLineOrientation;
import com.esri.arcgisruntime.mapping.labeling.LabelAngleRotationType;
import com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight;
import com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelGeometryStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelLineConnection;
import com.esri.arcgisruntime.mapping.labeling.LabelLineOrientation;
import com.esri.arcgisruntime.ogc.kml.KmlNode;
import com.esri.arcgisruntime.ogc.kml.KmlRefreshMode;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatus;
import com.esri.arcgisruntime.ogc.kml.KmlUnitsType;
import com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode;
import com.esri.arcgisruntime.ogc.kml.KmlViewpoint;

/**
 * Every method maps one enum to its counterpart case by case, because the constant names differ in
 * underscores (ON_CHANGE against ONCHANGE). A lookup by name() or ordinal would not carry over. A
 * new constant needs a case in each direction, and each pair must stay inverse so a value survives
 * a round trip. The methods are overloaded on argument type, so a bare null literal argument fails
 * to compile as ambiguous.
 */
public final class CoreTypeConverterUtil {

	/**
	 * Converts a {@link KmlRefreshMode} to a {@link CoreKMLRefreshMode}.
	 * 
	 * @param val
	 *            the KmlRefreshMode value
	 * @return the corresponding CoreKMLRefreshMode value
	 */
	public static CoreKMLRefreshMode convertToInternal(KmlRefreshMode val) {
		// A null val throws NullPointerException from the switch itself, before any case is tried.
		// The same holds for every method in this class, since none checks for null first.
		switch (val) {
		case ON_CHANGE:
			return CoreKMLRefreshMode.ONCHANGE;
		case ON_INTERVAL:
			return CoreKMLRefreshMode.ONINTERVAL;
		case ON_EXPIRE:
			return CoreKMLRefreshMode.ONEXPIRE;
		// Reached only when KmlRefreshMode has a constant without a case above. The error carries
		// the value so the gap shows on first use, rather than the method returning null.
		default:
			throw new UnsupportedOperationException("Conversion from KmlRefreshMode " + val
					+ " to CoreKMLRefreshMode not supported.");
		}
	}

	/**
	 * Converts a {@link CoreKMLRefreshStatus} to a {@link KmlNode.RefreshStatus}.
	 * 
	 * @param val
	 *            the CoreKMLRefreshStatus value
	 * @return the corresponding KmlNode.RefreshStatus value
	 */
	public static KmlNode.RefreshStatus convertToPublic(CoreKMLRefreshStatus val) {
		// All four statuses map one to one. IN_PROGRESS is the only name that differs between the
		// two enums.
		switch (val) {
		case NONE:
			return KmlNode.RefreshStatus.NONE;
		case INPROGRESS:
			return KmlNode.RefreshStatus.IN_PROGRESS;
		case COMPLETED:
			return KmlNode.RefreshStatus.COMPLETED;
		case FAILED:
			return KmlNode.RefreshStatus.FAILED;
		// A constant that exists in CoreKMLRefreshStatus but has no public counterpart ends up
		// here. It is reported as UnsupportedOperationException and is never silently mapped to
		// NONE.
		default:
			throw new UnsupportedOperationException("Conversion from CoreKMLRefreshStatus " + val
					+ " to KmlNode.RefreshStatus not supported.");
		}
	}

	/**
	 * Converts a {@link KmlNode.RefreshStatus} to a {@link CoreKMLRefreshStatus}.
	 * 
	 * @param val
	 *            the KmlNode.RefreshStatus value
	 * @return the corresponding CoreKMLRefreshStatus value
	 */
	public static CoreKMLRefreshStatus convertToInternal(KmlNode.RefreshStatus val) {
		// Inverse of the conversion above. Both switches must list the same four statuses, or a
		// value that converts one way will fail coming back.
		switch (val) {
		case NONE:
			return CoreKMLRefreshStatus.NONE;
		case IN_PROGRESS:
			return CoreKMLRefreshStatus.INPROGRESS;
		case COMPLETED:
			return CoreKMLRefreshStatus.COMPLETED;
		case FAILED:
			return CoreKMLRefreshStatus.FAILED;
		default:
			throw new UnsupportedOperationException("Conversion from KmlNode.RefreshStatus " + val
					+ " to CoreKMLRefreshStatus not supported.");
		}
	}

	/**
	 * Converts a {@link CoreKMLTourStatus} to a {@link KmlTourStatus}.
	 * 
	 * @param val
	 *            the CoreKMLTourStatus value
	 * @return the corresponding KmlTourStatus value
	 */
	public static KmlTourStatus convertToPublic(CoreKMLTourStatus val) {
		// Six states map one to one. NOTINITIALIZED and NOT_INITIALIZED are the only pair whose
		// names differ.
		switch (val) {
		case NOTINITIALIZED:
			return KmlTourStatus.NOT_INITIALIZED;
		case INITIALIZING:
			return KmlTourStatus.INITIALIZING;
		case INITIALIZED:
			return KmlTourStatus.INITIALIZED;
		case PLAYING:
			return KmlTourStatus.PLAYING;
		case PAUSED:
			return KmlTourStatus.PAUSED;
		case COMPLETED:
			return KmlTourStatus.COMPLETED;
		default:
			throw new UnsupportedOperationException("Conversion from CoreKMLTourStatus " + val
					+ " to KmlTourStatus not supported.");
		}
	}

	/**
	 * Converts a {@link KmlTourStatus} to a {@link CoreKMLTourStatus}.
	 * 
	 * @param val
	 *            the KmlTourStatus value
	 * @return the corresponding CoreKMLTourStatus value
	 */
	public static CoreKMLTourStatus convertToInternal(KmlTourStatus val) {
		// Inverse of the tour status conversion above, keeping the same six states.
		switch (val) {
		case NOT_INITIALIZED:
			return CoreKMLTourStatus.NOTINITIALIZED;
		case INITIALIZING:
			return CoreKMLTourStatus.INITIALIZING;
		case INITIALIZED:
			return CoreKMLTourStatus.INITIALIZED;
		case PLAYING:
			return CoreKMLTourStatus.PLAYING;
		case PAUSED:
			return CoreKMLTourStatus.PAUSED;
		case COMPLETED:
			return CoreKMLTourStatus.COMPLETED;
		default:
			throw new UnsupportedOperationException("Conversion from KmlTourStatus " + val
					+ " to CoreKMLTourStatus not supported.");
		}
	}

	/**
	 * Converts a {@link CoreKMLUnitsType} to a {@link KmlUnitsType}.
	 * 
	 * @param val
	 *            the CoreKMLUnitsType value
	 * @return the corresponding KmlUnitsType value
	 */
	public static KmlUnitsType convertToPublic(CoreKMLUnitsType val) {
		// INSETPIXELS and INSET_PIXELS are the only names that differ. FRACTION and PIXELS match
		// exactly.
		switch (val) {
		case FRACTION:
			return KmlUnitsType.FRACTION;
		case PIXELS:
			return KmlUnitsType.PIXELS;
		case INSETPIXELS:
			return KmlUnitsType.INSET_PIXELS;
		default:
			throw new UnsupportedOperationException("Conversion from CoreKMLUnitsType " + val
					+ " to KmlUnitsType not supported.");
		}
	}

	/**
	 * Converts a {@link KmlUnitsType} to a {@link CoreKMLUnitsType}.
	 * 
	 * @param val
	 *            the KmlUnitsType value
	 * @return the corresponding CoreKMLUnitsType value
	 */
	public static CoreKMLUnitsType convertToInternal(KmlUnitsType val) {
		switch (val) {
		case FRACTION:
			return CoreKMLUnitsType.FRACTION;
		case PIXELS:
			return CoreKMLUnitsType.PIXELS;
		case INSET_PIXELS:
			return CoreKMLUnitsType.INSETPIXELS;
		default:
			throw new UnsupportedOperationException("Conversion from KmlUnitsType " + val
					+ " to CoreKMLUnitsType not supported.");
		}
	}

	/**
	 * Converts a {@link CoreKMLViewRefreshMode} to a {@link KmlViewRefreshMode}.
	 * 
	 * @param val
	 *            the CoreKMLViewRefreshMode value
	 * @return the corresponding KmlViewRefreshMode value
	 */
	public static KmlViewRefreshMode convertToPublic(CoreKMLViewRefreshMode val) {
		// NEVER is a mode in its own right and maps across like the others, not as an absent
		// value.
		switch (val) {
		case NEVER:
			return KmlViewRefreshMode.NEVER;
		case ONSTOP:
			return KmlViewRefreshMode.ON_STOP;
		case ONREQUEST:
			return KmlViewRefreshMode.ON_REQUEST;
		case ONREGION:
			return KmlViewRefreshMode.ON_REGION;
		default:
			throw new UnsupportedOperationException("Conversion from CoreKMLViewRefreshMode " + val
					+ " to KmlViewRefreshMode not supported.");
		}
	}

	/**
	 * Converts a {@link KmlViewRefreshMode} to a {@link CoreKMLViewRefreshMode}.
	 * 
	 * @param val
	 *            the KmlViewRefreshMode value
	 * @return the corresponding CoreKMLViewRefreshMode value
	 */
	public static CoreKMLViewRefreshMode convertToInternal(KmlViewRefreshMode val) {
		switch (val) {
		case NEVER:
			return CoreKMLViewRefreshMode.NEVER;
		case ON_STOP:
			return CoreKMLViewRefreshMode.ONSTOP;
		case ON_REQUEST:
			return CoreKMLViewRefreshMode.ONREQUEST;
		case ON_REGION:
			return CoreKMLViewRefreshMode.ONREGION;
		default:
			throw new UnsupportedOperationException("Conversion from KmlViewRefreshMode " + val
					+ " to CoreKMLViewRefreshMode not supported.");
		}
	}

	/**
	 * Converts a {@link CoreKMLViewpointType} to a {@link KmlViewpoint.Type}.
	 * 
	 * @param val
	 *            the CoreKMLViewpointType value
	 * @return the corresponding KmlViewpoint.Type value
	 */
	public static KmlViewpoint.Type convertToPublic(CoreKMLViewpointType val) {
		// Three viewpoint kinds; LOOKAT and LOOK_AT differ only by the underscore.
		switch (val) {
		case CAMERA:
			return KmlViewpoint.Type.CAMERA;
		case LOOKAT:
			return KmlViewpoint.Type.LOOK_AT;
		// UNKNOWN is passed through as an ordinary value rather than rejected, so callers may
		// receive it and must handle it.
		case UNKNOWN:
			return KmlViewpoint.Type.UNKNOWN;
		default:
			throw new UnsupportedOperationException("Conversion from CoreKMLViewpointType " + val
					+ " to KmlViewpoint.Type not supported.");
		}
	}

	/**
	 * Converts a {@link KmlViewpoint.Type} into its corresponding {@link CoreKMLViewpointType}.
	 * 
	 * @param val
	 *            the KmlViewpoint.Type
	 * @return the equivalent CoreKMLViewpointType
	 */
	public static CoreKMLViewpointType convertToInternal(KmlViewpoint.Type val) {
		switch (val) {
		case CAMERA:
			return CoreKMLViewpointType.CAMERA;
		case LOOK_AT:
			return CoreKMLViewpointType.LOOKAT;
		// The public UNKNOWN goes back to the internal UNKNOWN and does not throw, keeping the
		// round trip intact.
		case UNKNOWN:
			return CoreKMLViewpointType.UNKNOWN;
		default:
			throw new UnsupportedOperationException("Conversion from KmlViewpoint.Type " + val
					+ " to CoreKMLViewpointType not supported.");
		}
	}

	/**
	 * Converts a {@link CoreLabelAngleRotationType} into its corresponding {@link LabelAngleRotationType}.
	 *
	 * @param val
	 *            the CoreLabelAngleRotationType
	 * @return the equivalent LabelAngleRotationType
	 */
	public static LabelAngleRotationType convertToPublic(CoreLabelAngleRotationType val) {
		// The three rotation types have identical names on both sides.
		switch (val) {
		case AUTOMATIC:
			return LabelAngleRotationType.AUTOMATIC;
		case ARITHMETIC:
			return LabelAngleRotationType.ARITHMETIC;
		case GEOGRAPHIC:
			return LabelAngleRotationType.GEOGRAPHIC;
		default:
			throw new UnsupportedOperationException("Conversion from CoreLabelAngleRotationType " + val
					+ " to LabelAngleRotationType not supported.");
		}
	}

	/**
	 * Converts a {@link LabelAngleRotationType} into its corresponding {@link CoreLabelAngleRotationType}.
	 *
	 * @param val
	 *            the LabelAngleRotationType
	 * @return the equivalent CoreLabelAngleRotationType
	 */
	public static CoreLabelAngleRotationType convertToInternal(LabelAngleRotationType val) {
		switch (val) {
		case AUTOMATIC:
			return CoreLabelAngleRotationType.AUTOMATIC;
		case ARITHMETIC:
			return CoreLabelAngleRotationType.ARITHMETIC;
		case GEOGRAPHIC:
			return CoreLabelAngleRotationType.GEOGRAPHIC;
		default:
			throw new UnsupportedOperationException("Conversion from LabelAngleRotationType " + val
					+ " to CoreLabelAngleRotationType not supported.");
		}
	}

	/**
	 * Converts a {@link CoreLabelBarrierWeight} into its corresponding {@link LabelBarrierWeight}.
	 *
	 * @param val
	 *            the CoreLabelBarrierWeight
	 * @return the equivalent LabelBarrierWeight
	 */
	public static LabelBarrierWeight convertToPublic(CoreLabelBarrierWeight val) {
		// NONE is a weight of its own and converts like LOW, MEDIUM and HIGH, not as a missing
		// value.
		switch (val) {
		case NONE:
			return LabelBarrierWeight.NONE;
		case LOW:
			return LabelBarrierWeight.LOW;
		case MEDIUM:
			return LabelBarrierWeight.MEDIUM;
		case HIGH:
			return LabelBarrierWeight.HIGH;
		default:
			throw new UnsupportedOperationException("Conversion from CoreLabelBarrierWeight " + val
					+ " to LabelBarrierWeight not supported.");
		}
	}

	/**
	 * Converts a {@link LabelBarrierWeight} into its corresponding {@link CoreLabelBarrierWeight}.
	 *
	 * @param val
	 *            the LabelBarrierWeight
	 * @return the equivalent CoreLabelBarrierWeight
	 */
	public static CoreLabelBarrierWeight convertToInternal(LabelBarrierWeight val) {
		switch (val) {
		case NONE:
			return CoreLabelBarrierWeight.NONE;
		case LOW:
			return CoreLabelBarrierWeight.LOW;
		case MEDIUM:
			return CoreLabelBarrierWeight.MEDIUM;
		case HIGH:
			return CoreLabelBarrierWeight.HIGH;
		default:
			throw new UnsupportedOperationException("Conversion from LabelBarrierWeight " + val
					+ " to CoreLabelBarrierWeight not supported.");
		}
	}

	/**
	 * Converts a {@link CoreLabelDeconflictionStrategy} into its corresponding {@link LabelDeconflictionStrategy}.
	 *
	 * @param val
	 *            the CoreLabelDeconflictionStrategy
	 * @return the equivalent LabelDeconflictionStrategy
	 */
	public static LabelDeconflictionStrategy convertToPublic(CoreLabelDeconflictionStrategy val) {
		// Five strategies, including NONE as a real choice. Only the dynamic never-remove strategy
		// differs in spelling.
		switch (val) {
		case AUTOMATIC:
			return LabelDeconflictionStrategy.AUTOMATIC;
		case DYNAMIC:
			return LabelDeconflictionStrategy.DYNAMIC;
		case NONE:
			return LabelDeconflictionStrategy.NONE;
		case STATIC:
			return LabelDeconflictionStrategy.STATIC;
		// DYNAMICNEVERREMOVE splits into three words on the public side. A name-based lookup would
		// miss it.
		case DYNAMICNEVERREMOVE:
			return LabelDeconflictionStrategy.DYNAMIC_NEVER_REMOVE;
		default:
			throw new UnsupportedOperationException("Conversion from CoreLabelDeconflictionStrategy " + val
					+ " to LabelDeconflictionStrategy not supported.");
		}
	}

	/**
	 * Converts a {@link LabelDeconflictionStrategy} into its corresponding {@link CoreLabelDeconflictionStrategy}.
	 *
	 * @param val
	 *            the LabelDeconflictionStrategy
	 * @return the equivalent CoreLabelDeconflictionStrategy
	 */
	public static CoreLabelDeconflictionStrategy convertToInternal(LabelDeconflictionStrategy val) {
		switch (val) {
		case AUTOMATIC:
			return CoreLabelDeconflictionStrategy.AUTOMATIC;
		case DYNAMIC:
			return CoreLabelDeconflictionStrategy.DYNAMIC;
		case NONE:
			return CoreLabelDeconflictionStrategy.NONE;
		case STATIC:
			return CoreLabelDeconflictionStrategy.STATIC;
		// Inverse of the mapping above, so DYNAMIC_NEVER_REMOVE returns to DYNAMICNEVERREMOVE.
		case DYNAMIC_NEVER_REMOVE:
			return CoreLabelDeconflictionStrategy.DYNAMICNEVERREMOVE;
		default:
			throw new UnsupportedOperationException("Conversion from LabelDeconflictionStrategy " + val
					+ " to CoreLabelDeconflictionStrategy not supported.");
		}
	}

	/**
	 * Converts a {@link CoreLabelGeometryStrategy} into its corresponding {@link LabelGeometryStrategy}.
	 *
	 * @param val
	 *            the CoreLabelGeometryStrategy
	 * @return the equivalent LabelGeometryStrategy
	 */
	public static LabelGeometryStrategy convertToPublic(CoreLabelGeometryStrategy val) {
		// AUTOMATIC has the same name in both enums, while the two geometry choices gain
		// underscores on the public side.
		switch (val) {
		case AUTOMATIC:
			return LabelGeometryStrategy.AUTOMATIC;
		case USEGEOMETRY:
			return LabelGeometryStrategy.USE_GEOMETRY;
		case USECLIPPEDGEOMETRY:
			return LabelGeometryStrategy.USE_CLIPPED_GEOMETRY;
		default:
			throw new UnsupportedOperationException("Conversion from CoreLabelGeometryStrategy " + val
					+ " to LabelGeometryStrategy not supported.");
		}
	}

	/**
	 * Converts a {@link LabelGeometryStrategy} into its corresponding {@link CoreLabelGeometryStrategy}.
	 *
	 * @param val
	 *            the LabelGeometryStrategy
	 * @return the equivalent CoreLabelGeometryStrategy
	 */
	public static CoreLabelGeometryStrategy convertToInternal(LabelGeometryStrategy val) {
		switch (val) {
		case AUTOMATIC:
			return CoreLabelGeometryStrategy.AUTOMATIC;
		case USE_GEOMETRY:
			return CoreLabelGeometryStrategy.USEGEOMETRY;
		case USE_CLIPPED_GEOMETRY:
			return CoreLabelGeometryStrategy.USECLIPPEDGEOMETRY;
		default:
			throw new UnsupportedOperationException("Conversion from LabelGeometryStrategy " + val
					+ " to CoreLabelGeometryStrategy not supported.");
		}
	}

	/**
	 * Converts a {@link CoreLabelLineConnection} into its corresponding {@link LabelLineConnection}.
	 *
	 * @param val
	 *            the CoreLabelLineConnection
	 * @return the equivalent LabelLineConnection
	 */
	public static LabelLineConnection convertToPublic(CoreLabelLineConnection val) {
		// NONE is one of four connection choices and maps across unchanged. MINIMIZELABELS and
		// UNAMBIGUOUSLABELS gain underscores.
		switch (val) {
		case AUTOMATIC:
			return LabelLineConnection.AUTOMATIC;
		case MINIMIZELABELS:
			return LabelLineConnection.MINIMIZE_LABELS;
		case NONE:
			return LabelLineConnection.NONE;
		case UNAMBIGUOUSLABELS:
			return LabelLineConnection.UNAMBIGUOUS_LABELS;
		default:
			throw new UnsupportedOperationException("Conversion from CoreLabelLineConnection " + val
					+ " to LabelLineConnection not supported.");
		}
	}

	/**
	 * Converts a {@link LabelLineConnection} into its corresponding {@link CoreLabelLineConnection}.
	 *
	 * @param val
	 *            the LabelLineConnection
	 * @return the equivalent CoreLabelLineConnection
	 */
	public static CoreLabelLineConnection convertToInternal(LabelLineConnection val) {
		// Inverse of the line connection mapping above, with the same four cases.
		switch (val) {
		case AUTOMATIC:
			return CoreLabelLineConnection.AUTOMATIC;
		case MINIMIZE_LABELS:
			return CoreLabelLineConnection.MINIMIZELABELS;
		case NONE:
			return CoreLabelLineConnection.NONE;
		case UNAMBIGUOUS_LABELS:
			return CoreLabelLineConnection.UNAMBIGUOUSLABELS;
		default:
			throw new UnsupportedOperationException("Conversion from LabelLineConnection " + val
					+ " to CoreLabelLineConnection not supported.");
		}
	}

	/**
	 * Converts a {@link CoreLabelLineOrientation} into its corresponding {@link LabelLineOrientation}.
	 *
	 * @param val
	 *            the CoreLabelLineOrientation
	 * @return the equivalent LabelLineOrientation
	 */
	public static LabelLineOrientation convertToPublic(CoreLabelLineOrientation val) {
		// The three orientations have identical names on both sides, so only an added constant can
		// reach the default.
		switch (val) {
		case DIRECTION:
			return LabelLineOrientation.DIRECTION;
		case SCREEN:
			return LabelLineOrientation.SCREEN;
		case UNCONSTRAINED:
			return LabelLineOrientation.UNCONSTRAINED;
		default:
			throw new UnsupportedOperationException("Conversion from CoreLabelLineOrientation " + val
					+ " to LabelLineOrientation not supported.");
		}
	}

	/**
	 * Converts a {@link LabelLineOrientation} into its corresponding {@link CoreLabelLineOrientation}.
	 *
	 * @param val
	 *            the LabelLineOrientation
	 * @return the equivalent CoreLabelLineOrientation
	 */
	public static CoreLabelLineOrientation convertToInternal(LabelLineOrientation val) {
		// Inverse of the orientation mapping above. It must stay in step with it when either enum
		// changes.
		switch (val) {
		case DIRECTION:
			return CoreLabelLineOrientation.DIRECTION;
		case SCREEN:
			return CoreLabelLineOrientation.SCREEN;
		case UNCONSTRAINED:
			return CoreLabelLineOrientation.UNCONSTRAINED;
		default:
			throw new UnsupportedOperationException("Conversion from LabelLineOrientation " + val
					+ " to CoreLabelLineOrientation not supported.");
		}
	}
}
