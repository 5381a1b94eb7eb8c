package sheet;

import com.ralrenia.cache.bean.SheetDetail;

import kotlin.jvm.functions.Function1;

/**
 * A playlist row as its id, for joining the ids of the rows to remove.
 */
public final class VideoSheetJoinTransform implements Function1<SheetDetail.VideoSheet, CharSequence> {
    public static final VideoSheetJoinTransform INSTANCE = new VideoSheetJoinTransform();

    private VideoSheetJoinTransform() {
    }

    @Override
    public CharSequence invoke(SheetDetail.VideoSheet videoSheet) {
        return videoSheet.getId();
    }
}
