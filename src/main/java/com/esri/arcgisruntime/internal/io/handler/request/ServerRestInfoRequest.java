package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.ServerRestInfo;
import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;

/**
 * Request to retrieve REST information.
 *
 */
public final class ServerRestInfoRequest extends BaseRequest<ServerRestInfo> {

    /**
     * Static and shared by all requests. Entries stay until clearCache, keyed by normalized server
     * context.
     */
    private static final ServerContextConcurrentHashMap<ServerRestInfo> sRestInfoCache =
            new ServerContextConcurrentHashMap<>(4, 0.75f, 4);

    public ServerRestInfoRequest(RemoteResource remoteResource, String baseUrl) {
        super(null, remoteResource, baseUrl);
    }

    @Override
    public ServerRestInfo execute() throws IOException {
        // An unlocked read first, so cached contexts never wait on the lock.
        ServerRestInfo ret = sRestInfoCache.get(mServerContext);
        if (ret == null) {
            // cache contains rest info values keyed by server context
            // check again under the lock so only one thread fetches the rest info
            synchronized (sRestInfoCache) {
                // A second read catches a fetch another thread finished while this one waited.
                // Fetches for all servers run one at a time under this lock.
                ret = sRestInfoCache.get(mServerContext);
                if (ret == null) {
                    // fetch rest info
					String json = fetchStringResponseWithRetries();
					// If fetching or parsing throws, nothing is cached, so the next call fetches
					// again.
					ret = JsonUtil.fromJson(json, ServerRestInfo.class);
                    // add new entry to the cache
                    sRestInfoCache.put(mServerContext, ret);
                }
			}
		}
		return ret;
    }

    @Override
    protected Request generateRequest() throws IOException {
        return createRequest(createParamsWithFJson(), false);
    }

    @Override
    protected String buildUrl() {
        return mBaseUrl;
    }

    public static void clearCache() {
        sRestInfoCache.clear();
    }

}
