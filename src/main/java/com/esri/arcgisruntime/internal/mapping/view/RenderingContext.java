/*
 * Every public method and pulse are synchronized on this object, so resume, draw, pulse and
 * dispose never overlap, and mDisposed turns each into a no-op once set. The device is made lazily
 * by getDevice, which is only called inside those synchronized methods.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreDevice;
import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsHardwareResources;

import java.nio.ByteBuffer;

import javafx.animation.AnimationTimer;

/**
 * For internal use only. Drives the rendering of a native geo view from the JavaFX application thread.
 * <p>
 * The views are created to be pulsed on a user-defined thread, so this class pulses the view once per JavaFX frame;
 * the draw requests the view raises while pulsing therefore arrive on the JavaFX application thread, where the skin
 * updates its pixel buffer. The view draws through a device that is created on first use and released by
 * {@link #dispose()}.
 */
public final class RenderingContext {

  private final CoreGeoView mCoreGeoView;

  /**
   * Created on the first resume or draw, so it is made on the JavaFX application thread rather than on the thread that
   * constructed the view.
   */
  private CoreDevice mDevice;

  private AnimationTimer mPulseTimer;

  /**
   * Only ever set to true, so a disposed context cannot be reused.
   */
  private boolean mDisposed;

  /**
   * Constructs a rendering context for the given view.
   *
   * @param coreGeoView the native view to render
   */
  public RenderingContext(CoreGeoView coreGeoView) {
    mCoreGeoView = coreGeoView;
  }

  /**
   * Starts pulsing the view on every JavaFX frame. Calling it again while pulsing does nothing.
   */
  public synchronized void beginPulsing() {
    // A disposed context never starts a new timer.
    if (mPulseTimer == null && !mDisposed) {
      mPulseTimer = new AnimationTimer() {
        @Override
        public void handle(long now) {
          // The timer passes itself so pulse can stop it after disposal.
          pulse(this);
        }
      };
      mPulseTimer.start();
    }
  }

  /**
   * Resumes the view on the device, for example after the view was resized.
   */
  public synchronized void resume() {
    if (!mDisposed) {
      // Creates the device on the first call if no draw has already.
      mCoreGeoView.resume(getDevice());
    }
  }

  /**
   * Draws the view through the device. The width and height are those of the buffer the view is shown in; the view's
   * own size is the one it was last resized to.
   *
   * @param width the width of the buffer, in pixels
   * @param height the height of the buffer, in pixels
   * @param bgraPremultiplied the buffer the view is shown in, in premultiplied BGRA
   */
  public synchronized void drawMap(int width, int height, ByteBuffer bgraPremultiplied) {
    if (!mDisposed) {
      mCoreGeoView.draw(getDevice());
    }
  }

  /**
   * Stops pulsing, releases the view's graphics resources on the device and then the device. It may run on any thread;
   * a pulse timer still running stops itself on its next frame.
   */
  public synchronized void dispose() {
    if (!mDisposed) {
      mDisposed = true;
      if (mDevice != null) {
        // Pauses before disposing the device, so the view releases its resources while the device
        // still exists.
        mCoreGeoView.pause(mDevice, CoreGraphicsHardwareResources.RECYCLE);
        mDevice.dispose();
        // Cleared after disposal; the disposed flag keeps any later call from reaching getDevice.
        mDevice = null;
      }
    }
  }

  private synchronized void pulse(AnimationTimer timer) {
    if (mDisposed) {
      // Stopping inside the frame callback ends pulsing on the FX thread without dispose touching
      // the timer.
      timer.stop();
    } else {
      mCoreGeoView.pulse();
    }
  }

  private CoreDevice getDevice() {
    if (mDevice == null) {
      mDevice = CoreDevice.createOGL();
    }
    return mDevice;
  }
}
