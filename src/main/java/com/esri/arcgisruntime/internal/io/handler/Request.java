package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.io.RequestConfiguration;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.classic.methods.HttpUriRequest;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.io.entity.ByteArrayEntity;
import org.apache.hc.core5.net.WWWFormCodec;

/**
 * Class for creation of different HTTP/HTTPS requests
 */
public final class Request {

  /**
   * Underlying request for this connection
   */
  private HttpUriRequest mRequest;

  /**
   * Null until bodyForm is called on a POST.
   */
  private Iterable<NameValuePair> mParams;
  private RequestConfig mRequestConfig;
  /**
   * URL after any https upgrade but before encoding. toString returns it.
   */
  private String mUrl;

  /**
   * Creates a HTTP Get request
   * @param url URL of resource
   * @return Request object
   */
  public static Request createGet(String url) {
    // The scheme is upgraded before encoding, so both the stored URL and the sent URL use https.
    if (RequestUtil.schemeShouldBeHttps(url)) {
      url = RequestUtil.https(url);
    }
    Request request = new Request();
    request.mUrl = url;
    request.mRequest = new HttpGet(RequestUtil.encodeUrl(url));
    return request;
  }

  /**
   * Creates a HTTP Post request
   * @param url URL of resource
   * @return Request object
   */
  public static Request createPost(String url) {
    if (RequestUtil.schemeShouldBeHttps(url)) {
      url = RequestUtil.https(url);
    }
    Request request = new Request();
    request.mUrl = url;
    request.mRequest = new HttpPost(RequestUtil.encodeUrl(url));
    return request;
  }

  /**
   * Creates a HTTP Post request with the given entity
   * @param url URL of resource
   * @param entity Entity of the request body
   * @return Request object
   */
  public static Request createPostWithEntity(String url, HttpEntity entity) {
    // A later bodyForm call replaces this entity.
    if (RequestUtil.schemeShouldBeHttps(url)) {
      url = RequestUtil.https(url);
    }
    Request request = new Request();
    request.mUrl = url;
    HttpPost httpPost = new HttpPost(RequestUtil.encodeUrl(url));
    httpPost.setEntity(entity);
    request.mRequest = httpPost;
    return request;
  }

  /**
   * If the request object was created as a post.
   * @return true if it was a post, otherwise false.
   */
  public boolean isPostRequest() {
    return mRequest instanceof HttpPost;
  }

  /**
   * Adds Header information to the Request
   * @param name Key Value
   * @param value Cannot be null
   * @return Request object
   */
  public Request addHeader(String name, String value) {
    mRequest.addHeader(name, value);
    return this;
  }

  //region Request Body

  /**
   * Sets the form fields to the body of the request
   * @param params Name/Value pair of form fields
   * @return Request object
   */
  public Request bodyForm(Iterable<NameValuePair> params) {
    return bodyForm(params, null);
  }

  /**
   * Sets the form fields to the body of the request
   * @param params Name/Value pair of form fields
   * @param charset Character set of the form
   * @return Request object
   */
  public Request bodyForm(Iterable<NameValuePair> params, Charset charset) {
    // A null charset means ISO-8859-1. The same charset drives the percent-encoding, the byte
    // conversion and the Content-Type header, so the server decodes what was sent.
    final Charset cset = (charset == null) ? StandardCharsets.ISO_8859_1 : charset;
    Request req = null;
    if (mRequest instanceof HttpPost) {
      req = this;

      mParams = params;

      List<NameValuePair> forms = new ArrayList<>();

      // Copied into a list because WWWFormCodec.format takes a List. The original Iterable is kept
      // for getParams.
      for (NameValuePair param : params) {
        forms.add(param);
      }

      //create the content type with the given charset
      String formString = format(forms, cset.name());
      ContentType contentType = ContentType.create("application/x-www-form-urlencoded", cset);

      byte[] raw;
      try {
        raw = formString.getBytes(cset.name());
      } catch (UnsupportedEncodingException e) {
        // Reached only if the charset name is unsupported. In that case the platform default
        // encoding is used, while the Content-Type header still names cset.
        raw = formString.getBytes();
      }
      HttpEntity entity = getByteArrayEntity(raw, contentType);

      ((HttpPost) mRequest).setEntity(entity);

    } else {
      // only a post can enclose a body
      throw new IllegalStateException("GET method does not support enclosing entities.");
    }
    return req;
  }

  /**
   * Expose the simple parameters of the request
   * @return Simple Parameters
   */
  public Iterable<NameValuePair> getParams() {
    return mParams;
  }
  //endregion

  /**
   * Applies the request configuration to this request
   *
   * @param requestConfiguration The configuration to apply, or null for the defaults
   * @return The request
   */
  public Request applyRequestConfiguration(RequestConfiguration requestConfiguration) {
    RequestConfig config;
    RequestConfig defaultRequestConfig = NetworkDefaults.getDefaultRequestConfig();
    // With no configuration, no headers are added and the default timeouts apply.
    if (requestConfiguration == null) {
      config = defaultRequestConfig;
    } else {
      // set the connection and socket timeouts from the properties specified
      config = RequestConfig.copy(defaultRequestConfig)
          .setConnectTimeout(requestConfiguration.getConnectionTimeout(), TimeUnit.MILLISECONDS)
          .setResponseTimeout(requestConfiguration.getSocketTimeout(), TimeUnit.MILLISECONDS).build();

      if (requestConfiguration.getHeaders() != null) {
        for (Map.Entry<String, String> entry : requestConfiguration.getHeaders().entrySet()) {
          // skip any Referer sent down in headers
          if (entry.getKey().equalsIgnoreCase("Referer")) {
            continue;
          }
          //Append and override the client user-agent
          if (entry.getKey().equals("User-Agent")) {
            mRequest.setHeader("User-Agent",
                ArcGISRuntimeEnvironment.getUserAgent() +
                    ((entry.getValue() != null) ? (" " + entry.getValue()) : ""));
          } else {
            // addHeader appends, so a name already set on the request ends up sent twice.
            mRequest.addHeader(entry.getKey(), entry.getValue());
          }
        }
      }
    }

    // Null until this runs, and getResponse then keeps the context's existing config.
    mRequestConfig = config;

    return this;
  }

  protected RequestConfig getRequestConfig() {
    return mRequestConfig;
  }

  protected HttpUriRequest getRequest() {
    return mRequest;
  }

  private static HttpEntity getByteArrayEntity(byte[] bytes, ContentType contentType) {
    return new ByteArrayEntity(bytes, contentType);
  }

  private static String format(List<NameValuePair> forms, String charsetName) {
    return WWWFormCodec.format(forms, Charset.forName(charsetName));
  }

  @Override
  public String toString() {
    return mUrl;
  }

  public void abort() {
    mRequest.abort();
  }
}
