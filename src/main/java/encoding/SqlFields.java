package encoding;

/**
 * The encoding of a stored telemetry payload, by name (for example "proto").
 */
public final class SqlFields {
    public final String name;

    private SqlFields(String name) {
        this.name = name;
    }

    public static SqlFields of(String name) {
        return new SqlFields(name);
    }
}
