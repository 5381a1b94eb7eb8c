package com.ralrenia.cache.ui.ai.main.imagine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseFragment;
import com.ralrenia.cache.bean.AITemplateBean;
import com.ralrenia.cache.utils.ToastUtils2;

import java.util.List;

/**
 * The AI imagine templates; it only opens and shows: picking a template or a blind box edits no
 * image and says so.
 */
public final class AIImagineFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ai_page, container, false);
    }

    public void openBlindBox(AITemplateBean bean) {
        ToastUtils2.show(getContext(), "该功能暂未开放");
    }

    public void openTemplate(AITemplateBean bean, List<String> tags) {
        ToastUtils2.show(getContext(), "该功能暂未开放");
    }
}
