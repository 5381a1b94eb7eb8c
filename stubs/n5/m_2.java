// Stand-in for play-services' RemoteCall (play-services-base is not served): a call made on a connected client that completes a task.
package n5;

public interface m_2 {
    void d(m5.a_2.e_2 client, Object taskCompletionSource);
}
