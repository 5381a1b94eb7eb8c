// Stand-in for the media3 subtitle pipeline stage that receives decoded cues (its output type is internal to media3-extractor).
package subtitle;

import androidx.media3.extractor.text.CuesWithTiming;

public final class CueProcessor {
    public interface Output {
        void onCues(CuesWithTiming cues);
    }
}
