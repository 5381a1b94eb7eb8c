package utils;

/**
 * density.DensityUtils under the name its callers use.
 */
public final class DensityUtils extends density.DensityUtils {
}
