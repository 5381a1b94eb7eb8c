/*
 * Renders text onto a white 720 by 1280 PNG and inserts it into the shared image collection
 * through MediaStore, then reports the saved item's uri, or null, to an optional listener.
 */
package media;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.OutputStream;

/**
 * Saves a share poster (the share text drawn on a plain card) to the gallery.
 */
public final class MediaHelper {
    private MediaHelper() {
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object data);
    }

    public interface OnSaveListener {
        /** uri is null when nothing could be saved. */
        void onSaved(Uri uri);
    }

    public static void saveToAlbum(Activity activity, String content, OnSaveListener listener) {
        Uri uri = null;
        if (!TextUtils.isEmpty(content)) {
            // The text is drawn as a single unwrapped black line at x 40, with its baseline at y
            // 640, half the poster height.
            Bitmap poster = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(poster);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(36f);
            canvas.drawText(content, 40f, 640f, paint);
            ContentValues values = new ContentValues();
            // The millisecond timestamp gives each save its own display name.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                    poster.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    activity.getContentResolver().delete(uri, null, null);
                    uri = null;
                }
            }
        }
        // The listener gets null for empty text, a failed insert or a failed write.
        if (listener != null) {
            listener.onSaved(uri);
        }
    }
}
