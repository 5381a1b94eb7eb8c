package listeners;

import android.view.View;

import router.RouteHelper;

/**
 * Click listener without a target: kind 12 (the withdraw page's "add card" slot) opens the page
 * that adds a bank card; any other kind (10, the star filter panel) only takes the click, so it
 * does not reach the list behind the panel.
 */
public class IndexedClickListener implements View.OnClickListener {
    public final int kind;

    public IndexedClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 12) {
            RouteHelper.navigate("/user/addBankCard");
        }
    }
}
