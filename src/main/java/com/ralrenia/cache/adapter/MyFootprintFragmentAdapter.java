package com.ralrenia.cache.adapter;

import com.ralrenia.cache.bean.MineBean;

import java.util.List;

/** The entries of the "my footprint" grid, shown as the mine menu shows them. */
public class MyFootprintFragmentAdapter extends MineAdapter {

    public MyFootprintFragmentAdapter(List<MineBean> data) {
        super(data);
    }
}
