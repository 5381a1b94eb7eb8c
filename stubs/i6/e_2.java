// Stand-in for play-services' TaskCompletionSource (play-services-tasks is not served): completes a task once with a result.
package i6;

public final class e_2 {
    public Object result;
    public boolean complete;

    public void b(Object value) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        result = value;
        complete = true;
    }
}
