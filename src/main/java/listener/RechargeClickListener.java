package listener;

import com.blankj.utilcode.util.SPUtils;

import dialog.TipsDialog;
import router.RouteHelper;

/**
 * "去充值" of the insufficient-balance tips: remembers where the recharge comes from (the paid
 * job's type and id) and opens the gold recharge page.
 */
public final class RechargeClickListener implements TipsDialog.OnConfirmListener {
    public final int type;
    public final String id;

    public RechargeClickListener(int type, String id) {
        this.type = type;
        this.id = id;
    }

    @Override
    public void onConfirm() {
        SPUtils.getInstance().put("page_source", String.valueOf(type), true);
        SPUtils.getInstance().put("page_source_id", id == null ? "" : id, true);
        RouteHelper.navigate("/pay/rechargeGold", "type", 1);
    }
}
