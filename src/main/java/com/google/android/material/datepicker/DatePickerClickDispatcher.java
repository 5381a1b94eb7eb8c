/*
 * Routes a click to one of four actions, picked by the kind given at construction. target must be
 * the type that kind's branch casts to, or the cast throws ClassCastException. Kind 22 gathers the
 * selected tags into distinct ids and titles, keeping selection order, and starts
 * TagFilterActivity with a label under "tag" and the comma-joined ids under "tag_id". The default
 * branch resets both the selection list and the adapter's rows, so the list and what the user sees
 * agree again.
 */
package com.google.android.material.datepicker;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.ExpandableItemAdapter;
import com.ralrenia.cache.bean.MoviesTag;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.ui.page.main.StarDetailActivity;
import com.ralrenia.cache.ui.page.main.TagActivityNew;
import com.ralrenia.cache.ui.page.main.TagDialogFragment;
import com.ralrenia.cache.ui.page.main.TagFilterActivity;
import com.ralrenia.cache.utils.ToastUtils2;

import java.util.LinkedHashSet;

import app.ui.dialog.InviteCodeDialog;
import app.ui.dialog.StarInfoDialog;

/**
 * Click listener whose kind picks the action on the target: 3 submits the InviteCodeDialog's code, 21
 * shows the star's profile over StarDetailActivity, 22 commits TagActivityNew's tags, and any
 * other kind (23) clears TagDialogFragment's picks.
 */
public final class DatePickerClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DatePickerClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3:
                // The submit itself happens in InviteCodeDialog's static submitCode, which
                // receives the dialog as its argument.
                InviteCodeDialog.submitCode((InviteCodeDialog) this.target);
                return;
            case 21: {
                StarDetailActivity activity = (StarDetailActivity) this.target;
                // Nothing shows until the star's detail has arrived.
                if (activity.detailData != null) {
                    Bundle arguments = new Bundle();
                    arguments.putSerializable("info", activity.detailData);
                    StarInfoDialog dialog = new StarInfoDialog();
                    dialog.setArguments(arguments);
                    dialog.show(activity.getSupportFragmentManager(), "StarInfoDialog");
                }
                return;
            }
            case 22: {
                TagActivityNew activity = (TagActivityNew) this.target;
                // An empty selection shows a toast and returns before any intent is built.
                if (activity.videoTags.isEmpty()) {
                    ToastUtils2.show(activity, "请至少选择一个标签");
                    return;
                }
                // As the dialog's commit: ids {3, 7} give "3,7", titles {A, B} give "A 等标签".
                LinkedHashSet<String> ids = new LinkedHashSet<>();
                LinkedHashSet<String> titles = new LinkedHashSet<>();
                for (VideoTag videoTag : activity.videoTags) {
                    // A tag with a null id or title adds nothing to that set, and the set drops a
                    // repeated value.
                    if (videoTag.getId() != null) {
                        ids.add(videoTag.getId());
                    }
                    if (videoTag.getTitle() != null) {
                        titles.add(videoTag.getTitle());
                    }
                }
                // With no non-null title, tag stays null and the extra carries null; a single
                // title is used unchanged.
                String tag = titles.isEmpty() ? null : titles.iterator().next();
                if (titles.size() > 1) {
                    tag = tag + " 等标签";
                }
                Intent intent = new Intent(activity, TagFilterActivity.class);
                intent.putExtra("tag", tag);
                // If every selected id is null, the joined string holds no ids.
                intent.putExtra("tag_id", TextUtils.join(",", ids));
                activity.startActivity(intent);
                return;
            }
            default: {
                TagDialogFragment fragment = (TagDialogFragment) this.target;
                fragment.selectedTags.clear();
                // requireView throws IllegalStateException when the fragment has no view, so this
                // branch works only while the fragment's view exists.
                Button commit = fragment.requireView().findViewById(R.id.btnCommit);
                commit.setText("确认");
                commit.setClickable(false);
                ExpandableItemAdapter adapter = fragment.expandableAdapter;
                // With a null adapter, only the picks and the button are reset.
                if (adapter != null) {
                    for (Object item : adapter.getData()) {
                        // Each VideoTag row is unselected and each MoviesTag row's count goes to
                        // 0; rows of other types keep their state.
                        if (item instanceof VideoTag) {
                            ((VideoTag) item).setSelected(false);
                        }
                        if (item instanceof MoviesTag) {
                            ((MoviesTag) item).setSelectedCount(0);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
