/*
 * Parameterless callback shared by the export vector tiles job and task, asking that their portal
 * item get a request handler.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the ensurePortalItemHasRequestHandler callback; called from
 * CoreExportVectorTilesJob.onEnsurePortalItemHasRequestHandler,
 * CoreExportVectorTilesTask.onEnsurePortalItemHasRequestHandler.
 */
public interface CoreEnsurePortalItemHasRequestHandlerCallbackListener {
	public void ensurePortalItemHasRequestHandler();
}
