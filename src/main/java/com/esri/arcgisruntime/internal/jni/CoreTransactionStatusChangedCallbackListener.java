/*
 * Callback telling Java code, as a boolean, whether the geodatabase is now inside a transaction.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the transactionStatusChanged callback; called from
 * CoreGeodatabase.onTransactionStatusChanged.
 */
public interface CoreTransactionStatusChangedCallbackListener {
	public void transactionStatusChanged(boolean inTransaction);
}
