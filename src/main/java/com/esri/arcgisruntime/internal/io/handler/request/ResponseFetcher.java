package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.HttpHandler;
import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.HttpResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.HttpResponse;
import org.apache.hc.core5.http.ParseException;
import org.apache.hc.core5.http.io.entity.ByteArrayEntity;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.io.entity.StringEntity;

/**
 * Fetches responses for a request.
 **/
public class ResponseFetcher {

    /**
     * Also used when text or JSON content is empty, so an empty page and a real 404 look the same
     * to callers.
     */
    private static final String PAGE_NOT_FOUND_MESSAGE = "Page not found.";

    /**
     * Size limit in bytes for reading and scanning a body for embedded errors. Larger bodies pass
     * through unread. An unknown length (-1) is below the limit, so such bodies are scanned too.
     */
    public static final long JSON_ERROR_CONTENT_LENGTH_THRESHOLD = 1500l;

	/**
	 * Fetch a byte[] response.
	 *
	 * @param request the request
	 * @return byte[] Fetched byte[]
	 * @throws IOException if there is a an http error.
	 */
	public byte[] fetchByteResponse(Request request) throws IOException {
		byte[] ret;
		ClassicHttpResponse response = HttpHandler.getResponse(request);
		// The check may read the body and swap in an in-memory entity. The read that follows uses
		// that replacement, so the check must come first.
		checkResponseContentForError(response);
		ret = responseToByteArray(response);
		return ret;
	}

	/**
	 * Fetch a string response.
	 *
	 * @param request the request
	 * @return String fetched string
	 * @throws IOException if there is an http error
	 */
	public String fetchStringResponse(Request request) throws IOException {
		String ret;
		ClassicHttpResponse response = HttpHandler.getResponse(request);
		checkResponseContentForError(response);
		ret = responseToString(response);
		return ret;
	}

	/**
	 * Gets a response stream.
	 *
	 * @param request          the request
	 * @param responseListener optional listener notified with the response before its content is returned
	 * @return InputStream the response content stream.
	 * @throws IOException if there is an http error
	 */
	public InputStream fetchStreamResponse(Request request, ResponseListener responseListener) throws IOException {
        ClassicHttpResponse response = HttpHandler.getResponse(request);
        // Errors are raised before the listener runs, so the listener only sees responses that
        // passed the check. On error the entity is consumed and no stream is returned.
        checkResponseContentForError(response);
        if (responseListener != null) {
            responseListener.onResponseInterception(response);
        }
		// The body is not read here; closing the returned stream is left to the caller.
		return response.getEntity().getContent();
	}

    /**
     * Fetches a byte[] response along with the response headers.
     *
     * @param request the request
     * @return HeadersAndBytesResponse response object containing headers and byte[] body.
     * @throws IOException if there is a an http error.
     */
    public HeadersAndBytesResponse fetchResponseHeadersAndBytes(Request request) throws IOException {
        ClassicHttpResponse response = HttpHandler.getResponse(request);
        checkResponseContentForError(response);
        // The status code is passed through as is. A 500 with a large or binary body reaches the
        // caller here rather than as an exception.
        return new HeadersAndBytesResponse(response.getHeaders(), responseToByteArray(response), response.getCode());
    }

	/**
	 * Checks responses for error.
	 *
	 * @param response HttpResponse
	 * @throws IOException if there is an http error.
	 */
	private static void checkResponseContentForError(ClassicHttpResponse response) throws IOException {
		// Rules: a missing entity always throws. 301/302 always throw, whatever the size. Other
		// codes are inspected only below the size limit, where 404, 400, 498 and 499 throw and
		// text or JSON bodies are scanned for embedded errors.
		HttpEntity entity = response.getEntity();
		try {
			if (entity == null) {
				throw new IOException("No message entity in HTTP response");
			} else {
				int statusCode = response.getCode();
                // newLocation stays null when no Location header carries a value. The first
                // non-empty one wins.
                if (statusCode == 301 || statusCode == 302) {
                    String newLocation = null;
		            // try to get a valid location header
                    for (Header header : response.getHeaders("location")) {
                        if (StringUtil.isNotNullOrEmpty(header.getValue())) {
                            newLocation = header.getValue();
                            break;
                        }
                    }
                    throw new HttpResponseException(statusCode, newLocation);
				} else if (entity.getContentLength() < JSON_ERROR_CONTENT_LENGTH_THRESHOLD) {
                    // only responses below this size are checked for embedded errors
					if (statusCode == 404) {
						// page not found
						throw new HttpResponseException(statusCode, PAGE_NOT_FOUND_MESSAGE);
					} else if (statusCode == 400) {
						// The body is re-encoded as UTF-8 for the exception payload. An empty body
						// gives a null payload.
						String content = responseToString(response);
						byte[] contentBytes = StringUtil.isNotNullOrEmpty(content) ? content.getBytes("UTF-8") : null;
						throw new HttpResponseException(400, "Bad Request.", contentBytes);
					} else if (statusCode == 499) {
						// token required
						String content = responseToString(response);
						byte[] contentBytes = StringUtil.isNotNullOrEmpty(content) ? content.getBytes("UTF-8") : null;
						throw new HttpResponseException(499, "Token Required.", contentBytes);
					} else if (statusCode == 498) {
						// invalid token
						String content = responseToString(response);
						byte[] contentBytes = StringUtil.isNotNullOrEmpty(content) ? content.getBytes("UTF-8") : null;
						throw new HttpResponseException(498, "Invalid Token.", contentBytes);
					} else {
						// only checking content type header on text or json http content (not for binary, xml, mpk ...)
                        String contentTypeHeader = entity.getContentType();
                        // This matches substrings of the raw header, so "text/html", "text/plain"
                        // and "application/json" are read, while "application/xml" and image types
                        // are not.
                        if (contentTypeHeader != null && (contentTypeHeader.contains("text") || contentTypeHeader.contains("json"))) {
                            // Reading replaces the entity with an in-memory copy, so the caller
                            // can still read the body after a passed check.
                            String content = responseToString(response);
							// treat empty text or json content as HTTP 404 not found
							if (StringUtil.isNullOrEmpty(content)) {
								throw new HttpResponseException(404, PAGE_NOT_FOUND_MESSAGE);
							}
							// try to throw an error if html/json embedded error is present
							if (contentTypeHeader.contains("html")) {
								// supplied content type is html and it's not an empty page, try to read error message
								RequestUtil.checkHtmlException(statusCode, content);
							} else {
								// try to throw an error if json error is present
								RequestUtil.checkJsonException(content);
							}
						}
					}
				}
			}
		} catch (IOException e) {
			// important to consume content on an exception!
			entity = response.getEntity();
			if (entity != null) {
				// consumeQuietly ignores its own failures, so the original exception is the one
				// that propagates.
				EntityUtils.consumeQuietly(entity);
			}
			throw e;
		}
	}

	/**
	 * Converts a response to a byte[].
	 *
	 * @param httpResponse The response.
	 * @return byte[]
	 * @throws IOException if there is a an http error.
	 */
	private static byte[] responseToByteArray(HttpResponse httpResponse) throws IOException {
		ClassicHttpResponse response = (ClassicHttpResponse) httpResponse;
		HttpEntity entity = response.getEntity();
		String contentType = entity.getContentType();
		byte[] ret = null;
		try {
			if (entity != null) {
				if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("text/")) {
					Charset charset = StandardCharsets.UTF_8;
					String s = EntityUtils.toString(entity);
					ret = s.getBytes(charset);
				} else {
					ret = EntityUtils.toByteArray(entity);
				}
				// replace the consumed entity with one holding the read bytes
                ByteArrayEntity byteArrayEntity = new ByteArrayEntity(ret, ContentType.parse(contentType));
				// Swapping in a byte entity keeps the response readable after this call.
				response.setEntity(byteArrayEntity);
			}
		} catch (ParseException ex) {
			throw new IOException(ex);
		}
		return ret;
	}

	/**
	 * Converts a response to a string.
	 *
	 * @param httpResponse the response
	 * @return string from the response
	 * @throws IOException if an I/O error occurs
	 */
	public static String responseToString(HttpResponse httpResponse) throws IOException {
		// The cast requires a classic response. The entity is replaced after reading, so the body
		// can be read again, for example by the error check and then by the caller.
		ClassicHttpResponse response = (ClassicHttpResponse) httpResponse;
		HttpEntity entity = response.getEntity();
		String contentTypeStr = entity.getContentType();
		String ret = null;
		try {
			if (entity != null) {
				ret = EntityUtils.toString(entity);
				// replace the consumed entity with one holding the read string
				ContentType contentType = null;
				if (StringUtil.isNotNullOrEmpty(contentTypeStr)) {
					contentType = ContentType.parse(contentTypeStr);
				}
				// With no content type, or one without a charset, the replacement entity gets a
				// null charset from here.
				Charset charset = contentType != null ? contentType.getCharset() : null;
				StringEntity stringEntity = new StringEntity(ret, charset);
				response.setEntity(stringEntity);
			}
		} catch (ParseException ex) {
			throw new IOException(ex);
		}
		return ret;
	}
}
