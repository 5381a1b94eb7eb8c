package dialogs;

/** How a finished action (a share, a save) reports that it succeeded. */
public final class ResultReporter {

    public interface OnSuccessListener {
        void onSuccess();
    }

    private ResultReporter() {
    }
}
