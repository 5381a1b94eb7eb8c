package event;

/**
 * Posted while a collapsing header scrolls: the alpha of its top info, 1 expanded to 0 collapsed.
 */
public class ScrollAlphaEvent {
    public final float alpha;

    public ScrollAlphaEvent(float alpha) {
        this.alpha = alpha;
    }
}
