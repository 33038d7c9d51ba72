/*
 * Static I/O helpers, plus one shared setting: the temp directory path. That path is kept in a
 * volatile field and also passed to the native environment, so Java code and the engine use the
 * same directory. The getBytes overloads turn an image, a URI string, a file or a stream into a
 * byte array. The string form parses its text, then hands off to the stream form or the file form.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreByteArray;
import com.esri.arcgisruntime.internal.jni.CoreImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File and stream helpers, and the temp directory shared with the native engine.
 */
public final class IOUtil {

  /**
   * Volatile, so a path written on one thread is seen by readers on other threads without locking.
   * It stays null until setEnvironmentTempDir is first called.
   */
  private static volatile String sEnvironmentTempDir;

  private IOUtil() {
  }

  /**
   * Sets the temp directory used by the engine and by downloads.
   *
   * @param tempDir path of the temp directory
   */
  public static void setEnvironmentTempDir(String tempDir) {
    sEnvironmentTempDir = tempDir;
    // The Java field is written before the native call. If the native call throws,
    // getEnvironmentTempDir already returns the new path.
    CoreArcGISRuntimeEnvironment.setTempDirectory(tempDir);
  }

  /**
   * Gets the temp directory set with {@link #setEnvironmentTempDir(String)}.
   *
   * @return path of the temp directory, or null if none was set
   */
  public static String getEnvironmentTempDir() {
    return sEnvironmentTempDir;
  }

  /**
   * Gets the encoded bytes of an image, such as its PNG data.
   *
   * @param image the image
   * @return the encoded bytes, or null if the image has none
   */
  public static byte[] getBytes(CoreImage image) {
    byte[] bytes = null;
    // The encoded buffer is a native object. It is disposed as soon as its bytes are taken, so
    // only the Java array outlives this call.
    CoreByteArray encoded = image.getEncodedBuffer();
    if (encoded != null) {
      bytes = encoded.getByteArray();
      encoded.dispose();
    }
    return bytes;
  }

  /**
   * Reads the whole content of a URI, such as a file: or jar: URL. A string that is no absolute URI, such as a
   * plain or Windows path, is read as a file path.
   *
   * @param uri the URI or path
   * @return the content
   * @throws IOException if the content cannot be read
   */
  public static byte[] getBytes(String uri) throws IOException {
    URI parsed = null;
    try {
      parsed = new URI(uri);
    } catch (URISyntaxException e) {
      // not a URI, read as a path below
    }
    // a one-letter scheme is a drive letter, as in C:/image.png
    if (parsed != null && parsed.isAbsolute() && parsed.getScheme().length() > 1) {
      // toURL throws MalformedURLException, an IOException, when no handler exists for the scheme.
      // The InputStream overload closes the opened stream.
      return getBytes(parsed.toURL().openStream());
    }
    return getBytes(new File(uri));
  }

  /**
   * Reads the whole content of a file.
   *
   * @param file the file
   * @return the content
   * @throws IOException if the file cannot be read
   */
  public static byte[] getBytes(File file) throws IOException {
    return Files.readAllBytes(file.toPath());
  }

  /**
   * Reads a stream to its end and closes it.
   *
   * @param inputStream the stream
   * @return the content
   * @throws IOException if the stream cannot be read
   */
  public static byte[] getBytes(InputStream inputStream) throws IOException {
    try (InputStream in = inputStream) {
      // try-with-resources closes the stream even when the read fails. readAllBytes holds the
      // whole content in memory.
      return in.readAllBytes();
    }
  }

  /**
   * Copies a file, replacing the destination if it exists.
   *
   * @param source the file to copy
   * @param destination the copy
   * @throws IOException if the copy fails
   */
  public static void copyFile(File source, File destination) throws IOException {
    Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
  }

  /**
   * Opens a stream that writes the file from its start, creating the file if it does not exist.
   *
   * @param file the file
   * @return the stream
   * @throws IOException if the file cannot be opened for writing
   */
  public static FileOutputStream openOutputStream(File file) throws IOException {
    // An existing file is truncated, not appended to. The caller owns the returned stream and must
    // close it.
    return new FileOutputStream(file);
  }
}
