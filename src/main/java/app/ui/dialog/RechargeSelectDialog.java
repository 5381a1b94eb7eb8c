/*
 * Shows a list of pay options in a RecyclerView and passes taps on to dispatch handlers. payType
 * and payChannel are read from SPUtils when the dialog object is built. Option taps go to an
 * ActionHandler and pay-button taps go to a DispatchAdapter, each built with this dialog. The
 * options list reaches the adapter only once the view exists, in onViewCreated.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.RechargeSelectAdapter;
import com.ralrenia.cache.bean.RechargeListData;
import com.ralrenia.cache.dialog.base.BaseDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dispatch.DispatchAdapter;
import events.ViewEvents;

/**
 * Picks how to pay price for the card vipId: a tap checks one option (selectedPosition), pay sends
 * the recharge request with the paid job the page that sent the user here kept (payType/payChannel).
 */
public class RechargeSelectDialog extends BaseDialog {

    public String price;
    public String vipId;
    /**
     * Read once per dialog object from SPUtils' default store. A missing key gives an empty
     * string, and later writes to the key don't reach a dialog that is already built.
     */
    public String payType = SPUtils.getInstance().getString("page_source", "");
    public String payChannel = SPUtils.getInstance().getString("page_source_id", "");
    /**
     * Starts at 0, the first row's index, until setClickPosition changes it.
     */
    public int selectedPosition;
    public final RechargeSelectAdapter rechargeAdapter = new RechargeSelectAdapter();
    private final List<RechargeListData> options;

    public RechargeSelectDialog(String price, String vipId, List<RechargeListData> options) {
        this.price = price;
        this.vipId = vipId;
        this.options = options;
    }

    public int getClickPosition() {
        return selectedPosition;
    }

    public void setClickPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_recharge_select;
    }

    @Override
    public int getDialogStyle() {
        return R.style.update_dialog;
    }

    @Override
    public boolean canCancel() {
        return true;
    }

    @Override
    public void setWindowAttributes(Window window) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = findViewById(R.id.rv_pay_options);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(rechargeAdapter);
        rechargeAdapter.setNewData(options);
        rechargeAdapter.setOnItemClickListener(new ActionHandler(0, this));
        // throttleFirst passes the first click and drops any others for 2000 ms, so a double tap
        // reaches the DispatchAdapter once.
        ViewEvents.clicks(findViewById(R.id.btn_pay))
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(new DispatchAdapter(15, this));
    }
}
