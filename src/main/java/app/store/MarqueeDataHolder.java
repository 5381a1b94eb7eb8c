package app.store;

/**
 * marquee.MarqueeDataHolder under its other name.
 */
public final class MarqueeDataHolder extends marquee.MarqueeDataHolder {
}
