// Stand-in for datatransport's SQLiteEventStore.Producer (package-private in transport-runtime): a value produced on demand.
package u0_2;

public interface a_2 {
    Object a();
}
