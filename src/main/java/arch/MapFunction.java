package arch;

/**
 * The same one-argument mapping as mapping.Mapper (androidx.arch.core's Function).
 */
public interface MapFunction extends mapping.Mapper {
}
