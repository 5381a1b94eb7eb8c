// Stand-in for media3 Mp3Extractor's private required-ID3-frame predicate (not accessible in media3-extractor 1.4.1): keeps only comment frames, which carry gapless playback data.
package camera.pipeline;

public final class Mp3Extractor {
    private Mp3Extractor() {
    }

    public static boolean b(int majorVersion, int id0, int id1, int id2, int id3) {
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2));
    }
}
