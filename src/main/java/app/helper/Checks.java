/*
 * Throws IllegalStateException when a condition is false. check only swaps the argument order, and
 * a null message becomes the text "null".
 */
package app.helper;

public final class Checks {
    public static void check(String message, boolean expression) {
        checkState(expression, message);
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
