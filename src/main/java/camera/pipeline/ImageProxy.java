/*
 * Describes a closeable image: its optional underlying Image, size, format, planes, crop rectangle
 * and extra info. close is redeclared without a checked exception, which narrows AutoCloseable.
 */
package camera.pipeline;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ImageProxy extends AutoCloseable {
  @Nullable
  public Image getImage();

  public int getWidth();

  public int getHeight();

  public int getFormat();

  @Override
  public void close();

  @SuppressLint("ArrayReturn")
  @NonNull
  public ImageProxy.Plane[] getPlanes();

  public Rect getCropRect();

  public TagDialogFragment getImageInfo();

  public interface Plane {
  }
}
