package helper;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.R;

/**
 * The price label of a movie cell (tv_price): "已购买" once bought, "VIP" for a members' movie
 * (type 2), else the price; hidden for a free movie.
 */
public final class PriceHelper {
    public static final int TYPE_VIP = 2;

    private PriceHelper() {
    }

    public static void bindPrice(BaseViewHolder holder, Context context, String price, int type, int isBuy) {
        String label;
        if (isBuy == 1) {
            label = "已购买";
        } else if (type == TYPE_VIP) {
            label = "VIP";
        } else if (!TextUtils.isEmpty(price) && !"0".equals(price)) {
            label = price + "金币";
        } else {
            label = "";
        }
        holder.setGone(R.id.tv_price, !label.isEmpty());
        holder.setText(R.id.tv_price, label);
    }
}
