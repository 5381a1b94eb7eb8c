// Stand-in for the cast feature constants (play-services-cast is not served).
package d5;

public final class u_2 {
    public static final j5.b_2 F = new j5.b_2("cast_remote_call", 1);
}
