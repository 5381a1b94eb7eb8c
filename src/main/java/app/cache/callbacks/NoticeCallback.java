/*
 * When the notice detail request succeeds, opens NoticeWebViewActivity for result with request
 * code 1, passing the notice-detail title and the returned HTML content. A null body opens
 * nothing.
 */
package app.cache.callbacks;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.bean.HtmlEntiy;
import com.ralrenia.cache.ui.fragment.NoticeFragment;
import com.ralrenia.cache.ui.page.mine.NoticeWebViewActivity;
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R;

import api.HttpSuccessObserver;

public final class NoticeCallback extends HttpSuccessObserver {
    public final NoticeFragment fragment;

    public NoticeCallback(NoticeFragment noticeFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity, true);
        this.fragment = noticeFragment;
    }

    @Override // api.HttpSuccessObserver
    public final void onHandleSuccess(Object obj) {
        HtmlEntiy htmlEntiy = (HtmlEntiy) obj;
        if (htmlEntiy != null) {
            NoticeFragment noticeFragment = fragment;
            String string = noticeFragment.getString(R.string.notice_detial);
            // Concatenation turns a null content into the text null, so the screen always receives
            // a non-null string.
            String sb = "" + htmlEntiy.getContent();
            Intent intent = new Intent(noticeFragment.getActivity(), NoticeWebViewActivity.class);
            intent.putExtra("title", string);
            intent.putExtra("text", sb);
            noticeFragment.startActivityForResult(intent, 1);
        }
    }
}
