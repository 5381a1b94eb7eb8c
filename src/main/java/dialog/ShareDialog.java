package dialog;

import android.content.Context;

import com.google.android.material.search.SearchClickDispatcher;
import com.ralrenia.cache.R;

/** The share sheet whose "save QR code" row hands the choice to its listener. */
public class ShareDialog extends RowMapper {

    public interface Listener {
        void onItemSelected(String item);
    }

    public ShareDialog(Context context) {
        super(context);
        findViewById(R.id.tv_share_save_qr).setOnClickListener(new SearchClickDispatcher(6, this));
    }
}
