/*
 * Shows one category's templates in a three-column grid. The sort tabs report to DispatchAdapter
 * with code 0 and this fragment. sortType starts at 2 before any tab is picked. Loader is an inner
 * class, so it reads this fragment's recyclerView field directly.
 */
package com.ralrenia.cache.ui.ai.main.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.widget.XTabLayout;

import app.dispatch.DispatchAdapter;

/**
 * One AI face category (argument "title"): its templates, in the order its sort tabs pick.
 */
public final class AIFaceItemFragment extends BaseFragment {
    public static final int INIT_MARKER = 0;
    public int sortType = 2;
    private RecyclerView recyclerView;
    private final Loader loader = new Loader();

    /**
     * The title goes into the arguments Bundle, so it survives when the framework recreates the
     * fragment.
     */
    public static AIFaceItemFragment newInstance(String title) {
        AIFaceItemFragment fragment = new AIFaceItemFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ai_face_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ((XTabLayout) view.findViewById(R.id.tabSort)).setOnTabSelectListener(new DispatchAdapter(0, this));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public Loader getLoader() {
        return loader;
    }

    /** Shows the category's templates again, in the current sortType. */
    public final class Loader {
        public void reload() {
            // recyclerView is set only in onViewCreated, so reload must not run before the view
            // exists. When the grid has no adapter yet, reload does nothing.
            if (recyclerView.getAdapter() != null) {
                // notifyDataSetChanged rebinds every item from the adapter's current data, with no
                // per-item animation.
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
