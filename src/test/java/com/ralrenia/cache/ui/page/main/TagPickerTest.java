/*
 * Robolectric tests for the tag picker, shown once as TagActivityNew and once as TagDialogFragment
 * over TagFilterActivity. Both paths share the same helpers. sections waits for the 16-row list,
 * tap clicks check boxes by tag title, and checked reads the checked boxes back.
 * limitResetAndEmptyCommit then checks the ten-tag cap, reset and an empty commit. Each commit is
 * verified through the tag and tag_id extras of the next started intent.
 */
package com.ralrenia.cache.ui.page.main;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.Harness;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.ui.fragment.TagSubFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/**
 * The tall screen keeps all 16 rows laid out, so tap and checked can reach every row.
 */
@Config(qualifiers = "h1000dp")
public class TagPickerTest extends Harness {
    /**
     * Eight distinct tags, two short of the cap of ten. Each caller has two more tags checked or
     * tapped first.
     */
    private static final String EIGHT = "爱情,悬疑,动作,国产,日本,欧美,清新,复古";

    /**
     * The 16 items are section headers and their tags together, as the texts assertion in the
     * activity test shows.
     */
    private static RecyclerView sections(View root) {
        RecyclerView rv = root.findViewById(R.id.tagRv);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 16);
        return rv;
    }

    /**
     * For each comma-separated title, scans for the first adapter position holding a VideoTag with
     * that title and clicks its check box. A tag listed in two sections is clicked only at its
     * first position. The always-true await gives posted updates a chance to run between clicks.
     */
    private static void tap(RecyclerView rv, String titles) {
        for (String title : titles.split(",")) {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
            int i = 0;
            while (!(adapter.getItem(i) instanceof VideoTag && title.equals(((VideoTag) adapter.getItem(i)).getTitle()))) i++;
            rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cbTag).performClick();
            await(() -> true);
        }
    }

    /**
     * Only attached child views are read, so this depends on every row being laid out. A tag shown
     * in two sections appears twice.
     */
    private static String checked(RecyclerView rv) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            CheckBox box = rv.getChildAt(i).findViewById(R.id.cbTag);
            if (box != null && box.isChecked()) out.append(out.length() > 0 ? "," : "").append(box.getText());
        }
        return out.toString();
    }

    /** Picks beyond ten distinct tags are refused, reset clears, an empty commit toasts. */
    private static void limitResetAndEmptyCommit(RecyclerView rv, Button commit, Button reset, String picks) {
        tap(rv, picks);
        // The picks must bring the count to exactly ten.
        assertEquals("确认(10)", commit.getText().toString());
        // 都市 would be the eleventh distinct tag. It is refused with the more_than_ten toast, the
        // count stays at 10 and its box stays unchecked.
        tap(rv, "都市");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.more_than_ten), ShadowToast.getTextOfLatestToast());
        assertEquals("确认(10)", commit.getText().toString());
        assertFalse(checked(rv).contains("都市"));
        reset.performClick();
        await(() -> checked(rv).isEmpty());
        // After reset the first section header, 剧情, loses its count suffix.
        assertEquals("确认 | 剧情", commit.getText() + " | " + texts(rv.getChildAt(0)));
        commit.performClick();
        assertEquals("请至少选择一个标签", ShadowToast.getTextOfLatestToast());
        // An empty commit only toasts and starts no intent.
        assertNull(nextStarted());
    }

    /** TagActivityNew from the function page's "全部标签": sections with tags, a tag in two sections marks both and counts once, commit opens TagFilterActivity with TagSubFragment's movies, limit/reset/empty commit, close. */
    @Test
    public void tagActivityPicksAndCommits() throws Exception {
        // tvRight on FunctionActivity opens the tag screen.
        open(new Intent(RuntimeEnvironment.getApplication(), FunctionActivity.class)).findViewById(R.id.tvRight).performClick();
        TagActivityNew a = open(awaitStarted());
        RecyclerView rv = sections(a.getWindow().getDecorView());
        assertEquals("剧情 | 爱情 | 悬疑 | 喜剧 | 动作 | 地区 | 国产 | 日本 | 韩国 | 欧美 | 风格 | 清新 | 复古 | 都市 | 校园 | 喜剧", texts(rv));
        Button commit = a.findViewById(R.id.btnCommit);
        // 喜剧 appears in two sections, so one tap checks both of its boxes. The count is of
        // distinct tags, so 喜剧 and 韩国 give 确认(2).
        tap(rv, "喜剧,韩国");
        assertEquals("喜剧,韩国,喜剧", checked(rv));
        assertEquals("确认(2)", commit.getText().toString());
        // Each section header shows how many of its tags are checked: 剧情(1), 地区(1) and 风格(1).
        assertTrue(texts(rv).startsWith("剧情(1)") && texts(rv).contains("地区(1)") && texts(rv).contains("风格(1)"));
        commit.performClick();
        Intent filter = nextStarted();
        // With several tags the title is the first tag followed by 等标签, and tag_id joins the ids:
        // 3 for 喜剧 and 7 for 韩国.
        assertEquals("喜剧 等标签 3,7", filter.getStringExtra("tag") + " " + filter.getStringExtra("tag_id"));
        TagFilterActivity movies = open(filter);
        TagSubFragment list = (TagSubFragment) movies.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The list loads 6 movies, and tapping the first one opens MoviesDetailActivity.
        await(() -> list.mAdapter.getItemCount() == 6);
        assertTrue(texts(movies.getWindow().getDecorView()).startsWith("喜剧 等标签 | 筛选"));
        ((RecyclerView) list.requireView().findViewById(R.id.rvList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MoviesDetailActivity.class.getName(), awaitStarted().getComponent().getClassName());

        // 喜剧 and 韩国 are still checked here, so the eight tags bring the count to ten.
        limitResetAndEmptyCommit(rv, commit, a.findViewById(R.id.btnReset), EIGHT);
        a.findViewById(R.id.btnFinish).performClick();
        assertTrue(a.isFinishing());
    }

    /** TagDialogFragment from the tag list's "筛选": the same picker as a dialog; a single tag commits under its own title; close dismisses. */
    @Test
    public void tagDialogPicksAndCommits() throws Exception {
        TagFilterActivity host = open(new Intent(RuntimeEnvironment.getApplication(), TagFilterActivity.class).putExtra("tag", "喜剧").putExtra("tag_id", "3"));
        host.findViewById(R.id.tvRight).performClick();
        // The test waits until the dialog fragment also has a view, since requireView is called
        // next.
        await(() -> host.getSupportFragmentManager().findFragmentByTag("tags") != null && host.getSupportFragmentManager().findFragmentByTag("tags").getView() != null);
        TagDialogFragment dialog = (TagDialogFragment) host.getSupportFragmentManager().findFragmentByTag("tags");
        RecyclerView rv = sections(dialog.requireView());
        Button commit = dialog.requireView().findViewById(R.id.btnCommit);
        tap(rv, "爱情");
        assertEquals("确认(1) | 剧情(1)", commit.getText() + " | " + texts(rv.getChildAt(0)));
        commit.performClick();
        Intent filter = nextStarted();
        // A single tag commits under its own title and id.
        assertEquals("爱情 1", filter.getStringExtra("tag") + " " + filter.getStringExtra("tag_id"));
        // Tapping 爱情 again unchecks it, so the count suffix disappears.
        tap(rv, "爱情");
        assertEquals("确认", commit.getText().toString());

        // Nothing is checked at this point, so these ten picks reach the cap.
        limitResetAndEmptyCommit(rv, commit, dialog.requireView().findViewById(R.id.btnReset), "喜剧,韩国," + EIGHT);
        dialog.requireView().findViewById(R.id.btnFinish).performClick();
        await(() -> host.getSupportFragmentManager().findFragmentByTag("tags") == null);
    }
}
