package com.esri.arcgisruntime.arcade;

import com.esri.arcgisruntime.internal.jni.CoreArcadeExpression;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * A class representing an Arcade expression. The actual expression string together with a name and some info about the expected return type.
 */
public final class ArcadeExpression implements JsonSerializable {
  /**
   * Every getter reads from this core object, so it holds all state. The wrapper keeps no copies
   * except the two JSON maps below.
   */
  private final CoreArcadeExpression mCoreArcadeExpression;
  /**
   * Each map is built on the first request and then reused. Null means it has not been built yet.
   */
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  /**
   * Stores the core object as given, with no null check. Its only callers are createFromInternal,
   * which screens out null, and the public constructors, whose helpers always return a newly built
   * core.
   */
  private ArcadeExpression(CoreArcadeExpression coreArcadeExpression) {
    mCoreArcadeExpression = coreArcadeExpression;
  }

  /**
   * Create an Arcade Expression instance with an expression string.
   *
   * @param expression the Arcade Expression. Cannot be {@code null}.
   * @throws IllegalArgumentException if {@code expression} is {@code null}.
   */
  public ArcadeExpression(String expression) {
    // The null check runs in a static helper because this(...) must be the first statement. Null
    // is rejected before any core object is built.
    this(createCore(expression));
  }

  private static CoreArcadeExpression createCore(String expression) {
    Check.throwIfNull(expression, "expression");
    return new CoreArcadeExpression(expression);
  }

  /**
   * Create an Arcade Expression with a name and title.
   *
   * @param expression the Arcade Expression. Cannot be {@code null}.
   * @param title the title of the Arcade Expression. Cannot be {@code null}.
   * @param name the label/name of the Arcade Expression. Cannot be {@code null}.
   * @throws IllegalArgumentException if {@code expression}, {@code title} or {@code name} is {@code null}.
   */
  public ArcadeExpression(String expression, String title, String name) {
    this(createCore(expression, title, name));
  }

  private static CoreArcadeExpression createCore(String expression, String title, String name) {
    // Arguments are checked in order, so when several are null the exception names the first one.
    Check.throwIfNull(expression, "expression");
    Check.throwIfNull(title, "title");
    Check.throwIfNull(name, "name");
    return new CoreArcadeExpression(expression, title, name);
  }

  /**
   * Create an Arcade Expression with a name, title and return type.
   *
   * @param expression the Arcade Expression. Cannot be {@code null}.
   * @param title the title of the Arcade Expression. Cannot be {@code null}.
   * @param name the label/name of the Arcade Expression. Cannot be {@code null}.
   * @param returnType the return type of the Arcade Expression. Cannot be {@code null}.
   * @throws IllegalArgumentException if {@code expression}, {@code title}, {@code name} or {@code returnType} is {@code null}.
   */
  public ArcadeExpression(String expression, String title, String name, ArcadeExpressionReturnType returnType) {
    this(createCore(expression, title, name, returnType));
  }

  private static CoreArcadeExpression createCore(String expression, String title, String name, ArcadeExpressionReturnType returnType) {
    Check.throwIfNull(expression, "expression");
    Check.throwIfNull(title, "title");
    Check.throwIfNull(name, "name");
    Check.throwIfNull(returnType, "returnType");
    // The public return-type enum is converted to its core counterpart here, and getReturnType
    // converts it back.
    return new CoreArcadeExpression(expression, title, name, CoreTypeConverterUtil.convertToInternal(returnType));
  }

  /**
   * The actual Arcade expression string.
   * @return the expression string.
   */
  public String getExpression() {
    return mCoreArcadeExpression.getExpression();
  }

  /**
   * The optional Arcade name/label.
   * @return the expression name/label.
   */
  public String getName() {
    return mCoreArcadeExpression.getName();
  }

  /**
   * The optional return type of the expression.
   * @return the expression return type.
   */
  public ArcadeExpressionReturnType getReturnType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreArcadeExpression.getReturnType());
  }

  /**
   * The optional Arcade title.
   * @return the expression title.
   */
  public String getTitle() {
    return mCoreArcadeExpression.getTitle();
  }

  /**
   * Returns the internal c++ object.
   * @return the internal c++ object.
   */
  public CoreArcadeExpression getInternal() {
    return mCoreArcadeExpression;
  }

  /**
   * Determines whether this ArcadeExpression is equal to {@code other}.
   * @param other the other ArcadeExpression to compare.
   * @return {@code true} if ArcadeExpressions are the same, otherwise {@code false}.
   * */
  public boolean equals(ArcadeExpression other) {
    // This overload takes an ArcadeExpression, so it does not override Object.equals. Collections
    // and Objects.equals still compare references. A null argument gives false.
    if (other != null) {
      return mCoreArcadeExpression.equals(other.mCoreArcadeExpression);
    }
    return false;
  }

  /**
   * Creates instance of public class from the internal class.
   * @param coreArcadeExpression The internal C++ object.
   * @return instance of public class from the internal class.
   */
  public static ArcadeExpression createFromInternal(CoreArcadeExpression coreArcadeExpression) {
    // A null core gives null rather than a wrapper, so callers can pass a core result that may be
    // absent without checking first.
    return (coreArcadeExpression == null) ? null : new ArcadeExpression(coreArcadeExpression);
  }

  /**
   * Creates an instance of ArcadeExpression object using JSON.
   *
   * @param json JSON string representing the json object
   * @return an instance of ArcadeExpression object
   * @throws IllegalArgumentException if {@code json} is {@code null} or empty
   */
  public static ArcadeExpression fromJson(String json) {
    // Null and empty strings fail here, before they reach the core parser. If the core returns
    // null, this method returns null rather than throwing.
    Check.throwIfNullOrEmpty(json, "json");
    return createFromInternal(CoreArcadeExpression.fromJSON(json));
  }

  /**
   * Returns the JSON representation of this ArcadeExpression object.
   *
   * @return the json string representation of the ArcadeExpression object.
   */
  @Override
  public String toJson() {
    return mCoreArcadeExpression.toJSON();
  }

  /**
   * Retrieves an unmodifiable Map of json objects/values that are not recognized by the runtime.
   * The key is the attribute name.
   * The value is the json object/value.
   *
   * @return unmodifiable Map of unknown json objects/values
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // The map is wrapped once, and every later call returns the same unmodifiable instance. The
      // fill is not synchronized, so concurrent first calls may each build a map and either may be
      // kept.
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreArcadeExpression.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * Retrieves an unmodifiable Map of json objects/values which parsing is not fully supported by this implementation of the runtime.
   * The key is the attribute name.
   * The value is the json object/value.
   *
   * @return unmodifiable Map of unsupported json objects/values
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      // Follows the same build-once rule as getUnknownJson.
      mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreArcadeExpression.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }
}
