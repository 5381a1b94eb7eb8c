/*
 * Finds the pager and then posts a DispatchRunnable with this fragment, code 17 and the title
 * list. Because the runnable is posted to the view, the pages are set up on a later turn of the
 * main thread, after this method returns.
 */
package com.ralrenia.cache.ui.ai.main.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseFragment;

import java.util.ArrayList;

import app.dispatch.DispatchRunnable;

/**
 * The AI face categories (argument "titles"), one page each.
 */
public final class AIFaceItemsFragment extends BaseFragment {
    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewPager = view.findViewById(R.id.mViewPager);
        ArrayList<String> titles = getArguments() == null ? null : getArguments().getStringArrayList("titles");
        // A missing titles argument becomes an empty list, so the runnable never receives null.
        view.post(new DispatchRunnable(this, 17, titles == null ? new ArrayList<String>() : titles));
    }
}
