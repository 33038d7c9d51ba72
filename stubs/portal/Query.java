/*
 * Portal server stand-in: the search query of `search`, `community/groups` and
 * `content/groups/<id>/search`, in the forms the SDK builds (PortalQueryParameters,
 * PortalGroupContentSearchParameters, the portal's gallery queries): free text, field:"value" and
 * field:value terms, field: [low TO high] ranges, +term and -term, NOT, AND, OR and parentheses.
 * Adjacent terms must all match. Field terms compare without case; title, description, snippet and
 * free text match a part of the text, the other fields the whole value.
 */
package portal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BiPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A parsed search query that tells whether an item or group matches it.
 */
final class Query {

  /** A condition on an object; the fields it reads are given by the caller's field reader. */
  interface Fields {
    /** The values of a field of the object (lower-case name), empty if it has none. */
    List<String> values(JsonObject object, String field);
  }

  private static final Pattern TOKEN = Pattern.compile(
      "\\s*(\\(|\\)|[+-]|([\\w.]+)\\s*:\\s*(\\[[^\\]]*\\]|\"[^\"]*\"|[^\\s()]+)|\"[^\"]*\"|[^\\s()]+)");
  private static final Pattern RANGE = Pattern.compile("\\[\\s*(\\S+)\\s+TO\\s+(\\S+)\\s*\\]");
  private static final List<String> PARTIAL = List.of("title", "description", "snippet");
  private static final List<String> FREE_TEXT = List.of("title", "description", "snippet", "tags", "type", "owner");

  private final List<String> mTokens = new ArrayList<>();
  private final Fields mFields;
  private int mNext;
  private final BiPredicate<JsonObject, Fields> mCondition;

  Query(String query, Fields fields) {
    mFields = fields;
    Matcher m = TOKEN.matcher(query == null ? "" : query);
    while (m.lookingAt()) {
      mTokens.add(m.group(1));
      m.region(m.end(), query.length());
    }
    BiPredicate<JsonObject, Fields> condition = mTokens.isEmpty() ? (o, f) -> true : or();
    if (mNext < mTokens.size()) {
      throw new IllegalArgumentException("Unexpected '" + mTokens.get(mNext) + "' in the query");
    }
    mCondition = condition;
  }

  boolean matches(JsonObject object) {
    return mCondition.test(object, mFields);
  }

  private String peek() {
    return mNext < mTokens.size() ? mTokens.get(mNext) : null;
  }

  private BiPredicate<JsonObject, Fields> or() {
    BiPredicate<JsonObject, Fields> left = and();
    while ("OR".equals(peek())) {
      mNext++;
      left = left.or(and());
    }
    return left;
  }

  private BiPredicate<JsonObject, Fields> and() {
    BiPredicate<JsonObject, Fields> left = unary();
    while (peek() != null && !"OR".equals(peek()) && !")".equals(peek())) {
      if ("AND".equals(peek())) {
        mNext++;
      }
      left = left.and(unary());
    }
    return left;
  }

  private BiPredicate<JsonObject, Fields> unary() {
    String token = peek();
    if (token == null) {
      throw new IllegalArgumentException("The query ends too early");
    }
    mNext++;
    switch (token) {
      case "-", "NOT" -> {
        return unary().negate();
      }
      case "+" -> {
        return unary();
      }
      case "(" -> {
        BiPredicate<JsonObject, Fields> inner = or();
        if (!")".equals(peek())) {
          throw new IllegalArgumentException("A '(' is not closed in the query");
        }
        mNext++;
        return inner;
      }
      default -> {
        return term(token);
      }
    }
  }

  private static BiPredicate<JsonObject, Fields> term(String token) {
    Matcher field = Pattern.compile("([\\w.]+)\\s*:\\s*(.*)", Pattern.DOTALL).matcher(token);
    if (!field.matches()) {
      String text = unquote(token);
      return (o, f) -> FREE_TEXT.stream().anyMatch(name -> f.values(o, name).stream().anyMatch(v -> contains(v, text)));
    }
    String name = field.group(1).toLowerCase(Locale.ROOT);
    String value = field.group(2);
    Matcher range = RANGE.matcher(value);
    // Only [low TO high] with whole-number bounds is read here, whereas the portal's search also
    // takes exclusive {low TO high} ranges and text bounds such as title:{Aida TO Carmen}; a text
    // bound makes Long.parseLong throw NumberFormatException.
    if (range.matches()) {
      long low = Long.parseLong(range.group(1));
      long high = Long.parseLong(range.group(2));
      return (o, f) -> f.values(o, name).stream().anyMatch(v -> {
        try {
          long n = Long.parseLong(v);
          return n >= low && n <= high;
        } catch (NumberFormatException e) {
          return false;
        }
      });
    }
    // A * or ? in a value or in free text is compared as a plain character here, whereas the
    // portal's search treats them as wildcards.
    String text = unquote(value);
    boolean partial = PARTIAL.contains(name);
    return (o, f) -> f.values(o, name).stream().anyMatch(v -> partial ? contains(v, text) : v.equalsIgnoreCase(text));
  }

  private static boolean contains(String value, String text) {
    return value.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
  }

  private static String unquote(String s) {
    return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
  }

  /** The values of a JSON field: a string or number, or each element of an array. */
  static List<String> values(JsonElement element) {
    List<String> values = new ArrayList<>();
    if (element != null && element.isJsonArray()) {
      element.getAsJsonArray().forEach(e -> values.addAll(values(e)));
    } else if (element != null && element.isJsonPrimitive()) {
      values.add(element.getAsString());
    }
    return values;
  }
}
