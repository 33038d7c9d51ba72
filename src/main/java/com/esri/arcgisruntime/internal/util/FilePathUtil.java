package com.esri.arcgisruntime.internal.util;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/**
 * Utility class for handling file paths
 */
public final class FilePathUtil {

  /**
   * Checks that the files exist and returns the absolute paths of the files.
   *
   * @param filePaths the file paths to check and get in absolute form
   * @return the absolute paths of the files
   * @throws IllegalArgumentException if any of the files does not exist
   */
  public static List<String> checkAndGetAbsoluteFilePaths(Iterable<String> filePaths) {
    // Sequential stream, so the output keeps the input order. The first missing file throws, and
    // no partial list is returned.
    return StreamSupport.stream(filePaths.spliterator(), false)
        .map(filePath -> checkAndGetAbsoluteFilePath(filePath))
        .collect(Collectors.toList());
  }

  /**
   * Checks that the file exists and returns the absolute path of the file.
   *
   * @param filePath the file path to check and get in absolute form
   * @return the absolute path of the file
   * @throws IllegalArgumentException if the file does not exist
   */
  public static String checkAndGetAbsoluteFilePath(String filePath) {
    Path path = Paths.get(filePath);
    if (!Files.exists(path)) {
      throw new IllegalArgumentException("Cannot find file at " + filePath);
    }
    // Normalising after making the path absolute removes "." and ".." parts. For example,
    // "data/../a.txt" with working directory /w gives "/w/a.txt".
    return path.toAbsolutePath().normalize().toString();
  }
}
