package com.esri.arcgisruntime.util;

import java.util.Collections;
import java.util.EventObject;
import java.util.List;

/**
 * An event describing items added to or removed from a {@link ListenableList}.
 *
 * @param <T> the parameterized type of the {@link ListenableList}
 *
 * @deprecated since 200.2.0 and will be removed in a future release.
 */
@SuppressWarnings("JavaDoc")
@Deprecated(since="200.2.0", forRemoval = true)
public final class ListChangedEvent<T> extends EventObject {

  /**
   * Fixed so serialized events stay readable after changes to the class, as long as the fields
   * stay compatible.
   */
  private static final long serialVersionUID = 1;

  /** Enumerates a list changed event action.
   */
  public enum Action {
    /**
     * Event is fired when item(s) is added to a {@link ListenableList}.
     */
    ADDED,
    /**
     * Event is fired when item(s) is removed from a {@link ListenableList}.
     */
    REMOVED
  }

  private final ListenableList<T> mSource;
  private final int mIndex;
  private final List<T> mItems;
  private final Action mAction;


  /**
   * EventObject rejects a null source with IllegalArgumentException, so a null list fails here.
   * The items list is stored as given, without a copy.
   */
  public ListChangedEvent(ListenableList<T> source, int index, List<T> items, Action action) {
    super(source);
    mSource = source;
    mIndex = index;
    mItems = items;
    mAction = action;
  }

  /**
   * Returns the source of the event, i.e. the {@link ListenableList}.
   *
   * @return the {@link ListenableList}
   */
  @Override
  public ListenableList<T> getSource() {
    return mSource;
  }

  /**
   * Returns the index of the item which the action was performed on in the {@link ListenableList}.
   *
   * @return the index of the affected item(s) in the source
   */
  public int getIndex() {
    return mIndex;
  }

  /**
   * Returns an unmodifiable list of the items that were added or removed from the {@link ListenableList}.
   *
   * @return the added or removed items
   */
  public List<T> getItems() {
    // This is a read-only view over the stored list, so later changes to the list passed to the
    // constructor still show through.
    return Collections.unmodifiableList(mItems);
  }

  /**
   * Returns the {@link Action} that triggered this event.
   *
   * @return the action
   */
  public Action getAction() {
    return mAction;
  }
}
