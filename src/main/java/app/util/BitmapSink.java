/*
 * Callback that receives a loaded bitmap with its holder, and a finish signal.
 */
package app.util;

import android.graphics.Bitmap;

import images.BitmapHolder;

public interface BitmapSink {

  public void onFinished();

  public void onBitmapLoaded(BitmapHolder holder,
                             Bitmap bitmap);
}
