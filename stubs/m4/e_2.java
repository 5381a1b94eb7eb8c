// Stand-in for a play-services interface that androidx.activity.w_2 implements (play-services is not served); nothing calls it.
package m4;

public interface e_2 {
}
