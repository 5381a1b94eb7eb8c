/*
 * Hosts one child fragment listing a category's movies, built from the Category passed as the
 * "category" argument.
 */
package com.ralrenia.cache.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.Category;
import com.ralrenia.cache.ui.fragment.home.more.HomeMoreTwoFragment;

/**
 * A home category of type 2 (recommended): the movies of every category.
 */
public final class HomeItemFragment extends Fragment {

    public static HomeItemFragment newInstance(Category category) {
        HomeItemFragment fragment = new HomeItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs only on first creation: after recreation the child fragment manager restores the
        // child, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            Category category = (Category) requireArguments().getSerializable("category");
            getChildFragmentManager().beginTransaction().add(R.id.fl_content,
                    HomeMoreTwoFragment.newInstance("", category.getTitle(), String.valueOf(category.getId()))).commit();
        }
    }
}
