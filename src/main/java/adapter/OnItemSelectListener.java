package adapter;

/**
 * An option of a recharge list was picked.
 */
public interface OnItemSelectListener {
    void onRechargeItemSelected(int position, Object item);
}
