/*
 * Record list for the game wallet, one of two kinds chosen by the "type" extra. requestData picks
 * the request, appends the rows to the adapter and decides whether load-more may go on. The bet
 * list is a single response; statements come 20 per page.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.GameGoldRecordEntity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.ui.page.main.LoadMoreListener;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import api.HttpSuccessObserver;
import io.reactivex.Observable;

/**
 * The game wallet's records, headed by extra "title": extra "type" "bet" lists the bets (one answer),
 * any other the statements, 20 a page.
 */
public final class GameWalletHistoryActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public int page = 1;
    private SmartRefreshLayout refreshLayout;
    /**
     * Reuses the history row layout: the title and the amount are separated by two spaces, and the
     * cover is hidden.
     */
    private final BaseQuickAdapter<GameGoldRecordEntity, BaseViewHolder> adapter =
            new BaseQuickAdapter<GameGoldRecordEntity, BaseViewHolder>(R.layout.item_history_movie) {
                @Override
                protected void convert(BaseViewHolder helper, GameGoldRecordEntity item) {
                    helper.setText(R.id.tv_title, item.getTitle() + "  " + item.getMoney()).setGone(R.id.iv_cover, false);
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
        initToolbarStatus();
        setToolBarTitle(getIntent().getStringExtra("title"));
        refreshLayout = findViewById(R.id.mRefresh);
        refreshLayout.setEnableRefresh(false);
        // Only load-more is active; a LoadMoreListener with kind 2 handles it.
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this, 2));
        RecyclerView list = findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(list);
        requestData();
    }

    public void requestData() {
        // The extra is read on each call, so every page uses the same kind.
        boolean bet = "bet".equals(getIntent().getStringExtra("type"));
        // The raw cast gives the bet call the same Observable type as the statements call, so both
        // share one subscriber; only the statements call uses page.
        Observable<BaseEntity<ListEntity<GameGoldRecordEntity>>> request = bet ? (Observable) ApiService.get().getBetRecord("") : ApiService.get().getGameStatements(page, 20);
        request.compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<ListEntity<GameGoldRecordEntity>>(this, false) {
                    @Override
                    public void onHandleSuccess(ListEntity<GameGoldRecordEntity> entity) {
                        refreshLayout.finishLoadMore();
                        List<GameGoldRecordEntity> rows = entity.getList() == null ? new ArrayList<>() : entity.getList();
                        // Rows are always appended, page 1 included.
                        adapter.addData(rows);
                        // Bet records end after one answer. Statements end on a short page: 20
                        // rows allow another load, 13 rows end it, and a full last page needs one
                        // more short or empty answer before load-more stops.
                        if (bet || rows.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
