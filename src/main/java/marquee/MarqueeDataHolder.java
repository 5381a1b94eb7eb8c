package marquee;

import com.ralrenia.cache.dc.MarqueeData;

/**
 * The scrolling notice of the session: its text and data, and the app version that requests for
 * it carry.
 */
public class MarqueeDataHolder {
    public static MarqueeData marqueeData = new MarqueeData();
    public static String text = "";
    public static String version = "";

    public static void setText(String value) {
        text = value == null ? "" : value;
    }
}
