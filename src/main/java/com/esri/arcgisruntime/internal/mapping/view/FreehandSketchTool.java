/*
 * Freehand sketching of multipart polylines and polygons, driven by pointer events in the order
 * down, move, up. A press records the screen position and, for mouse input only, starts an
 * asynchronous identify that decides whether the gesture drags an existing part or draws a new
 * stroke. Moves then either append one vertex per distinct position to the current part or shift a
 * feedback copy of the selected part. Release commits the result as a move or add command on the
 * sketch editor and resets the gesture state. The pending identify, the current part index and the
 * moving flag are shared across these events.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.MultipartBuilder;
import com.esri.arcgisruntime.geometry.Part;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.SketchVertex;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * The geometry builder is cast to MultipartBuilder throughout, so subclasses must report a
 * multipart geometry type.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public abstract class FreehandSketchTool extends SketchTool {

	/**
	 * Set only by the identify done listener, and cleared on release or when movePart finds an
	 * empty builder; it chooses drag over draw in move and up.
	 */
	private boolean mIsMovingPart;
	/**
	 * Reset on every press so the first accepted move of a draw gesture calls prepareForNewPart
	 * exactly once.
	 */
	private boolean mCheckGeometryPart;
	/**
	 * -1 means no part has been started; onSinglePointerUp returns false for a draw until one exists.
	 */
	private int mCurrentPartIndex = -1;
	/**
	 * Holds a copy of the whole sketch during a drag; only this copy changes per move, and the
	 * real builder changes once on release.
	 */
	private MultipartBuilder mMoveMultipartBuilder;
	/**
	 * Created lazily on the first drag and reused afterwards, with z-index 500.
	 */
	private Graphic mMovePartGraphic;
	/**
	 * The start point gives the total offset applied on release; the last point gives the offset
	 * between consecutive moves.
	 */
	private Point mMovePartStartPoint;
	private Point mMovePartLastPoint;
	/**
	 * Compared with each move's position so that repeated events at one spot are dropped.
	 */
	private double mLastPointerDownX;
	private double mLastPointerDownY;
	/**
	 * The identify of the press that may start a part move, until its result is taken; a result of an ended gesture is
	 * dropped.
	 */
	private ListenableFuture<IdentifyGraphicsOverlayResult> mMoveIdentify;

	/**
	 * For internal use only.
	 */
	public FreehandSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
		super(mapViewImpl, sketchEditorImpl);
	}

	@Override
	public ListenableFuture<CalloutInfo> onSinglePointerClicked(double x, double y,
			InteractionType interactionType) {
		// Primary and secondary clicks are handled identically.
		return this.handleSinglePointerClick(x, y, interactionType);
	}

	@Override
	public ListenableFuture<CalloutInfo> onSecondarySinglePointerClicked(double x, double y,
			InteractionType interactionType) {
		return this.handleSinglePointerClick(x, y, interactionType);
	}

	private ListenableFuture<CalloutInfo> handleSinglePointerClick(double x, double y,
			InteractionType interactionType) {
		// The task waits on the identify future itself, so the blocking get() runs on the default
		// executor pool and the returned task completes with the callout info for the graphics
		// hit.
		var listenableFuture = new ListenableFutureTask<CalloutInfo>(new Callable<CalloutInfo>() {

			@Override
			public CalloutInfo call() throws Exception {
				var screenPoints = new double[] { x, y };
				var identifyGraphic = mMapViewImpl.identifyGraphicsOverlayAsync(mSketchOverlay,
						screenPoints, 10, false);
				var identifyResult = identifyGraphic.get();
				return getCalloutInfoFromGraphicsAt(identifyResult.getGraphics(), screenPoints);
			}
		});
		ThreadPools.getDefaultExecutorService().execute(listenableFuture);
		return listenableFuture;
	}

	@Override
	public boolean onSinglePointerDown(double x, double y, InteractionType interactionType) {
		// Pan stays disabled for the whole gesture until onSinglePointerUp. Touch presses never
		// call prepareMove, so only a mouse press can start a part move.
		mIsDisablePan = true;
		mCheckGeometryPart = false;
		mLastPointerDownX = x;
		mLastPointerDownY = y;

		if (interactionType == InteractionType.MOUSE) {
			return prepareMove(x, y, interactionType);
		}

		return true;
	}

	private void prepareForNewPart() {
		// A valid current index reuses its part, clearing its vertices so the new stroke replaces
		// them. Otherwise, for example index -1 before the first stroke or an index removed on
		// release, a new part is added and its index kept.
		var multipartBuilder = (MultipartBuilder) mGeometryBuilder;
		if (multipartBuilder.getParts().size() > 0
			&& mCurrentPartIndex >= 0
			&& mCurrentPartIndex < multipartBuilder.getParts().size()) {

			var part = multipartBuilder.getParts().get(mCurrentPartIndex);
			part.clear();
			updateSketch();
			fireGeometryChanged();

		} else {
			mCurrentPartIndex = addPart();
		}
	}

	@Override
	public boolean prepareMove(double x, double y, InteractionType interactionType) {
		var identifyGraphic = mMapViewImpl.identifyGraphicsOverlayAsync(mSketchOverlay,
				new double[] { x, y }, 10, false);
		// Keeping the future lets the done listener tell whether it is still current, since a
		// release nulls it and a newer press replaces it.
		mMoveIdentify = identifyGraphic;
		// mIsMovingPart is set only when the identify result arrives, while true is returned at
		// once. Moves until then are dropped.
		identifyGraphic.addDoneListener(new Runnable() {

			@Override
			public void run() {
				// A stale result is dropped and cannot switch a later gesture into move mode.
				if (mMoveIdentify != identifyGraphic) {
					return;
				}
				mMoveIdentify = null;
				try {
					var identifyResult = identifyGraphic.get();
					// The first graphic that canGraphicMove accepts enables moving; that check may
					// also select the graphic's part.
					for (var graphic : identifyResult.getGraphics()) {
						if (canGraphicMove(graphic)) {
							mIsMovingPart = true;
							break;
						}
					}

					if (mIsMovingPart) {
						handlePrepareMovePart(x, y);
					}

				} catch (InterruptedException | ExecutionException ie) {
					// Failures surface as an unchecked exception thrown from the done listener.
					throw new RuntimeException(ie);
				}
			}
		});

		return true;
	}

	private boolean canGraphicMove(Graphic graphic) {
		if (!isAllowPartSelection()) {
			return false;
		}

		var isMovable = false;
		// With selection required, a part must already be selected and the hit must be an outline
		// or closing-segment graphic; otherwise such a hit selects the part named by its
		// PART_INDEX attribute.
		if (isRequireSelectionBeforeDrag()) {
			if (mSelectedPartIndex >= 0
				&& (mPartOutlineGraphics.contains(graphic)
					|| mLastSegmentGraphics.contains(graphic))) {

				isMovable = true;
			}
		} else if (mPartOutlineGraphics.contains(graphic)
			|| mLastSegmentGraphics.contains(graphic)) {

			var partIndex = (Integer) graphic.getAttributes().get(PART_INDEX);
			if (partIndex != null) {
				selectGraphicByPartIndex(partIndex);
			}
			isMovable = true;
		}
		return isMovable;
	}

	private void handlePrepareMovePart(double x, double y) {
		var mapPoint = getMapPoint(x, y);
		var multipartBuilder = (MultipartBuilder) mGeometryBuilder;

		// Nothing is prepared unless a part is selected. Start and last points are separate
		// objects because the last point is replaced on every move.
		if (mSelectedPartIndex >= 0) {
			mMovePartStartPoint = new Point(mapPoint.getX(), mapPoint.getY(), mapPoint.getSpatialReference());
			mMovePartLastPoint = new Point(mapPoint.getX(), mapPoint.getY(), mapPoint.getSpatialReference());
			if (mMovePartGraphic == null) {
				mMovePartGraphic = new Graphic();
				mMovePartGraphic.setZIndex(500);
				mMovePartGraphic.setSymbol(getFeedbackSymbolByGeometryType(getGeometryType()));
			}

			if (mMoveMultipartBuilder == null) {
				mMoveMultipartBuilder = getNewMultipartBuilder();
			}
			// The feedback copy starts identical to the current sketch.
			mMoveMultipartBuilder.replaceGeometry(multipartBuilder.toGeometry());

			if (!mSketchOverlay.getGraphics().contains(mMovePartGraphic)) {
				mSketchOverlay.getGraphics().add(mMovePartGraphic);
			}

			// Moves before this point were dropped, so tracking restarts from the press position.
			mLastPointerDownX = x;
			mLastPointerDownY = y;
		}
	}

	@Override
	public boolean onSinglePointerMove(double x, double y, InteractionType interactionType) {
		// Moves wait for the identify of a mouse press. Repeated events at the same screen position
		// add no duplicate vertex.
		if (mMoveIdentify != null || (x == mLastPointerDownX && y == mLastPointerDownY)) {
			return false;
		}
		mLastPointerDownX = x;
		mLastPointerDownY = y;

		// The last position is already updated, so a retry at the same off-map spot is also
		// dropped.
		var mapPoint = getMapPoint(x, y);
		if (mapPoint == null) {
			return false;
		}

		if (mIsMovingPart) {
			movePart(x, y);
		} else {
			if (!mCheckGeometryPart) {
				prepareForNewPart();
				mCheckGeometryPart = true;
			}

			// Each accepted move adds one vertex to the current part, then redraws and notifies
			// listeners.
			insertPointInPart(mCurrentPartIndex, -1, mapPoint);
			updateSketch();
			fireGeometryChanged();
		}

		return true;
	}

	@Override
	public boolean onSinglePointerUp(double x, double y, InteractionType interactionType) {
		// Clearing the identify means a result arriving after release is ignored. A click that
		// never drew and never moved returns false here.
		mMoveIdentify = null;
		if (mCurrentPartIndex < 0 && !mIsMovingPart) {
			return false;
		}

		Geometry fromGeometry = null;
		var mapPoint = getMapPoint(x, y);

		if (mIsMovingPart) {
			// The geometry before the move is kept for the move command.
			fromGeometry = mGeometryBuilder.toGeometry();
			if (mapPoint == null) {
				// A release off the map falls back to the last drag point. For example, a start of
				// (100, 200) and a release at (130, 180) shift the selected part by dx 30 and dy
				// -20.
				mapPoint = mMovePartLastPoint;
			}
			var dx = mapPoint.getX() - mMovePartStartPoint.getX();
			var dy = mapPoint.getY() - mMovePartStartPoint.getY();

			movePartAtIndex(mSelectedPartIndex, dx, dy);

			if (mMoveMultipartBuilder != null) {
				mMoveMultipartBuilder.getParts().clear();
			}
			mMovePartGraphic.setGeometry(null);
		} else {
			// A draw gesture that produced no vertices leaves an empty current part, which is
			// removed.
			var multipartBuilder = (MultipartBuilder) mGeometryBuilder;
			if (!multipartBuilder.isEmpty()) {
				var part = multipartBuilder.getParts().get(mCurrentPartIndex);
				if (part.getPointCount() < 1) {
					multipartBuilder.getParts().remove(part);
				}
			}
		}

		var toGeometry = mGeometryBuilder.toGeometry();
		if (mIsMovingPart) {
			mSketchEditorImpl.addCommand(new MoveGeometryCommand(this, fromGeometry, toGeometry));
		} else {
			mSketchEditorImpl.addCommand(new AddGeometryCommand(this, toGeometry));
		}

		// The selection is cleared after both drags and draws.
		mSelectedPartIndex = -1;
		mIsMovingPart = false;
		mIsDisablePan = false;
		return true;
	}

	/**
	 * Offsets are measured from the previous move, not the start, so the copy accumulates them.
	 * For example, last (10, 10) and now (12, 15) shift every vertex by (2, 5).
	 */
	private boolean movePart(double x, double y) {
		// if there is geometry, shift the selected part's feedback by the pointer's offset since the last move
		if (!mGeometryBuilder.isEmpty()) {
			var mapPoint = getMapPoint(x, y);

			var dx = mapPoint.getX() - mMovePartLastPoint.getX();
			var dy = mapPoint.getY() - mMovePartLastPoint.getY();
			var tempBuilder = getNewMultipartBuilder();

			// The shifted points form the single part of a temporary builder, which replaces the
			// selected part at the same index.
			var part = mMoveMultipartBuilder.getParts().get(mSelectedPartIndex);
			for (var i = 0; i < part.getPointCount(); i++) {
				tempBuilder.addPoint(new Point(part.getPoint(i).getX() + dx, part.getPoint(i).getY() + dy));
			}

			mMoveMultipartBuilder.getParts().set(mSelectedPartIndex, tempBuilder.getParts().get(0));
			mMovePartGraphic.setGeometry(mMoveMultipartBuilder.toGeometry());

			mMovePartLastPoint = mapPoint;
		} else {
			mIsMovingPart = false;
		}
		return true;
	}

	@Override
	protected void updateSketch() {
		// The overlay is rebuilt from scratch. This also removes mMovePartGraphic, which
		// handlePrepareMovePart adds back when it is missing.
		var multipartBuilder = (MultipartBuilder) mGeometryBuilder;

		mSketchOverlay.getGraphics().clear();
		mPartOutlineGraphics.clear();
		mLastSegmentGraphics.clear();

		if (mFillGraphic != null && this.getGeometryType() == GeometryType.POLYGON) {
			var symbol = mSketchEditorImpl.getSketchStyleSymbolAdpter().getFillSymbol();
			mFillGraphic.setSymbol(symbol);
			var polygon = multipartBuilder.toGeometry();
			mFillGraphic.setGeometry(polygon);
			mSketchOverlay.getGraphics().add(mFillGraphic);
		}

		for (var partIndex = 0; partIndex < multipartBuilder.getParts().size(); partIndex++) {
			var part = multipartBuilder.getParts().get(partIndex);

			var partGraphic = new Graphic();
			var symbol = mSketchEditorImpl.getSketchStyleSymbolAdpter().getLineSymbol();
			partGraphic.setSymbol(symbol);

			MultipartBuilder outlineBuilder = new PolylineBuilder(multipartBuilder.getSpatialReference());
			outlineBuilder.addPart(part);

			partGraphic.setGeometry(outlineBuilder.toGeometry());
			partGraphic.setZIndex(OUTLINE_Z_INDEX);
			// The PART_INDEX attribute is how canGraphicMove maps a hit graphic back to its part.
			partGraphic.getAttributes().put(PART_INDEX, partIndex);
			mSketchOverlay.getGraphics().add(partGraphic);
			mPartOutlineGraphics.add(partGraphic);

			if (this.getGeometryType() == GeometryType.POLYGON) {
				var firstPoint = part.getStartPoint();
				var lastPoint = part.getEndPoint();

				var lastSegmentBuilder = new PolylineBuilder(multipartBuilder.getSpatialReference());

				// A polygon part with more than two points also gets a graphic for its closing
				// segment from start to end, and that graphic can be hit to select the part.
				if (part.getPointCount() > 2) {
					lastSegmentBuilder.addPart();
					lastSegmentBuilder.getParts().get(0).addPoint(firstPoint);
					lastSegmentBuilder.getParts().get(0).addPoint(lastPoint);

					var lastSegmentGraphic = this.getLastSegmentGraphic();
					lastSegmentGraphic.getAttributes().put(PART_INDEX, partIndex);
					lastSegmentGraphic.setGeometry(lastSegmentBuilder.toGeometry());
					mSketchOverlay.getGraphics().add(lastSegmentGraphic);
					mLastSegmentGraphics.add(lastSegmentGraphic);
				}
			}
		}
	}

	@Override
	public boolean selectVertex(Vertex vertex) {
		return false;
	}

	@Override
	public Graphic findSketchVertexGraphic(SketchVertex sketchVertex) {
		return new Graphic(0.0, 0.0);
	}

	/**
	 * The polyline variant only fixes the geometry type.
	 */
	@Deprecated(since = "200.2.0", forRemoval = true)
	public static final class FreehandPolylineSketchTool extends FreehandSketchTool {

		/**
		 * For internal use only.
		 */
		public FreehandPolylineSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
			super(mapViewImpl, sketchEditorImpl);
		}

		@Override
		public GeometryType getGeometryType() {
			return GeometryType.POLYLINE;
		}
	}

	@Deprecated(since = "200.2.0", forRemoval = true)
	public static final class FreehandPolygonSketchTool extends FreehandSketchTool {

		/**
		 * For internal use only.
		 */
		public FreehandPolygonSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
			super(mapViewImpl, sketchEditorImpl);

			// The fill graphic is what makes updateSketch draw a polygon fill; the polyline
			// variant never sets it.
			mFillGraphic = new Graphic();
			var symbol = sketchEditorImpl.getSketchStyleSymbolAdpter().getFillSymbol();
			mFillGraphic.setSymbol(symbol);
			mFillGraphic.setZIndex(FILL_Z_INDEX);
		}

		@Override
		public GeometryType getGeometryType() {
			return GeometryType.POLYGON;
		}
	}

}
