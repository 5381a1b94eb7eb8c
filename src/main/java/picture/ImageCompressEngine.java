/*
 * Implements PictureSelector's compress step: onStartCompress runs compress on each source Uri in
 * list order and reports each result keyed by that Uri's string. compress reads the picture twice,
 * first for its dimensions only and then decoded with a sample size, shrinks it so the longer side
 * is at most MAX_SIDE, and writes it as a JPEG into the cache directory, returning the file's
 * path, or null on any failure.
 */
package picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shrinks picked pictures for upload: at most 1080 pixels on the long side, JPEG quality 80. A
 * picture that cannot be read is passed on as it is (a null result).
 */
public final class ImageCompressEngine implements CompressFileEngine {
    private static final int MAX_SIDE = 1080;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (Uri uri : source) {
            // Keying by the source Uri's string lets the listener match each output to its input.
            call.onCallback(uri.toString(), compress(context, uri));
        }
    }

    private static String compress(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // The first pass sets inJustDecodeBounds, so only outWidth and outHeight are filled
            // and no pixels are kept; the stream is consumed, so the second decode opens a new
            // one.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE * 2) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // decodeStream gives null for data it cannot decode; like any exception below, this
            // ends in a null result.
            if (bitmap == null) {
                return null;
            }
            // The cap at 1 means smaller pictures are never enlarged; e.g. a 2000×1500 decode
            // gives 1080/2000 = 0.54 and is scaled to 1080×810.
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
            // nanoTime in the name gives each output its own file in the cache directory.
            File out = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
