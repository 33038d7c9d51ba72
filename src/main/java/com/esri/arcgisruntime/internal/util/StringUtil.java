package com.esri.arcgisruntime.internal.util;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;

/**
 * String helper class.
 */
public class StringUtil {

  /**
   * The exception message used when a method is not implemented.
   */
  public static final String NOT_IMPLEMENTED = "Not implemented";

  /**
   * The exception message used when a listener is added or removed, but is <code>null</code>.
   */
  public static final String NULL_LISTENER_EXCEPTION_MSG = "listener must not be null";
  public static final String PARAMETER_NULL_EXCEPTION_MSG = "Parameter %s must not be null";
  public static final String PARAMETER_EMPTY_EXCEPTION_MSG = "Parameter %s must not be empty";
  public static final String PARAMETER_NULL_OR_EMPTY_EXCEPTION_MSG = "Parameter %s must not be null or empty";
  public static final String PARAMETER_OUT_OF_BOUNDS_MSG = "Parameter %s is out of bounds";
  public static final String PARAMETER_OUT_OF_RANGE_EXCEPTION_MSG = "Parameter %s is out of range";
  public static final String PARAMETER_NEGATIVE_MSG = "Parameter %s must be 0 or greater";
  public static final String PARAMETER_ZERO_OR_NEGATIVE_MSG = "Parameter %s must be greater than 0";
  public static final String PARAMETER_LESS_THAN_MIN_MSG = "Parameter %1$s must not be less than %2$s";
  public static final String PARAMETER_GREATER_THAN_MAX_MSG = "Parameter %1$s must not be greater than %2$s";
  public static final String PARAMETER_ARRAY_LENGTH_INVALID = "Parameter %1$s length must equal %2$s";
  public static final String PARAMETER_NOT_A_NUMBER_MSG = "Parameter %s must be a valid number";
  public static final String PARAMETER_NOT_COMPATIBLE_WITH_UTILITY_NETWORK_ATTRIBUTE_TYPE =
      "Parameter %1$s must be a valid network attribute data type";
  /**
   * The exception message used when a binding is added that is not supported.
   *
   * @see javafx.beans.property.Property#bind
   */
  public static final String UNIDIRECTIONAL_BINDING_NOT_SUPPORTED_MSG =
      "Unidirectional binding is not supported because the API may change this value";
  /**
   * Gets thrown when a method of an ArrayIterator is called that would modify the array.
   */
  public static final String READ_ONLY_ITERATOR = "Read only iterator";
  /**
   * Gets thrown when a method to add, insert, set, or remove an object from a list is called.
   */
  public static final String READ_ONLY_LIST = "Read only List";
  // Exception message
  public static final String OPERATION_CANCELLED = "The operation was cancelled";
  public static final String OPERATION_TIMED_OUT = "The operation timed out";
  public static final String USER_CANCELLED_AUTH_CHALLENGE = "User cancelled authentication challenge";
  public static final String PARAMETER_NOT_INSTANCEOF_CLASS = "The given object %s is not an instance of the class %s";
  // Number types
  public static final String NUMBER_FORMAT_DIGIT = "%d";
  public static final String NUMBER_FORMAT_FLOAT = "%f";
  public static final String NUMBER_FORMAT_DOUBLE_SCIENTIFIC_NOTATION = "%.6E";
  // Charset
  public static final String STANDARD_CHARSET_UTF_8 = "UTF-8";
  public static final String ARCGISRUNTIME_LOGGER_TAG = "ArcGISRuntime";
  public static final String ERROR_MESSAGE_CHECK_CAUSE = "Check getCause() for further error information.";
  public static final String ERROR_MESSAGE_USER_CANCELED = "User canceled.";
  public static final String NULL_AUTHENTICATION_HANDLER_MESSAGE = "A network authentication error occurred when accessing '%s'. A credential may be required. For more information see 'https://developers.arcgis.com/java/security-and-authentication'.";

  /**
   * Determines if the string is null or empty.
   *
   *
   * @param str string to be determined
   * @return true if the string is null or empty, false otherwise
   */
  public static boolean isNullOrEmpty(String str) {

    // Only length 0 counts as empty. A whitespace-only string such as "  " is not empty.
    return str == null ? true : str.isEmpty();
  }

  /**
   * Determines if the string is not null or empty.
   *
   * @param str string to be determined
   * @return true if the string is not null or empty, false otherwise
   */
  public static boolean isNotNullOrEmpty(String str) {

    return !isNullOrEmpty(str);
  }

  /**
   * Removes a single trailing slash. if str ends with "/". If str == "/abc/" we will return "/abc"
   *
   *
   * @param str string to be processed
   * @throws NullPointerException Throws NullPointerException if str is null
   * @return str without the trailing slash, if any
   */
  public static String removeTrailingSlash(String str) {
    Check.throwIfNull(str, "str");

    String ret = str;
    // Exactly one slash is removed. For example, "/abc//" becomes "/abc/", and "/" becomes "".
    if (str.endsWith("/")) {
      ret = str.substring(0, str.length() - 1);
    }

    return ret;
  }

  /**
   * Removes a single trailing slash, unless str ends with a "/token/&lt;value&gt;/" segment.
   *
   * @param str string to be processed
   * @throws NullPointerException Throws NullPointerException if str is null
   * @return str without the trailing slash, if any
   */
  public static String removeTrailingSlashIfNoToken(String str) {
    Check.throwIfNull(str, "str");

    String ret = str;
    if (isUrlEndWithToken(str) == false) {
      ret = removeTrailingSlash(str);
    }

    return ret;
  }

  private static boolean isUrlEndWithToken(String urlString) {
    // "token" matches in any case, followed by one value segment without slashes and a final slash
    // at the end of the string. For example, "/a/Token/xyz/" keeps its slash.
    String regex = "/(?i)token(?-i)/[a-zA-Z0-9-_.+]+/$";
    Pattern pattern = Pattern.compile(regex);
    Matcher matcher = pattern.matcher(urlString);

    return matcher.find();
  }

  /**
   * Joins strings with a delimiter.
   *
   *
   * @param strings strings will be joined; an empty string is returned if null or empty
   * @param delimiter delimiter
   * @throws NullPointerException Throws NullPointerException if delimiter is null
   * @return joined String
   */
  public static String join(List<String> strings, String delimiter) {
    Check.throwIfNull(delimiter, "delimiter");

    // Example: ["a","b","c"] with "," gives "a,b,c". A null element is appended as "null".
    if (strings == null || strings.size() == 0) {
      return "";
    } else if (strings.size() == 1) {
      return strings.get(0);
    } else {
      StringBuilder joinedString = new StringBuilder();
      joinedString.append(strings.get(0));

      for (int i = 1; i < strings.size(); i++) {
        joinedString.append(delimiter).append(strings.get(i));
      }

      return joinedString.toString();
    }
  }

  /**
   * @param uri
   *          string to be processed
   * @return true if the string is start with http or https, false otherwise.
   */
  public static boolean isStartsWithHttp(String uri) {
    Check.throwIfNull(uri, "uri");

    // "http:" or "https:", which is case insensitive
    String uriLowercase = uri.toLowerCase();

    return uriLowercase.startsWith("http:") || uriLowercase.startsWith("https:");
  }

  /**
   * Compares two version strings.
   *
   * Use this instead of String.compareTo() for a non-lexicographical comparison that works for version strings. e.g.
   * "1.10".compareTo("1.9") &lt; 0
   * <p>
   * compareVersion always treats "A.B" and "A.B.0" as equal. e.g. 1.15 == 1.15.0
   *
   *
   * @param version1
   *          the first version
   * @param version2
   *          the second version
   * @throws IllegalArgumentException
   *           thrown when any argument is null or empty
   *
   * @return returns 0 if <code>version1</code> = <code>version2</code> (ignoring trailing "0"), a negative integer if
   *         <code>version1</code> &lt; <code>version2</code>, and a positive integer if <code>version1</code> &gt;
   *         <code>version2</code> .
   */
  public static int compareVersions(String version1, String version2) {
    Check.throwIfNullOrEmpty(version1, "version1");
    Check.throwIfNullOrEmpty(version2, "version2");

    String[] levels1 = version1.split("\\.");
    String[] levels2 = version2.split("\\.");

    int length = Math.max(levels1.length, levels2.length);
    for (int i = 0; i < length; i++) {
      // Missing levels count as 0, so "1.15" equals "1.15.0", and "1.10" vs "1.9" compares 10 with
      // 9 and returns positive. A non-numeric level such as "0-beta", or an empty level from
      // "1..2", throws NumberFormatException.
      Integer v1 = i < levels1.length ? Integer.parseInt(levels1[i]) : 0;
      Integer v2 = i < levels2.length ? Integer.parseInt(levels2[i]) : 0;
      int compare = v1.compareTo(v2);
      if (compare != 0) {
        return compare;
      }
    }

    return 0;
  }

  /**
   * Repeats a string multiple times
   *
   * @param str string to repeat
   * @param repeat number of times to be repeated. Must be a positive number. If it is zero or negative number, an empty string will be Returned
   * @return A concatenation of the string repeated multiple times
   */
  public static String repeat(String str, int repeat){
    Check.throwIfNull(str,"str");
    // Zero and negative counts return "" without reading str beyond the null check.
    if( repeat > 0){
      StringBuilder stringBuilder = new StringBuilder(str.length() * repeat);
      for (int i = 0; i < repeat; i++) {
        stringBuilder.append(str);
      }
      return stringBuilder.toString();
    }else{
      return "";
    }
  }

  /**
   * Returns a masked form of an apiKey that only shows its last 5 characters.
   * @param apiKey the api key to mask
   * @return the masked api key, the trimmed key if it has 5 characters or fewer, or "null"
   */
  public static String truncateApiKey(String apiKey) {
    StringBuilder sb = new StringBuilder();
    // Length is checked after trimming. For example, " abcdefg " gives "*cdefg", a trimmed key of
    // 5 or fewer characters is returned whole, and null gives the text "null".
    if (apiKey != null && apiKey.trim().length() > 5) {
      String trimmedApiKey = apiKey.trim();
      sb.append("*").append(trimmedApiKey.substring(trimmedApiKey.length() - 5, trimmedApiKey.length()));
    } else {
      sb.append(apiKey != null ? apiKey.trim() : "null");
    }
    return sb.toString();
  }
  
  /**
   * Removes leading characters from a string for as long as it starts with target.
   * @param string - complete string result produced by Apache Base64 encodeBase64URLSafeString()
   * @param target - string target to remove from beginning of string
   * @return String - input string with target removed from beginning of string
   */
  public static String trimStart(String string, String target)
  {
    while(string.startsWith(target))
    {
      // Drops one character per pass, so the result is exact only for a one-character target such
      // as "=".
      string = string.substring(1);
    }
    return string;
  }
  
  /**
   * Removes trailing characters from a string for as long as it ends with target.
   * @param string - complete string result produced by Apache Base64 encodeBase64URLSafeString()
   * @param target - string target to remove from end of string
   * @return String - input string with target removed from end of string
   */
  public static String trimEnd(String string, String target)
  {
    while(string.endsWith(target))
    {
      string = string.substring(0,(string.length()-1));
    }
    return string;
  }
  
  /**
   * Provides functionality that will not allow pad characters (=) produced by 
   * Apache base64.encodeBase64URLSafeString()
   * to be returned to the end user.
   * @param bytes - the bytes to use for encoding
   * @return String - Base64 encoded version of the original byte array, trimmed at the beginning and end.
   */
  public static String convertToSafeURLBase64EncodedString(byte[] bytes)
  {
    // The URL-safe encoding uses '-' and '_' in place of '+' and '/'. The trims below guarantee
    // that no '=' remains at either end of the result.
    String base64Str = Base64.encodeBase64URLSafeString(bytes);
    base64Str = StringUtil.trimStart(base64Str, "=");
    base64Str = StringUtil.trimEnd(base64Str, "=");
    return base64Str;
  }
}
