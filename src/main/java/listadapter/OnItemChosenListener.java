package listadapter;

/**
 * An entry of a side list was chosen: scroll the content to it.
 */
public interface OnItemChosenListener {
    void scrollToGame(int position, Object item);
}
