package common;

/**
 * listeners.IndexedClickListener under the name StarsActivity uses.
 */
public final class IndexedClickListener extends listeners.IndexedClickListener {
    public IndexedClickListener(int kind) {
        super(kind);
    }
}
