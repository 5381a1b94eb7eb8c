/*
 * Shows two linked lists: nations on the left and, on the right, the producers of the selected
 * nation. onCreate binds both adapters and then requests the nations. ProductListCallback handles
 * that response, and a doAfterNext step gives nationPicker.nations to the left list and calls
 * loadProducts. Tapping a nation moves the selection and reloads the right list; tapping a
 * producer routes to its detail page.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.StarFilterAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Nation;
import com.ralrenia.cache.bean.ProductData;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import api.HttpSuccessObserver;
import router.Router;

/**
 * The producers by nation: the nations (from ProductListCallback) on the left, the picked nation's
 * producers on the right; a tap opens the producer.
 */
public final class ProductListActivity extends BaseActivity {
    /**
     * Holder shared by ProductListCallback and the doAfterNext step; after each nations response
     * the left list shows whatever it holds.
     */
    public final NationPicker nationPicker = new NationPicker();
    public final StarFilterAdapter<Nation> nationAdapter = new StarFilterAdapter<>();
    /**
     * Each producer row reuses the filter-item layout and shows only the title.
     */
    public final BaseQuickAdapter<ProductData, BaseViewHolder> productAdapter = new BaseQuickAdapter<ProductData, BaseViewHolder>(R.layout.item_star_filter) {
        @Override
        protected void convert(BaseViewHolder helper, ProductData item) {
            helper.setText(R.id.tvFilter, item.getTitle());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home_games_list);
        nationAdapter.bindToRecyclerView(list(R.id.leftRv));
        nationAdapter.setOnItemClickListener((a, v, position) -> {
            // The selection is stored before loadProducts so that the request reads the nation
            // just tapped.
            nationAdapter.setSelectedPosition(position);
            loadProducts();
        });
        productAdapter.bindToRecyclerView(list(R.id.rvList));
        productAdapter.setOnItemClickListener((a, v, position) -> {
            ProductData p = productAdapter.getItem(position);
            // Passes id, title and the subscription flag; the flag becomes a string through
            // concatenation.
            Router.navigate("/producer/producerDetail", "id", p.getId(), "title", p.getTitle(), "isSub", "" + p.getIs_subscrib());
        });
        ApiService.get().getNations(2).compose(new ActivityLoadingTransformer<>(this))
                .doAfterNext(r -> {
                    nationAdapter.setNewData(nationPicker.nations);
                    loadProducts();
                }).subscribe(new ProductListCallback(this, this));
    }

    /**
     * Each list gets its own vertical LinearLayoutManager, since one layout manager can't be
     * attached to two RecyclerViews.
     */
    private RecyclerView list(int id) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        return list;
    }

    /** The picked nation's producers ("0", all, while no nation is listed). */
    public void loadProducts() {
        // With an empty nation list the nation is null and the request uses id 0; otherwise the id
        // string must parse as an int, or parseInt throws.
        Nation nation = nationAdapter.getData().isEmpty() ? null : nationAdapter.getItem(nationAdapter.selectedPosition);
        ApiService.get().getProductList(1, 0, nation == null ? 0 : Integer.parseInt(nation.getId())).compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<ListEntity<ProductData>>(this, false) {
                    @Override
                    public void onHandleSuccess(ListEntity<ProductData> data) {
                        productAdapter.setNewData(data.getList());
                    }
                });
    }

    public static final class NationPicker {
        public List<Nation> nations = new ArrayList<>();
    }
}
