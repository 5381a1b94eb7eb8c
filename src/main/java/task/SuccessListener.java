package task;

/**
 * Told when a task has succeeded.
 */
public interface SuccessListener {
    void onSuccess();
}
