package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javafx.beans.InvalidationListener;
import javafx.collections.ListChangeListener;

/**
 * Sub layer list.
 */
public final class SublayerList implements ListenableList<ArcGISSublayer> {

	/**
	 * Every method forwards unchanged to this impl and adds no checks of its own. Null, duplicate
	 * and out-of-range handling is whatever the impl does.
	 */
	private final ListenableListImpl<ArcGISSublayer> mListenableListImpl;

	/**
	 * Package-private, so lists are built only from a core vector inside this package.
	 */
	SublayerList(CoreVector sublayerVector) {
		// Setting mListenableListImpl must be set before the for loop below as the loop
		// calls SublayerList.size which needs mListenableListImpl defined.

		mListenableListImpl = new ListenableListImpl<ArcGISSublayer>(this, sublayerVector);
		// The empty body is intended. Removing the loop leaves the elements unloaded after
		// construction.
		for (ArcGISSublayer sublayer : mListenableListImpl) {
			// empty for loop to load up the elements in the list
		}
	}

	@Override
	public int size() {
		// Also called by the impl during construction, which is why mListenableListImpl is
		// assigned first.
		return mListenableListImpl.size();
	}

	@Override
	public boolean isEmpty() {
		return mListenableListImpl.isEmpty();
	}

	@Override
	public boolean contains(Object o) {
		return mListenableListImpl.contains(o);
	}

	@Override
	public Iterator<ArcGISSublayer> iterator() {
		return mListenableListImpl.iterator();
	}

	@Override
	public Object[] toArray() {
		return mListenableListImpl.toArray();
	}

	@Override
	public <T> T[] toArray(T[] resultArray) {
		return mListenableListImpl.toArray(resultArray);
	}

	@Override
	public boolean add(ArcGISSublayer sublayer) {
		return mListenableListImpl.add(sublayer);
	}

	@Override
	public boolean remove(Object o) {
		return mListenableListImpl.remove(o);
	}

	@Override
	public boolean containsAll(Collection<?> collection) {
		return mListenableListImpl.containsAll(collection);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean addAll(Collection<? extends ArcGISSublayer> collection) {
		return mListenableListImpl.addAll(collection);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean addAll(int i, Collection<? extends ArcGISSublayer> collection) {
		// Inserts the collection starting at index i, shifting later elements right.
		return mListenableListImpl.addAll(i, collection);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean removeAll(Collection<?> collection) {
		return mListenableListImpl.removeAll(collection);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean retainAll(Collection<?> collection) {
		return mListenableListImpl.retainAll(collection);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void clear() {
		mListenableListImpl.clear();
	}

	/**
	 * Gets the ArcGISSubLayer found at index i of the list
	 *
	 * @param i index within the list
	 * @return the ArcGisSubLayer located at index i
	 */
	@Override
	public ArcGISSublayer get(int i) {
		return mListenableListImpl.get(i);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ArcGISSublayer set(int i, ArcGISSublayer element) {
		return mListenableListImpl.set(i, element);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void add(int i, ArcGISSublayer element) {
		mListenableListImpl.add(i, element);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ArcGISSublayer remove(int i) {
		return mListenableListImpl.remove(i);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int indexOf(Object o) {
		return mListenableListImpl.indexOf(o);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int lastIndexOf(Object o) {
		return mListenableListImpl.lastIndexOf(o);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ListIterator<ArcGISSublayer> listIterator() {
		return mListenableListImpl.listIterator();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ListIterator<ArcGISSublayer> listIterator(int i) {
		return mListenableListImpl.listIterator(i);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ArcGISSublayer> subList(int fromIndex, int toIndex) {
		// The view covers fromIndex inclusive to toIndex exclusive. For example, subList(1, 3)
		// holds elements 1 and 2.
		return mListenableListImpl.subList(fromIndex, toIndex);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addListChangedListener(ListChangedListener<ArcGISSublayer> sublayerListChangedListener) {
		// One of three listener kinds, along with the JavaFX ListChangeListener and
		// InvalidationListener. All are registered on the same impl.
		mListenableListImpl.addListChangedListener(sublayerListChangedListener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean removeListChangedListener(ListChangedListener<ArcGISSublayer> sublayerListChangedListener) {
		return mListenableListImpl.removeListChangedListener(sublayerListChangedListener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addListener(ListChangeListener<? super ArcGISSublayer> listener) {
		mListenableListImpl.addListener(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeListener(ListChangeListener<? super ArcGISSublayer> listener) {
		mListenableListImpl.removeListener(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean addAll(ArcGISSublayer... elements) {
		return mListenableListImpl.addAll(elements);
	}

	@Override
	/**
	 * Empty the list and then add all of the varargs to the list.
	 * {@inheritDoc}
	 */
	public boolean setAll(ArcGISSublayer... elements) {
		// Replaces the whole contents with the varargs rather than appending to them.
		return mListenableListImpl.setAll(elements);
	}

	/**
	 * Empty the list and then add all of the elements to the list.
	 * {@inheritDoc}
	 */
	@Override
	public boolean setAll(Collection<? extends ArcGISSublayer> col) {
		// Same as the varargs setAll, for a collection.
		return mListenableListImpl.setAll(col);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean removeAll(ArcGISSublayer... elements) {
		return mListenableListImpl.removeAll(elements);
	}

	/**
	 * Retains only the varargs in this list
	 * {@inheritDoc}
	 */
	@Override
	public boolean retainAll(ArcGISSublayer... elements) {
		return mListenableListImpl.retainAll(elements);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void remove(int from, int to) {
		// JavaFX range removal: from inclusive, to exclusive. For example, remove(1, 3) removes
		// indexes 1 and 2.
		mListenableListImpl.remove(from, to);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addListener(InvalidationListener listener) {
		mListenableListImpl.addListener(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeListener(InvalidationListener listener) {
		mListenableListImpl.removeListener(listener);
	}

}
