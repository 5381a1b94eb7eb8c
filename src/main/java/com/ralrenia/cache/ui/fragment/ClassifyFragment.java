package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralrenia.cache.R;
import com.ralrenia.cache.activity.SingleFragmentActivity;
import com.ralrenia.cache.bean.Category;

/**
 * A home category other than type 2: the category's movies. Its route (Page) shows the movie list
 * alone, for the route's category_id and type_id.
 */
public final class ClassifyFragment extends Fragment {

    public static Fragment newInstance(Category category) {
        ClassifyFragment fragment = new ClassifyFragment();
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
        if (savedInstanceState == null) {
            Category category = (Category) requireArguments().getSerializable("category");
            getChildFragmentManager().beginTransaction().add(R.id.fl_content,
                    ClassifyItemFragment.newInstance(category.getId(), category.getTitle(), String.valueOf(category.getId()))).commit();
        }
    }

    /** The route /movie/classify: the movie list (ClassifyItemFragment), the route's extras its arguments. */
    public static final class Page extends SingleFragmentActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            getIntent().putExtra(EXTRA_FRAGMENT, ClassifyItemFragment.class.getName()).putExtra(EXTRA_ARGS, getIntent().getExtras());
            super.onCreate(savedInstanceState);
        }
    }
}
