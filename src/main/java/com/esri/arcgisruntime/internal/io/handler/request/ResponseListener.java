package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.ClassicHttpResponse;

/**
 * Listener allows hooking into a {@link ClassicHttpResponse} before the response entity is consumed.
 */
public interface ResponseListener {
    /**
     * Called only after the error check passes, before the content stream is handed back.
     */
    void onResponseInterception(ClassicHttpResponse response);
}
