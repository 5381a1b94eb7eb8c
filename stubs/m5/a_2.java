// Stand-in for play-services' Api (play-services-base is not served): the client type a remote call runs against.
package m5;

public final class a_2 {
    public interface e_2 {
    }
}
