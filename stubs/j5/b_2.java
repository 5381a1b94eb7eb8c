// Stand-in for play-services' Feature (play-services-base is not served): a named, versioned API feature.
package j5;

public final class b_2 {
    public final String a;
    public final long b;

    public b_2(String name, long version) {
        this.a = name;
        this.b = version;
    }
}
