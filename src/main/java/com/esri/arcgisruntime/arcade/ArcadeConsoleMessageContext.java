package com.esri.arcgisruntime.arcade;

import com.esri.arcgisruntime.internal.jni.CoreArcadeConsoleMessageContext;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.Map;

/**
 * Contains information relating to the context for Arcade console message events.
 */
public final class ArcadeConsoleMessageContext {

  private final CoreArcadeConsoleMessageContext mCoreArcadeConsoleMessageContext;

  /**
   * Built on the first call to getInformation, then reused.
   */
  private Map<String, String> mInformation;

  /**
   * @param coreArcadeConsoleMessageContext the internal implementation
   */
  private ArcadeConsoleMessageContext(CoreArcadeConsoleMessageContext coreArcadeConsoleMessageContext) {
    // Only createFromInternal calls this, and it has already rejected null.
    mCoreArcadeConsoleMessageContext = coreArcadeConsoleMessageContext;
  }

  /**
   * Gets the information relating to the context.
   *
   * @return information relating to the context
   */
  public Map<String, String> getInformation() {
    if (mInformation == null) {
      // The internal map is adapted and wrapped read-only once; later calls return the same view.
      mInformation = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreArcadeConsoleMessageContext.getInformation()));
    }
    return mInformation;
  }

  /**
   * Gets the profile of the script that produced the console message.
   *
   * @return the profile
   */
  public ArcadeProfile getProfile() {
    return CoreTypeConverterUtil.convertToPublic(mCoreArcadeConsoleMessageContext.getProfile());
  }

  /**
   * Gets the underlying internal object.
   *
   * @return the underlying implementation
   */
  public CoreArcadeConsoleMessageContext getInternal() {
    return mCoreArcadeConsoleMessageContext;
  }

  /**
   * Creates an {@link ArcadeConsoleMessageContext} from a CoreArcadeConsoleMessageContext.
   *
   * @param coreArcadeConsoleMessageContext the CoreArcadeConsoleMessageContext object
   * @return the ArcadeConsoleMessageContext object
   */
  public static ArcadeConsoleMessageContext createFromInternal(CoreArcadeConsoleMessageContext coreArcadeConsoleMessageContext) {
    // A null internal context maps to null instead of a wrapper.
    return coreArcadeConsoleMessageContext == null ? null : new ArcadeConsoleMessageContext(coreArcadeConsoleMessageContext);
  }
}
