/*
 * Builds the add-bank-card form by relabelling the bind-phone layout: et_number takes the holder's
 * name, et_code the card number, tv_send_code picks the bank and et_pwd the branch. Tapping the
 * bank field fetches the bank names and shows them in an action sheet, and the chosen name becomes
 * that field's text. "添加" sends the four texts, and the result goes to MovieHostStore with the
 * message "添加成功".
 */
package com.ralrenia.cache.ui.page.mine.user;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;

import java.util.ArrayList;

import api.ApiService;
import api.HttpSuccessObserver;
import dialog.ActionSheetDialog;
import login.MovieHostStore;

/** /user/addBankCard: the holder's name, the card number, a bank from the server's list and the branch. */
public final class AddBankCardActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        initToolbarStatus();
        setToolBarTitle("添加银行卡");
        EditText name = findViewById(R.id.et_number), number = findViewById(R.id.et_code), branch = findViewById(R.id.et_pwd);
        TextView bank = findViewById(R.id.tv_send_code), add = findViewById(R.id.btn_bind);
        name.setHint("持卡人姓名");
        // Sets plain text input, so the name field does not keep the input type the layout gave
        // it.
        name.setInputType(InputType.TYPE_CLASS_TEXT);
        number.setHint("银行卡号");
        // Clears the layout's text so the "选择银行" hint shows until a bank is picked.
        bank.setText("");
        bank.setHint("选择银行");
        branch.setHint("开户支行");
        branch.setInputType(InputType.TYPE_CLASS_TEXT);
        // The password field is reused for the branch and is made visible here.
        branch.setVisibility(View.VISIBLE);
        add.setText("添加");
        // The bank list is fetched again on every tap, not kept between taps.
        bank.setOnClickListener(v -> ApiService.get().getBankNames().compose(new ActivityLoadingTransformer<>(this))
                .subscribe(new HttpSuccessObserver<ArrayList<String>>(this, false) {
                    @Override
                    public void onHandleSuccess(ArrayList<String> banks) {
                        ActionSheetDialog sheet = new ActionSheetDialog(AddBankCardActivity.this, banks);
                        sheet.listener = bank::setText;
                        sheet.show();
                    }
                }));
        // The bank sent is whatever text the bank field holds, which is the name last chosen in
        // the sheet.
        add.setOnClickListener(v -> ApiService.get().addBankCard(name.getText().toString(), number.getText().toString(), bank.getText().toString(), branch.getText().toString())
                .compose(new ActivityLoadingTransformer<>(this)).subscribe(new MovieHostStore(this, "添加成功")));
    }
}
