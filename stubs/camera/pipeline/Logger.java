// Stand-in for CameraX's Logger (camera-core is not served): tagged logcat output.
package camera.pipeline;

import android.util.Log;

public class Logger {
    public static boolean isDebugEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static void d(String tag, String message) {
        // Logs every message, unlike CameraX, which first checks isDebugEnabled.
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
