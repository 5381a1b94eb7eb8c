// Stand-in for CameraX's ImageSaver (camera-core is not served): copies a captured temp file to MediaStore, a stream or a file, and reports the outcome on the caller's executor.
package camera.pipeline;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageSaver {
    public enum SaveError {
        FILE_IO_FAILED
    }

    public interface SaveCallback {
        void onImageSaved(Uri savedUri);

        void onError(SaveError error, String message, Throwable cause);
    }

    public static final class OutputOptions {
        public final File file;
        public final ContentResolver contentResolver;
        public final Uri contentUri;
        public final ContentValues contentValues;
        public final OutputStream outputStream;

        public OutputOptions(File file, ContentResolver contentResolver, Uri contentUri, ContentValues contentValues, OutputStream outputStream) {
            this.file = file;
            this.contentResolver = contentResolver;
            this.contentUri = contentUri;
            this.contentValues = contentValues;
            this.outputStream = outputStream;
        }
    }

    public final OutputOptions outputOptions;
    public final Executor executor;
    public final SaveCallback callback;

    public ImageSaver(OutputOptions outputOptions, Executor executor, SaveCallback callback) {
        this.outputOptions = outputOptions;
        this.executor = executor;
        this.callback = callback;
    }

    public static void copyToStream(File source, OutputStream target) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                target.write(buffer, 0, read);
            }
        }
    }

    /**
     * A resolver that gives no stream yields false here, whereas CameraX throws
     * FileNotFoundException for that uri.
     */
    public boolean copyToUri(File source, Uri uri) throws IOException {
        try (OutputStream out = outputOptions.contentResolver.openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            copyToStream(source, out);
            return true;
        }
    }

    public void markSaved(Uri uri) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            values.put("is_pending", 0);
            outputOptions.contentResolver.update(uri, values, null, null);
        }
    }

    /**
     * CameraX catches a RejectedExecutionException from the executor and skips the callback; here
     * that exception reaches the caller.
     */
    public void postError(SaveError error, String message, Throwable cause) {
        executor.execute(() -> callback.onError(error, message, cause));
    }
}
