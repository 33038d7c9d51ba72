package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreIconUpdatedCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreKMLNode;
import com.esri.arcgisruntime.internal.jni.CoreRefreshStatusChangedCallbackCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.IOUtil;
import com.esri.arcgisruntime.mapping.TimeExtent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.scene.paint.Color;

/**
 * Represents a node in the kml node tree.
 */
public abstract class KmlNode {

  /**
   * Represents the status of the kml data refresh operation.
   */
  public enum RefreshStatus {
    /**
     * Indicates no refresh operation is being performed.
     */ NONE, /**
     * Indicates a refresh operation is in progress.
     */
    IN_PROGRESS, /**
     * Indicates a refresh operation was successfully completed.
     */
    COMPLETED, /**
     * Indicates a refresh operation has failed.
     */
    FAILED
  }

  /**
   * Copy-on-write, so the callback loop below iterates a snapshot while listeners are added or
   * removed from other threads.
   */
  private final List<ListenerRunner<IconUpdatedListener, IconUpdatedEvent>> mIconUpdatedRunners = new CopyOnWriteArrayList<>();

  /**
   * Registered with the core node in the constructor, so it runs even before any app listener is
   * added.
   */
  private final com.esri.arcgisruntime.internal.jni.CoreIconUpdatedCallbackCallbackListener mCoreIconUpdatedCallbackCallbackListener = new CoreIconUpdatedCallbackCallbackListener() {
    @Override
    public void iconUpdatedCallback() {
      // Nullifies Icon bytes to allow the GC to deallocate the cached object
      mIconBytes = null;
      // If no listeners just return otherwise create the event to be passed to listeners
      if (mIconUpdatedRunners.isEmpty()) {
        return;
      }

      // Create the event notify the listeners
      IconUpdatedEvent event = new IconUpdatedEvent(KmlNode.this);
      for (ListenerRunner<IconUpdatedListener, IconUpdatedEvent> runner : mIconUpdatedRunners) {
        runner.run(event);
      }
    }
  };

  private final List<ListenerRunner<RefreshStatusChangedListener, RefreshStatusChangedEvent>> mRefreshStatusRunners = new CopyOnWriteArrayList<>();

  private final com.esri.arcgisruntime.internal.jni.CoreRefreshStatusChangedCallbackCallbackListener mCoreRefreshStatusChangedCallbackCallbackListener = new CoreRefreshStatusChangedCallbackCallbackListener() {
    @Override
    public void refreshStatusChangedCallback() {
      // Let subclasses handle the refresh before the listeners are notified
      onRefresh();
      // If no listeners just return otherwise create the event to be passed to listeners
      if (mRefreshStatusRunners.isEmpty()) {
        return;
      }

      // Create the event and notify the listeners
      RefreshStatusChangedEvent event = new RefreshStatusChangedEvent(KmlNode.this);
      for (ListenerRunner<RefreshStatusChangedListener, RefreshStatusChangedEvent> runner : mRefreshStatusRunners) {
        runner.run(event);
      }
    }
  };
  private final CoreKMLNode mCoreKMLNode;
  private KmlNode mParentKmlNode;
  private Envelope mNodeExtent;
  private KmlViewpoint mKmlViewpoint;
  private byte[] mIconBytes;
  private KmlStyle mKmlStyle;
  private KmlStyle mHighlightKmlStyle;
  private TimeExtent mTimeExtent;
  private Color mBalloonBackgroundColor;
  private ReadOnlyObjectWrapper<Color> mBalloonBackgroundColorProperty;

  private Color mUxIconColor;
  private ReadOnlyObjectWrapper<Color> mUxIconColorProperty;

  /**
   * Both callbacks are instance fields, so they stay reachable for as long as this node is.
   */
  protected KmlNode(CoreKMLNode coreKMLNode) {
    mCoreKMLNode = coreKMLNode;
    mCoreKMLNode.setIconUpdateCallback(mCoreIconUpdatedCallbackCallbackListener);
    mCoreKMLNode.setRefreshStatusChangedEventCallback(mCoreRefreshStatusChangedCallbackCallbackListener);
  }

  /**
   * Gets the name of this kml node.
   *
   * @return the name of the node
   */
  public String getName() {
    return mCoreKMLNode.getName();
  }

  /**
   * Sets the name of this kml node.
   *
   * @param name of this node to be set
   */
  public void setName(String name) {
    mCoreKMLNode.setName(name);
  }

  /**
   * Gets the values inside of a {@code <description>} tag for this kml node.
   *
   * @return the description string
   */
  public String getDescription() {
    return mCoreKMLNode.getDescription();
  }

  /**
   * Sets the text in a {@code <description>} tag for this kml node.
   *
   * @param description string to set in this kml node.
   */
  public void setDescription(String description) {
    mCoreKMLNode.setDescription(description);
  }

  /**
   * Gets the text shown in a callout when user clicks on this kml node.
   *
   * @return the balloon content
   * @see #setDescription(String) to set the balloon content.
   */
  public String getBalloonContent() {
    return mCoreKMLNode.getBalloonContent();
  }

  /**
   * The {@link Color} of the callout background (if any). May be {@code null}.
   *
   * @return balloon background color property.
   */
  public ReadOnlyObjectProperty<Color> balloonBackgroundColorProperty() {
    // Once the property exists it holds the value and the plain field is no longer read. A null
    // core color caches null, which looks the same as "not fetched", so the core is queried again
    // on each call until the property is created.
    if (mBalloonBackgroundColorProperty == null) {
      if (mBalloonBackgroundColor == null) {
        final CoreColor coreBalloonBackgroundColor = mCoreKMLNode.getBalloonBackgroundColor();
        mBalloonBackgroundColor = coreBalloonBackgroundColor == null ?
            null :
            CoreTypeConverterUtil.convertToPublic(coreBalloonBackgroundColor);
      }
      mBalloonBackgroundColorProperty = new ReadOnlyObjectWrapper<>(mBalloonBackgroundColor);
    }

    return mBalloonBackgroundColorProperty.getReadOnlyProperty();
  }

  /**
   * Gets the {@link Color} of the balloon background.
   *
   * @return the balloon background color.
   */
  public Color getBalloonBackgroundColor() {
    // Before the property exists, the cached field is returned. After that, the property's value
    // is returned so both accessors agree.
    if (mBalloonBackgroundColorProperty == null) {
      if (mBalloonBackgroundColor == null) {
        final CoreColor coreBalloonBackgroundColor = mCoreKMLNode.getBalloonBackgroundColor();
        mBalloonBackgroundColor = coreBalloonBackgroundColor == null ?
            null :
            CoreTypeConverterUtil.convertToPublic(coreBalloonBackgroundColor);
      }
      return mBalloonBackgroundColor;
    } else {
      return mBalloonBackgroundColorProperty.get();
    }
  }

  /**
   * Gets the indication of node visibility to user.
   * <p>Use {@link #setVisible(boolean)} to change the value.
   *
   * @return true if this node is visible, false otherwise.
   */
  public boolean isVisible() {
    return mCoreKMLNode.getIsVisible();
  }

  /**
   * Set to true to show this kml node, set to false not to show it.
   *
   * @param isVisible true for node visibility, false otherwise
   */
  public void setVisible(boolean isVisible) {
    mCoreKMLNode.setIsVisible(isVisible);
  }

  /**
   * Gets indication of whether this node is highlighted in user interface.
   * <p>Use {@link #setHighlighted(boolean)} to change the value.
   *
   * @return true if highlighted, false if not highlighted
   */
  public boolean isHighlighted() {
    return mCoreKMLNode.getIsHighlighted();
  }

  /**
   * Set to true to highlight this node, set to false not to highlight it.
   * <p>Use {@link #isHighlighted()} to get value of this property.
   *
   * @param isHighlighted true to highlight this kml node, false not to highlight it
   */
  public void setHighlighted(boolean isHighlighted) {
    mCoreKMLNode.setIsHighlighted(isHighlighted);
  }

  /**
   * Gets extent object defining this kml node.
   * <p><note><b>Note:</b>
   * This is a cached object.</note>
   *
   * @return extent object defining this node
   */
  public Envelope getExtent() {
    // Fetched once and never cleared by this class, so later changes in the core extent are not
    // reflected here.
    if (mNodeExtent == null) {
      mNodeExtent = Envelope.createFromInternal(mCoreKMLNode.getExtent());
    }
    return mNodeExtent;
  }

  /**
   * Gets the content of the {@code <Snippet>} tag. This value will be a snippet of the description.
   *
   * @return a snippet of the description of this kml node.
   */
  public String getSnippet() {
    return mCoreKMLNode.getSnippet();
  }

  /**
   * Sets the content of the {@code <Snippet>} tag. This value will be a snippet of the description.
   *
   * @param snippet string to set as the snippet of this kml node
   */
  public void setSnippet(String snippet) {
    mCoreKMLNode.setSnippet(snippet);
  }

  /**
   * Gets the maximum number of lines that can be displayed of the {@code <Snippet>} tag's contents.
   *
   * @return max number of displayed lines of the snippet
   */
  public long getSnippetMaxLines() {
    return mCoreKMLNode.getSnippetMaxLines();
  }

  /**
   * Set the maximum number of lines that can be displayed of the {@code <Snippet>} tag's contents.
   *
   * @param lines to show in the snippet
   */
  public void setSnippetMaxLines(int lines) {
    mCoreKMLNode.setSnippetMaxLines(lines);
  }

  /**
   * Gets the parent of this kml node.
   *
   * @return the parent node to this node or {@code null} if this node does not have a parent
   */
  public KmlNode getParentNode() {
    // A node without a parent caches null, so the core is queried again on every call.
    if (mParentKmlNode == null) {
      mParentKmlNode = CoreTypeConverterUtil.convertToPublic(mCoreKMLNode.getParentNode());
    }
    return mParentKmlNode;
  }

  /**
   * Gets the time extent of this object. If this node contains children with time informations, kml node will contain
   * time information too.
   *
   * @return time extent of this kml node, or null if node has no time information
   */
  public TimeExtent getTimeExtent() {
    // A null result is not remembered, so nodes without time information query the core on each
    // call.
    if (mTimeExtent == null) {
      mTimeExtent = TimeExtent.createFromInternal(mCoreKMLNode.getTimeExtent());
    }
    return mTimeExtent;
  }

  /**
   * Sets the time extent of this node.
   *
   * @param timeExtent of this kml node
   */
  public void setTimeExtent(TimeExtent timeExtent) {
    // The cache and the core are updated together. Passing null clears both, and the next getter
    // then reads the core again.
    this.mTimeExtent = timeExtent;

    mCoreKMLNode.setTimeExtent(timeExtent == null ? null : timeExtent.getInternal());
  }

  /**
   * Gets the view point (camera or view point defined by LookAt item) defining this kml node.
   *
   * @return view point defining current node, or null if node has no view point information
   */
  public KmlViewpoint getViewpoint() {
    // A null viewpoint is not remembered, so the core is queried again on each call.
    if (mKmlViewpoint == null) {
      mKmlViewpoint = KmlViewpoint.createFromInternal(mCoreKMLNode.getViewpoint());
    }
    return mKmlViewpoint;
  }

  /**
   * Sets the {@link KmlViewpoint} defining this kml node.
   *
   * @param viewpoint to set on this kml node.
   */
  public void setViewpoint(KmlViewpoint viewpoint) {
    // Keeps the cache and the core in step. With null, the core receives null and the next getter
    // re-reads it.
    mKmlViewpoint = viewpoint;
    mCoreKMLNode.setViewpoint(viewpoint != null ? viewpoint.getInternal() : null);
  }

  /**
   * Gets the bytes representing the icon image.
   * <p><b>Note:</b> the bytes are cached until the icon is updated.
   *
   * @return bytes representing the icon image
   */
  public byte[] getUxIcon() {
    // The icon callback resets this to null. A node without an icon returns null and queries the
    // core again next time.
    if (mIconBytes == null) {
      CoreImage coreIcon = mCoreKMLNode.getUXIcon();
      if (coreIcon != null) {
        mIconBytes = IOUtil.getBytes(coreIcon);
        // The bytes are copied, so the native image can be released
        coreIcon.dispose();
      }
    }
    return mIconBytes;
  }

  /**
   * Gets the {@link Color} of the icon.
   *
   * @return the icon color property.
   */
  public ReadOnlyObjectProperty<Color> uxIconColorProperty() {
    // Same lazy scheme as the balloon color. A null icon color is re-queried until the property is
    // created.
    if (mUxIconColorProperty == null) {
      if (mUxIconColor == null) {
        final CoreColor coreUxIconColor = mCoreKMLNode.getUXIconColor();
        mUxIconColor = coreUxIconColor == null ? null : CoreTypeConverterUtil.convertToPublic(coreUxIconColor);
      }
      mUxIconColorProperty = new ReadOnlyObjectWrapper<>(mUxIconColor);
    }

    return mUxIconColorProperty.getReadOnlyProperty();
  }

  /**
   * Gets the average icon {@link Color}.
   *
   * @return The typical color of the kml node's icon.
   */
  public Color getUxIconColor() {
    // Reads the property once it exists, otherwise the lazily fetched field.
    if (mUxIconColorProperty == null) {
      if (mUxIconColor == null) {
        final CoreColor coreUxIconColor = mCoreKMLNode.getUXIconColor();
        mUxIconColor = coreUxIconColor == null ? null : CoreTypeConverterUtil.convertToPublic(coreUxIconColor);
      }
      return mUxIconColor;
    } else {
      return mUxIconColorProperty.get();
    }
  }

  /**
   * Gets the id by which platform can identify provided icon bytes.
   *
   * @return the id
   */
  public int getUxIconId() {
    return mCoreKMLNode.getUXIconId();
  }

  /**
   * Sets the id of this node.
   *
   * @param id value
   */
  public void setId(String id) {
    mCoreKMLNode.setId(id);
  }

  /**
   * Gets the id of this node.
   *
   * @return the id
   */
  public String getId() {
    return mCoreKMLNode.getId();
  }

  /**
   * Gets the current status of node data refresh.
   *
   * @return kml node refresh status (in progress, completed, failed.)
   */
  public RefreshStatus getRefreshStatus() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLNode.getRefreshStatus());
  }

  /**
   * Gets any error that occurred during last refresh.
   *
   * @return refresh error description.
   */
  public ArcGISRuntimeException getRefreshError() {
    return ArcGISRuntimeException.createFromInternal(mCoreKMLNode.getRefreshError());
  }

  /**
   * Adds an {@link IconUpdatedListener} to listen to kml node icon change.
   *
   * @param listener to add
   */
  public void addIconUpdatedEventListener(final IconUpdatedListener listener) {
    // Null is rejected here, so the callback loops never run a runner for a null listener.
    Check.throwIfNull(listener, "listener");
    mIconUpdatedRunners.add(new ListenerRunner<IconUpdatedListener, IconUpdatedEvent>(listener) {
      @Override protected void onRun(IconUpdatedEvent event) {
        listener.onIconUpdated(event);
      }
    });
  }

  /**
   * Removes an {@link IconUpdatedListener} to listen to kml node icon change.
   *
   * @param listener to remove
   * @return true if listener was found, false if not
   */
  public boolean removeIconUpdatedEventListener(IconUpdatedListener listener) {
    return ListenerRunner.removeListener(mIconUpdatedRunners, listener);
  }

  /**
   * Adds a {@link RefreshStatusChangedListener} to listen to kml node status refresh status changed.
   *
   * @param listener to add
   */
  public void addRefreshStatusChangedListener(final RefreshStatusChangedListener listener) {
    // Null is rejected here, so the refresh callback loop never meets a null listener.
    Check.throwIfNull(listener, "listener");
    mRefreshStatusRunners.add(new ListenerRunner<RefreshStatusChangedListener, RefreshStatusChangedEvent>(listener) {
      @Override protected void onRun(RefreshStatusChangedEvent event) {
        listener.onRefreshStatusChanged(event);
      }
    });
  }

  /**
   * Removes a {@link RefreshStatusChangedListener} to listen to kml node status refresh status changed.
   *
   * @param listener to remove
   * @return true if listener was found, false if not
   */
  public boolean removeRefreshStatusChangedListener(RefreshStatusChangedListener listener) {
    return ListenerRunner.removeListener(mRefreshStatusRunners, listener);
  }

  /**
   * Called when notified by KML node that a state of refresh process has changed.
   */
  protected void onRefresh() {
    // No-op, subclasses override this to get a notification
    // before any app listeners are called
  }

  /**
   * Returns a future to save a KML node and its embedded and supporting files to a local file.
   *
   * @param filepath a String with the path of the file to save to
   * @return a future to track the status of saving the KML node
   */
  public ListenableFuture<Void> saveAsAsync(String filepath) {
    // A null or empty path is rejected before any native call is made.
    Check.throwIfNullOrEmpty(filepath, "filepath");
    CoreTaskListenableFuture<Void> coreTask = new CoreTaskListenableFuture<Void>(
        mCoreKMLNode.saveAsAsync(filepath)) {
      // The save has no result value, so whatever element the core task yields is dropped and the
      // future completes with null.
      @Override protected Void convertElement(CoreElement element) {
        return null;
      }
    };
    return coreTask;
  }

  /**
   * Sets the highlight {@link KmlStyle} for this node.
   *
   * @param highlightKmlStyle value to set
   */
  public void setHighlightStyle(KmlStyle highlightKmlStyle) {
    // Cache and core are set together. With null, the core gets null and getHighlightStyle
    // re-reads the core.
    mHighlightKmlStyle = highlightKmlStyle;
    mCoreKMLNode.setHighlightStyle(highlightKmlStyle != null ? highlightKmlStyle.getInternal() : null);
  }

  /**
   * Gets the highlight {@link KmlStyle} for this node.
   *
   * @return highlight kml style
   */
  public KmlStyle getHighlightStyle() {
    // A null style from the core is not remembered, so the core is asked again on each call.
    if (mHighlightKmlStyle == null) {
      mHighlightKmlStyle = KmlStyle.createFromInternal(mCoreKMLNode.getHighlightStyle());
    }
    return mHighlightKmlStyle;
  }

  /**
   * Sets the {@link KmlStyle} for this kml node.
   *
   * @param kmlStyle to set on this node
   */
  public void setStyle(KmlStyle kmlStyle) {
    // Cache and core are set together. With null, the next getStyle re-reads the core.
    mKmlStyle = kmlStyle;
    mCoreKMLNode.setStyle(kmlStyle != null ? kmlStyle.getInternal() : null);
  }

  /**
   * Gets the {@link KmlStyle} for this kml node.
   *
   * @return style of this kml node
   */
  public KmlStyle getStyle() {
    if (mKmlStyle == null) {
      mKmlStyle = KmlStyle.createFromInternal(mCoreKMLNode.getStyle());
    }
    return mKmlStyle;
  }

  /**
   * Set the value of address field of this kml node.
   *
   * @param address - address to set on this node
   */
  public void setAddress(String address) {
    mCoreKMLNode.setAddress(address);
  }

  /**
   * Get value of an address field of this kml node.
   *
   * @return value of an address field. Could be null if not set.
   */
  public String getAddress() {
    return mCoreKMLNode.getAddress();
  }

  // Subclasses should use this reference
  public CoreKMLNode getInternal() {
    return mCoreKMLNode;
  }
}
