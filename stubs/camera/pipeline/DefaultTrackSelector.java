// Stand-in for media3 DefaultTrackSelector's package-private TrackInfo types (not accessible in media3-exoplayer 1.4.1): text track infos built for one track group.
package camera.pipeline;

import android.content.Context;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

import java.util.ArrayList;
import java.util.List;

public class DefaultTrackSelector extends androidx.media3.exoplayer.trackselection.DefaultTrackSelector {
    public DefaultTrackSelector(Context context) {
        super(context);
    }

    public static List f(Parameters parameters, String selectedAudioLanguage, int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        List<TextTrackInfo> infos = new ArrayList<>();
        for (int i = 0; i < trackGroup.length; i++) {
            infos.add(new TextTrackInfo(rendererIndex, trackGroup, i, parameters, formatSupport[i], selectedAudioLanguage));
        }
        return infos;
    }

    public abstract static class TrackInfo {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;
        public final Format format;

        protected TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.format = trackGroup.getFormat(trackIndex);
        }

        public interface Factory {
            List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
        }
    }

    public static final class TextTrackInfo extends TrackInfo {
        public final boolean isWithinRendererCapabilities;
        public final boolean matchesPreferredLanguage;
        public final boolean matchesAudioLanguage;

        TextTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, Parameters parameters, int formatSupport, String selectedAudioLanguage) {
            super(rendererIndex, trackGroup, trackIndex);
            isWithinRendererCapabilities = (formatSupport & 0b111) == 4;
            String language = format.language;
            // Languages must match exactly here, whereas media3 scores partial matches as well, so
            // a track tagged en-US can count as matching en there but not here.
            matchesPreferredLanguage = language != null && parameters.preferredTextLanguages.contains(language);
            // The audio language check is the same exact comparison, so it is just as strict as
            // the preferred language check above.
            matchesAudioLanguage = language != null && language.equals(selectedAudioLanguage);
        }
    }
}
