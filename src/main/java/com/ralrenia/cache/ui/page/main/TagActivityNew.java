/*
 * Shows the tag picker screen. It wires a finish button plus commit and reset buttons, sets up the
 * status bar with ImmersionBar, and requests the tag categories through ActivityLoadingTransformer
 * into a VideoTagObserver. Unlike the other activities here it has no route annotation and no
 * injected fields, so it reads nothing from its intent.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.ralrenia.cache.adapter.ExpandableItemAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ViewClickDispatcher;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R;

import api.ApiService;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class TagActivityNew extends BaseActivity {

    public static final int COMPANION;

    static {
        COMPANION = 0;
    }

    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Caches each found view by id. Null results are not stored, so they are looked up again on
     * every call.
     */
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View findViewById = (View) linkedHashMap.get(Integer.valueOf(i));
        if (findViewById == null) {
            findViewById = findViewById(i);
            if (findViewById != null) {
                linkedHashMap.put(Integer.valueOf(i), findViewById);
            } else {
                findViewById = null;
            }
        }
        return findViewById;
    }

    /**
     * onCreate does not assign it, so it stays null until something does.
     */
    public ExpandableItemAdapter expandableAdapter;
    /**
     * Starts empty, and onCreate adds nothing to it.
     */
    public final ArrayList<VideoTag> videoTags = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag);
        ((TextView) _$_findCachedViewById(R.id.btnFinish)).setOnClickListener(new com.google.android.material.search.SearchClickDispatcher(16, this));
        ((Button) _$_findCachedViewById(R.id.btnCommit)).setOnClickListener(new com.google.android.material.datepicker.DatePickerClickDispatcher(22, this));
        ((Button) _$_findCachedViewById(R.id.btnReset)).setOnClickListener(new ViewClickDispatcher(20, this));

        ImmersionBar immersionBar = ImmersionBar.with(this);
        // The field is set before init() is called on the same instance, so that call sees false.
        // Setting it afterwards would have no effect on this call.
        immersionBar.getBarParams().fullScreen = false;
        immersionBar.init();

        // Load tag data from API
        ApiService.get().getTagCategories().compose(new ActivityLoadingTransformer(this)).subscribe(new VideoTagObserver(this));
    }

}
