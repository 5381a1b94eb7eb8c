/*
 * Exposes one integer count to any implementer through getCount.
 */
package camera.pipeline;

public interface CountSource {
    int getCount();
}
