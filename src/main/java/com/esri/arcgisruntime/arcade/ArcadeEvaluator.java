package com.esri.arcgisruntime.arcade;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreArcadeEvaluator;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.GeoElement;

import java.util.List;
import java.util.Map;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Represents an evaluator for an {@link ArcadeExpression} using a given {@link ArcadeProfile}.
 * <p>
 * In performance sensitive situations (e.g. when executing the same expression in a loop) you should compute a single ArcadeEvaluator that can be
 * re-used for each iteration. In other words, you should only modify the profile variables and then call {@link #evaluateAsync} rather than creating a
 * new evaluator explicitly each time.
 */
public class ArcadeEvaluator implements Loadable {

  private final CoreArcadeEvaluator mCoreArcadeEvaluator;

  /**
   * Every Loadable method below forwards to this delegate.
   */
  private final LoadableImpl mLoadableInner;
  /**
   * A field initializer, so it is already set before the constructor registers onRequestRequired
   * with the loadable.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Set by the public constructor, or fetched lazily from the internal evaluator when built
   * through createFromInternal.
   */
  private ArcadeExpression mExpression;
  private List<String> mProfileVariablesUsed;

  /**
   * Constructs an ArcadeEvaluator based on the internal representation.
   *
   * @param coreArcadeEvaluator internal representation
   */
  private ArcadeEvaluator(CoreArcadeEvaluator coreArcadeEvaluator) {
    mCoreArcadeEvaluator = coreArcadeEvaluator;
    // creates a loadable for use with ArcadeEvaluator
    mLoadableInner = new LoadableImpl(this, mCoreArcadeEvaluator, this::onRequestRequired);
  }

  /**
   * Creates an ArcadeEvaluator from a given ArcadeExpression and a profile.
   *
   * @param expression the ArcadeExpression to evaluate
   * @param profile    the profile to use for evaluating
   * @throws IllegalArgumentException when the expression or profile are null
   */
  public ArcadeEvaluator(ArcadeExpression expression, ArcadeProfile profile) {
    // Validation sits in a static helper because this(...) must be the first statement; a null
    // argument throws before any internal evaluator is built.
    this(createCore(expression, profile));
    // cache the given expression
    mExpression = expression;
  }

  /**
   * Creates an internal ArcadeEvaluator with the given expression and profile.
   *
   * @param expression The expression to be evaluated.
   * @param profile    The profile to be used for the evaluation.
   * @return An internal ArcadeExpression evaluator.
   */
  private static CoreArcadeEvaluator createCore(ArcadeExpression expression, ArcadeProfile profile) {
    // Checked here, before getInternal() or the profile conversion could be reached with null.
    Check.throwIfNull(expression, "expression");
    Check.throwIfNull(profile, "profile");

    return new CoreArcadeEvaluator(expression.getInternal(), CoreTypeConverterUtil.convertToInternal(profile));
  }

  /**
   * Returns the expression managed by this.
   *
   * @return expression
   */
  public ArcadeExpression getExpression() {
    // Only evaluators built through createFromInternal reach this; the fetched expression is then
    // cached.
    if (mExpression == null) {
      mExpression = ArcadeExpression.createFromInternal(mCoreArcadeEvaluator.getExpression());
    }
    return mExpression;
  }

  /**
   * Gets a list of all profile variable names that are referenced by the expression. Do not make any assumptions about the order of the names.
   *
   * @return a {@link List} of all profile variable names.
   */
  public List<String> getProfileVariablesUsed() {
    if (mProfileVariablesUsed == null) {
      // Fetched once; the returned list is read-only, and its order is not to be relied on.
      mProfileVariablesUsed = UnmodifiableListImpl.createFromInternal(mCoreArcadeEvaluator.getProfileVariablesUsed());
    }
    return mProfileVariablesUsed;
  }

  /**
   * Describes whether the evaluator's configuration is stable.
   *
   * @return true if the evaluator's configuration is stable, false otherwise.
   */
  public boolean isStable() {
    // Read from the internal evaluator on every call.
    return mCoreArcadeEvaluator.getIsStable();
  }

  /**
   * Returns the profile used by this.
   *
   * @return profile
   */
  public ArcadeProfile getProfile() {
    return CoreTypeConverterUtil.convertToPublic(mCoreArcadeEvaluator.getProfile());
  }

  /**
   * Returns the internal implementation.
   *
   * @return internal implementation
   */
  public CoreArcadeEvaluator getInternal() {
    return mCoreArcadeEvaluator;
  }

  /**
   * Evaluates the {@link ArcadeExpression} managed by this.
   * <p>
   * Evaluating the expression may require generating new async requests.
   *
   * @param profileVariables mapping of variable names to values.
   * @return a future result
   * @throws IllegalArgumentException when profile variables is null
   * @see ArcadeEvaluationResult
   * @see #loadAsync()
   */
  public ListenableFuture<ArcadeEvaluationResult> evaluateAsync(Map<String, Object> profileVariables) {
    // A null map is rejected; an empty map is passed through to the evaluation.
    Check.throwIfNull(profileVariables, "profileVariables");
    // Each call starts a new internal evaluation. Profile variables are converted to internal form
    // first.
    return new CoreTaskListenableFuture<ArcadeEvaluationResult>(mCoreArcadeEvaluator
        .evaluateAsync(CoreCollectionTypeConverterUtil
            .convertToInternal(profileVariables, String.class, Object.class))) {
      @Override
      protected ArcadeEvaluationResult convertElement(CoreElement element) {
        // Runs when the internal task completes, turning its element into the public result type.
        return ArcadeEvaluationResult.createFromInternal(element.getValueAsArcadeEvaluationResult());
      }
    };
  }

  /**
   * Gets the attribute names used for the given profile variable name, using the given {@link FeatureTable} as the
   * source of attribute names.
   *
   * @param variableName the profile variable name
   * @param attributeNameSource the object to analyze
   * @return a future result containing the attribute names
   * @throws IllegalArgumentException when variable name or attribute name source are null
   * @see #getAttributesAsync(String, GeoElement)
   */
  public ListenableFuture<List<String>> getAttributesAsync(String variableName,
                                                          FeatureTable attributeNameSource) {
    Check.throwIfNull(variableName, "variableName");
    Check.throwIfNull(attributeNameSource, "attributeNameSource");
    // Both arguments are non-null past the checks above.
    return new CoreTaskListenableFuture<List<String>>(mCoreArcadeEvaluator.getAttributesUsingFeatureTableAsync(variableName, attributeNameSource.getInternal())) {
      @Override
      protected List<String> convertElement(CoreElement element) {
        // The attribute names come back as a read-only list.
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Gets the attribute names used for the given profile variable name, using the given {@link GeoElement} as the
   * source of attribute names.
   *
   * @param variableName the profile variable name
   * @param attributeNameSource the {@code GeoElement} to analyze
   * @return a future result containing the attribute names
   * @throws IllegalArgumentException when variable name or attribute name source are null
   * @see #getAttributesAsync(String, FeatureTable)
   */
  public ListenableFuture<List<String>> getAttributesAsync(String variableName, GeoElement attributeNameSource) {
    Check.throwIfNull(variableName, "variableName");
    Check.throwIfNull(attributeNameSource, "attributeNameSource");
    return new CoreTaskListenableFuture<List<String>>(mCoreArcadeEvaluator.getAttributesUsingGeoElementAsync(variableName, CoreCollectionTypeConverterUtil.convertToInternal(attributeNameSource))) {
      @Override
      protected List<String> convertElement(CoreElement element) {
        // The attribute names come back as a read-only list.
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Creates a public ArcadeEvaluator from an internal ArcadeEvaluator.
   *
   * @param coreArcadeEvaluator internal ArcadeEvaluator
   * @return public ArcadeEvaluator
   */
  public static ArcadeEvaluator createFromInternal(CoreArcadeEvaluator coreArcadeEvaluator) {
    // A null internal evaluator maps to null. This path leaves mExpression unset until
    // getExpression fetches it.
    return coreArcadeEvaluator == null ? null : new ArcadeEvaluator(coreArcadeEvaluator);
  }

  /*
   * START LOADABLE INTERFACE METHODS
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    // All Loadable methods forward to mLoadableInner, which holds load state for the internal
    // evaluator.
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }
  
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }
  
  /**
   * Called when the request is required.
   *
   * @param request request required
   */
  private void onRequestRequired(CoreRequest request) {
    // Each request is run as an UnknownRemoteResource identified only by the request URI.
    mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
  }
}
