package android.support.v4.media;

/**
 * The two strings joined.
 */
public final class g_2 {
    private g_2() {
    }

    public static String c(String first, String second) {
        return first + second;
    }
}
