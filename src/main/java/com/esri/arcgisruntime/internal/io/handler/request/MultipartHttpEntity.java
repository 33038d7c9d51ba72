package com.esri.arcgisruntime.internal.io.handler.request;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.hc.core5.function.Supplier;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.NameValuePair;

/**
 * Manages the creation of a HTTP entity suitable for multipart HTTP POST requests
 */
public final class MultipartHttpEntity implements HttpEntity {

  /**
   * The same boundary is used for every body, so part contents must not contain this string.
   */
  private static final String BOUNDARY = "boundary_AaB03x";
  private static final byte[] DASHDASH = "--".getBytes();
  private static final byte[] CRLF = { '\r', '\n' };

  private static final String PARAM_HDR_LINE = "Content-Disposition: form-data; name=\"%s\"\r\n";
  private static final String FILE_HDR_LINE = "Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"\r\n";
  private static final String CONTENT_TYPE_LINE = "Content-Type: %s\r\n";

  private final List<NameValuePair> mParams;
  private final List<FilePart> mFileParts = new ArrayList<>();

  /**
   * Creates an instance of this HTTP entity
   *
   * @param params A list of name-value pairs for the entity
   */
  public MultipartHttpEntity(List<NameValuePair> params) {
    mParams = params;
  }

  /**
   * If <code>true</code> this entity can be written more than once.
   */
  @Override
  public boolean isRepeatable() {
    // writeTo only reads the stored parameters and parts, so the entity can be written again.
    return true;
  }

  @Override
  public boolean isChunked() {
    // Chunked because the total length is never computed ahead of writing.
    return true;
  }

  @Override
  public boolean isStreaming() {
    return false;
  }

  @Override
  public Supplier<List<? extends Header>> getTrailers() {
    return null;
  }

  @Override
  public Set<String> getTrailerNames() {
    return null;
  }

  /**
   * Length of the entity. If the content length is not known, returns a negative value.
   */
  @Override
  public long getContentLength() {
    // -1 tells the HTTP client that the length is unknown.
    return -1;
  }

  /**
   * A content type HTTP header value. May return null.
   */
  @Override
  public String getContentType() {
    return "multipart/form-data; boundary=" + BOUNDARY;
  }

  /**
   * A content encoding HTTP header value. May return null.
   */
  @Override
  public String getContentEncoding() {
    return null;
  }

  /**
   * Not supported; this entity can only be written with writeTo.
   */
  @Override
  public InputStream getContent() throws IOException, IllegalStateException {
    throw new UnsupportedOperationException("This entity cannot be represented as an InputStream");
  }

  /**
   * Writes each parameter part, then each file part, then the closing boundary. Each part is a
   * boundary line, its headers, a blank line, the content and CRLF. A null parameter value throws
   * NullPointerException.
   */
  @Override
  public void writeTo(OutputStream out) throws IOException {
    // writeTo the parameters
    for (NameValuePair param : mParams) {
      writeBoundary(out);
      // Names and values are encoded with the platform default charset.
      out.write(String.format(PARAM_HDR_LINE, param.getName()).getBytes());
      out.write(CRLF);
      out.write(param.getValue().getBytes());
      out.write(CRLF);
    }

    // writeTo the attachments
    for (FilePart file : mFileParts) {
      writeBoundary(out);
      out.write(String.format(FILE_HDR_LINE, file.getName(), file.getFilename()).getBytes());
      // The Content-Type line is left out when the part has no content type.
      if (file.getContentType() != null) {
        out.write(String.format(CONTENT_TYPE_LINE, file.getContentType()).getBytes());
      }
      out.write(CRLF);
      out.write(file.getData());
      out.write(CRLF);
    }

    // Tell the server that we have reached the end of the data
    writeFinalBoundary(out);

    out.flush();
    // The caller's stream is closed here, so nothing can be written after this entity.
    out.close();
  }

  private void writeBoundary(OutputStream out) throws IOException {
    out.write(DASHDASH);
    out.write(BOUNDARY.getBytes());
    out.write(CRLF);
  }

  /**
   * Writes the closing delimiter, "--boundary_AaB03x--" followed by CRLF.
   */
  private void writeFinalBoundary(OutputStream out) throws IOException {
    out.write(DASHDASH);
    out.write(BOUNDARY.getBytes());
    out.write(DASHDASH);
    out.write(CRLF);
  }

  /**
   * The entity has been fully consumed and any resources have been freed. The entity is no longer usable.
   */
  @Override
  public void close() throws IOException {
    // Ignore
  }

  /**
   * Adds a file attachment to the entity
   *
   * @param name        The name of the attachment part
   * @param contentType Optional MIME content type of the attachement (can be <code>null</code>)
   * @param filename    Filename for the data of the attachment
   * @param data        Attachment data
   */
  public void addFilePart(String name, String contentType, String filename, byte[] data) {
    // File parts are written in the order added, always after all plain parameters.
    mFileParts.add(new FilePart(name, contentType, filename, data));
  }

  /**
   * Contains the attachment data and metadata
   */
  private static final class FilePart {
    private final String mName;
    private final String mContentType;
    private final String mFilename;
    private final byte[] mData;

    /**
     * Creates an attachment part of the HTTP entity
     *
     * @param name        Name of the attachment part
     * @param contentType MIME content type of the attachement
     * @param filename    Filename for the attachment data
     * @param data        Attachment data
     */
    public FilePart(String name, String contentType, String filename, byte[] data) {
      mName = name;
      mContentType = contentType;
      mFilename = filename;
      mData = data;
    }

    public String getName() {
      return mName;
    }

    public String getContentType() {
      return mContentType;
    }

    public String getFilename() {
      return mFilename;
    }

    public byte[] getData() {
      return mData;
    }
  }
}
