package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreTableJoinSublayerSource;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Table join sublayer source. The referenced resource is a dynamic layer that represents the join of two layers based
 * on the values in a field common to each layer. These are created by ArcGIS Server.
 */
public final class TableJoinSublayerSource extends SublayerSource {

	/**
	 * Describes how tables will be joined.
	 */
	public enum JoinType {

		/**
		 * An inner join.
		 */
		INNER_JOIN,

		/**
		 * A left outer join.
		 */
		LEFT_OUTER_JOIN,

		/**
		 * Undefined join.
		 */
		UNKNOWN
	}

	/**
	 * Set once from the core join source. All field and join-type getters read from it.
	 */
	private final CoreTableJoinSublayerSource mCoreTableJoinSublayerSource;

	private SublayerSource mLeftTableSublayerSource;
	private SublayerSource mRightTableSublayerSource;

	/**
	 * Constructs table join sublayer source
	 *
	 * @param leftTableKey key that identifies the left table
	 * @param leftTableSublayerSource the layer for the left table join
	 * @param rightTableKey key that identifies the right table
	 * @param rightTableSublayerSource the layer for the right table join
	 * @param joinType the join type
	 */
	public TableJoinSublayerSource(String leftTableKey,
			SublayerSource leftTableSublayerSource, String rightTableKey,
			SublayerSource rightTableSublayerSource, JoinType joinType) {
		// create() validates all five arguments before the core join source is built.
		this(create(
				leftTableKey,
				leftTableSublayerSource,
				rightTableKey,
				rightTableSublayerSource,
				joinType));
		// The caller's own source objects are kept, so the getters return them without converting
		// from the core.
		mLeftTableSublayerSource = leftTableSublayerSource;
		mRightTableSublayerSource = rightTableSublayerSource;
	}

	/**
	 * Get the name of the field in the left table of the join. This is the key used to join the right table based on
	 * their values.
	 *
	 * @return the name of the field in the left table of the join
	 */
	public String getLeftFieldName() {
		return mCoreTableJoinSublayerSource.getLeftFieldName();
	}

	/**
	 * Get the name of the field in the right table of the join. This is the key that is joined with the left table based
	 * on their values.
	 *
	 * @return the name of the field in the right table of the join
	 */
	public String getRightFieldName() {
		return mCoreTableJoinSublayerSource.getRightFieldName();
	}

	/**
	 * Get left table sub-layer source.
	 *
	 * @return left table sub-layer source
	 */
	public SublayerSource getLeftTableSublayerSource() {
		// Null only for wrappers from createFromInternal. The core source is converted on first
		// use and then cached.
		if (mLeftTableSublayerSource == null) {
			mLeftTableSublayerSource = CoreTypeConverterUtil.convertToPublic(mCoreTableJoinSublayerSource.getLeftSublayerSource());
		}
		return mLeftTableSublayerSource;
	}

	/**
	 * Get right table sub-layer source.
	 *
	 * @return right table sub-layer source
	 */
	public SublayerSource getRightTableSublayerSource() {
		if (mRightTableSublayerSource == null) {
			mRightTableSublayerSource = CoreTypeConverterUtil.convertToPublic(mCoreTableJoinSublayerSource.getRightSublayerSource());
		}
		return mRightTableSublayerSource;
	}

	/**
	 * Get join type.
	 *
	 * @return join type
	 */
	public JoinType getJoinType() {
		// Not cached. The core value is converted again on each call.
		return CoreTypeConverterUtil.convertToPublic(mCoreTableJoinSublayerSource.getJoinType());
	}

	private TableJoinSublayerSource(CoreTableJoinSublayerSource coreTableJoinSublayerSource) {
		super(coreTableJoinSublayerSource);
		mCoreTableJoinSublayerSource = coreTableJoinSublayerSource;
	}

	private static CoreTableJoinSublayerSource create(String leftTableKey,
			SublayerSource leftTableSublayerSource, String rightTableKey,
			SublayerSource rightTableSublayerSource, JoinType joinType) {
		// Both keys must be non-null and non-empty. Both sources and the join type must be
		// non-null.
		Check.throwIfNullOrEmpty(leftTableKey, "leftTableKey");
		Check.throwIfNull(leftTableSublayerSource, "leftTableSublayerSource");
		Check.throwIfNullOrEmpty(rightTableKey, "rightTableKey");
		Check.throwIfNull(rightTableSublayerSource, "rightTableSublayerSource");
		Check.throwIfNull(joinType, "joinType");

		return new CoreTableJoinSublayerSource(
				leftTableKey,
				leftTableSublayerSource.getInternal(),
				rightTableKey,
				rightTableSublayerSource.getInternal(),
				CoreTypeConverterUtil.convertToInternal(joinType));
	}

	public static TableJoinSublayerSource createFromInternal(CoreTableJoinSublayerSource coreTableJoinSublayerSource) {
		// No cache here. Each call builds a new wrapper, so two calls with the same core source
		// give distinct objects.
		return coreTableJoinSublayerSource != null ? new TableJoinSublayerSource(coreTableJoinSublayerSource) : null;
	}
}
