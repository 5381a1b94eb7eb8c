// Stand-in for a play-services task type whose unsupported operation DispatchRunnable's type 10 rejects (play-services-tasks is not served).
package tasks;

public final class UnsupportedTask {
}
