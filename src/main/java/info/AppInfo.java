package info;

import android.content.Context;

/**
 * The app's name as the launcher shows it.
 */
public final class AppInfo {
    private AppInfo() {
    }

    public static String label(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
