/*
 * Routes one click to one of many unrelated screens and dialogs, picked by the kind given at
 * construction. Most branches only close a dialog, call back a listener or open a page. A few do
 * more. Kind 14 checks the register form and kind 20 the phone number before calling the API. Kind
 * 17 turns the chosen tags into a filter page's extras, and kind 18 selects or clears every
 * browse-history row. Requests go through ApiService with an ActivityLoadingTransformer on the
 * calling activity, and their observers take the reply. Several branches call
 * AppUtils.isFastClick, so they share its one-second click gap with every other caller.
 */
package com.google.android.material.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.AppActivity;
import com.ralrenia.cache.bean.CacheMovie;
import com.ralrenia.cache.bean.ConfigEntity;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.ui.ai.main.face.AIFaceFragment;
import com.ralrenia.cache.ui.ai.main.face.AITempSelfActivity;
import com.ralrenia.cache.ui.ai.main.undress.AIUndressFragment;
import com.ralrenia.cache.ui.fragment.HomeFragment;
import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment;
import com.ralrenia.cache.ui.page.games.GamePurseActivity;
import com.ralrenia.cache.ui.page.games.GamesPresenter;
import com.ralrenia.cache.ui.page.games.HomeGamesFragment;
import com.ralrenia.cache.ui.page.login.LoginKmActivity;
import com.ralrenia.cache.ui.page.login.RegisterBYActivity;
import com.ralrenia.cache.ui.page.main.StarDetailActivity;
import com.ralrenia.cache.ui.page.main.TagActivityNew;
import com.ralrenia.cache.ui.page.main.TagFilterActivity;
import com.ralrenia.cache.ui.page.main.MultiActionListener;
import com.ralrenia.cache.ui.page.main.TagDialogFragment;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;
import com.ralrenia.cache.ui.page.mine.GameWalletActivity;
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivityV2;
import com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoFragment;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;
import com.ralrenia.cache.utils.PhoneValidator;
import com.ralrenia.cache.utils.ToastUtils2;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.stx.xhb.xbanner.XBanner;
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import account.BindPhoneObserver;
import api.ApiService;
import kotlin.collections.CollectionsKt;
import common.ConfigHolder;
import common.LinkOpener;
import dialog.ActionSheetDialog;
import app.ui.dialog.BuyPromptDialog;
import app.ui.dialog.InviteCodeDialog;
import dialog.ShareDialog;
import functions.Action;
import app.helper.AppUtils;
import kotlin.Unit;
import login.MovieHostStore;
import popup.ConfirmPopup;
import popup.NoticeDialog;
import popup.RechargePopup;
import popup.TipDialog;
import presenter.SelfTemplatePresenter;
import router.Router;
import wallet.GameWalletObserver;

/**
 * One listener type serves many unrelated targets. The kind picks the branch, and the target must be
 * of the type that branch casts to, or the cast throws ClassCastException.
 */
public final class SearchClickDispatcher implements View.OnClickListener {
    // Selects which of the merged click actions runs on the target.
    public final int kind;
    /**
     * The object the click acts on; its type must match what the branch for kind casts it to.
     */
    public final Object target;

    /**
     * Both fields are final, so one listener always runs the same branch on the same target.
     */
    public SearchClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // These three locals are shared scratch values for several branches: i holds a position, a
        // flag or a string resource, and str holds a contact, a title or null.
        int i = 0;
        String str = null;
        List list = null;
        switch (this.kind) {
            case 0:
                // Clears the search text, then gives the field focus and shows the keyboard if it
                // needs to.
                SearchView searchView = (SearchView) this.target;
                searchView.editText.setText("");
                searchView.requestFocusAndShowKeyboardIfNeeded();
                return;
            case 1:
                ((com.google.android.material.textfield.k_2) this.target).u();
                return;
            case 2:
                // The retry click of the activity's error page, which runs its reload with the
                // clicked view.
                AppActivity appActivity = (AppActivity) this.target;
                appActivity.onReload(view);
                return;
            case 3:
                BuyPromptDialog buyPromptDialog = (BuyPromptDialog) this.target;
                // A dialog with no confirm listener set just ignores the click.
                BuyPromptDialog.ConfirmListener confirmListener = buyPromptDialog.confirmListener;
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                    return;
                }
                return;
            case 4:
                InviteCodeDialog inviteCodeDialog = (InviteCodeDialog) this.target;
                inviteCodeDialog.dismiss();
                return;
            case 5:
                ActionSheetDialog actionSheetDialog = (ActionSheetDialog) this.target;
                actionSheetDialog.dismiss();
                return;
            case 6:
                ShareDialog.Listener listener = ((ShareDialog) this.target).listener;
                // The listener is cast to MultiActionListener, so it must implement that interface
                // as well as ShareDialog.Listener. It is handed the same save-QR label the share
                // sheet's row shows.
                String shareText = com.blankj.utilcode.util.StringUtils.getString(R.string.dialog_share_save_qr);
                ((MultiActionListener) listener).onShareOptionSelected(shareText);
                return;
            case 7:
                AIFaceFragment aIFaceFragment = (AIFaceFragment) this.target;
                // Type 0 opens the creation list at position 3, and any other type opens it at
                // position 2.
                if (aIFaceFragment.type == 0) {
                    i = 3;
                } else {
                    i = 2;
                }
                FragmentActivity requireActivity = aIFaceFragment.requireActivity();
                // The result is discarded; the route itself is built through the static
                // Router.build.
                Router.getInstance().getClass();
                Router.build("/ai/creationList").withInt("position", i).navigation(requireActivity);
                return;
            case 8:
                AITempSelfActivity aITempSelfActivity = (AITempSelfActivity) this.target;
                SelfTemplatePresenter presenter = aITempSelfActivity.presenterB;
                presenter.start();
                return;
            case 9:
                AIUndressFragment aIUndressFragment = (AIUndressFragment) this.target;
                aIUndressFragment.onActionClick();
                return;
            case 10:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // The && short-circuits, so the click is only counted by isNotFastClick when a
                // config is loaded. A fast second tap within a second does nothing.
                if (ConfigHolder.getConfig() != null && AppUtils.isNotFastClick()) {
                    Context context = homeFragment.getContext();
                    ConfigEntity configEntity = ConfigHolder.getConfig();
                    if (configEntity != null) {
                        // The config is read again here, so str stays null if it is gone by now,
                        // and openContact then gets null.
                        str = configEntity.getPayqq();
                    }
                    LinkOpener.openContact(context, str, "100");
                    return;
                }
                return;
            case 11:
                CollectLongVideoFragment collectLongVideoFragment = (CollectLongVideoFragment) this.target;
                collectLongVideoFragment.onActionClick();
                return;
            case 12:
                GamePurseActivity gamePurseActivity = (GamePurseActivity) this.target;
                // The game screens share GamesPresenter's openRecords, called with a record type
                // and the page title; kind 13 below opens the bet records the same way.
                GamesPresenter.INSTANCE.openRecords(gamePurseActivity, "transaciton", "交易记录");
                return;
            case 13:
                HomeGamesFragment homeGamesFragment = (HomeGamesFragment) this.target;
                GamesPresenter gamesPresenter = GamesPresenter.INSTANCE;
                FragmentActivity requireActivity2 = homeGamesFragment.requireActivity();
                gamesPresenter.openRecords(requireActivity2, "bet", "投注");
                return;
            case 14:
                RegisterBYActivity registerBYActivity = (RegisterBYActivity) this.target;
                String userName = ((EditText) registerBYActivity._$_findCachedViewById(com.ralrenia.cache.R.id.et_user_name)).getText().toString();
                String password = ((EditText) registerBYActivity._$_findCachedViewById(com.ralrenia.cache.R.id.et_pwd)).getText().toString();
                String confirmPassword = ((EditText) registerBYActivity._$_findCachedViewById(com.ralrenia.cache.R.id.et_pwd2)).getText().toString();
                // Checks run in order: empty user name, then empty password, then mismatched
                // passwords. Each of the two empty cases puts its message resource into i and
                // falls through to the single toast below.
                if (TextUtils.isEmpty(userName)) {
                    i = R.string.login_account_empty;
                } else {
                    if (!TextUtils.isEmpty(password)) {
                        if (TextUtils.equals(password, confirmPassword)) {
                            // Only runs when both passwords are equal and non-empty; the reply
                            // goes to the MovieHostStore observer built on the activity.
                            ApiService.get().createBoyuAccount(userName, password, confirmPassword).compose(new ActivityLoadingTransformer(registerBYActivity)).subscribe(new MovieHostStore(registerBYActivity));
                            return;
                        }
                        ToastUtils2.show(registerBYActivity, "两次输入密码不一致");
                        return;
                    }
                    i = R.string.login_pwd_empty;
                }
                ToastUtils2.show(registerBYActivity, registerBYActivity.getString(i));
                return;
            case 15:
                StarDetailActivity starDetailActivity = (StarDetailActivity) this.target;
                // The advert banner's tag holds the link to open, and a banner with no tag ignores
                // the click.
                Object tag = ((XBanner) starDetailActivity._$_findCachedViewById(com.ralrenia.cache.R.id.ivAds)).getTag();
                if (tag != null) {
                    LinkOpener.openUrl(starDetailActivity, tag.toString());
                    return;
                }
                return;
            case 16:
                TagActivityNew tagActivityNew = (TagActivityNew) this.target;
                tagActivityNew.finish();
                return;
            case 17:
                TagDialogFragment tagDialogFragment = (TagDialogFragment) this.target;
                // Without a network connection the click does nothing, with no message shown.
                if (NetworkUtils.isConnected(PlayerApplication.instance)) {
                    List<VideoTag> selectedTags = tagDialogFragment.selectedTags;
                    // At least one tag must be chosen before anything loads or opens.
                    if (selectedTags.isEmpty()) {
                        ToastUtils2.show(tagDialogFragment.getContext(), "请至少选择一个标签");
                        return;
                    }
                    BaseQuickAdapter baseQuickAdapter = tagDialogFragment.expandableAdapter;
                    // An adapter that exists but holds no items means the tag list has not loaded,
                    // so the tags are fetched again instead of opening the filter. A null adapter
                    // does not count as empty.
                    if (baseQuickAdapter != null && baseQuickAdapter.getItemCount() == 0) {
                        i = 1;
                    }
                    if (i != 0) {
                        ToastUtils2.show(tagDialogFragment.getContext(), "加载中....");
                        tagDialogFragment.loadTags();
                        return;
                    }
                    // Linked sets keep the order the tags were chosen in and drop repeated ids or
                    // titles.
                    AbstractCollection ids = new LinkedHashSet();
                    AbstractCollection titles = new LinkedHashSet();
                    for (VideoTag videoTag : selectedTags) {
                        String tagId = videoTag.getId();
                        // Tags with a null id or title are left out of that set, so the two sets
                        // can differ in size.
                        if (tagId != null) {
                            ids.add(tagId);
                        }
                        String title = videoTag.getTitle();
                        if (title != null) {
                            titles.add(title);
                        }
                    }
                    // With titles "A" and "B" the page title is "A 等标签"; with just "A" it is "A".
                    if (titles.size() > 1) {
                        str = CollectionsKt.first(titles) + " 等标签";
                    } else {
                        str = (String) CollectionsKt.first(titles);
                    }
                    FragmentActivity activity = tagDialogFragment.getActivity();
                    // A limit of -1 means no truncation, so ids "3" and "7" become "3,7".
                    String tagIds = CollectionsKt.joinToString(ids, ",", "", "", -1, "...", null);
                    Intent intent = new Intent(activity, TagFilterActivity.class);
                    intent.putExtra("tag", str);
                    intent.putExtra("tag_id", tagIds);
                    activity.startActivity(intent);
                    return;
                }
                return;
            case 18:
                BrowseHistoryActivity browseHistoryActivity = (BrowseHistoryActivity) this.target;
                // The checkbox's current checked state decides the action: checked marks every row
                // selected and relabels the box, unchecked clears every row.
                if (((CheckBox) browseHistoryActivity._$_findCachedViewById(com.ralrenia.cache.R.id.favor_all_t)).isChecked()) {
                    ((CheckBox) browseHistoryActivity._$_findCachedViewById(com.ralrenia.cache.R.id.favor_all_t)).setText("取消全选");
                    BaseQuickAdapter baseQuickAdapter2 = browseHistoryActivity.adapter;
                    if (baseQuickAdapter2 != null) {
                        list = baseQuickAdapter2.getData();
                    }
                    // With no adapter or no data the list falls back to an empty one, so the loop
                    // and the refresh do nothing.
                    if (list == null) {
                        list = CollectionsKt.emptyList();
                    }
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        CacheMovie cacheMovie2 = (CacheMovie) it.next();
                        cacheMovie2.setSelected(true);
                    }
                    RecyclerView.Adapter adapter = browseHistoryActivity.adapter;
                    if (adapter != null) {
                        // The refresh redraws all rows, because every item's selected flag may
                        // have changed.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ((CheckBox) browseHistoryActivity._$_findCachedViewById(com.ralrenia.cache.R.id.favor_all_t)).setText("全选");
                    BaseQuickAdapter baseQuickAdapter3 = browseHistoryActivity.adapter;
                    if (baseQuickAdapter3 != null) {
                        list = baseQuickAdapter3.getData();
                    }
                    if (list == null) {
                        list = CollectionsKt.emptyList();
                    }
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        CacheMovie cacheMovie3 = (CacheMovie) it2.next();
                        cacheMovie3.setSelected(false);
                    }
                    RecyclerView.Adapter adapter2 = browseHistoryActivity.adapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                }
                return;
            case 19:
                GameWalletActivity gameWalletActivity = (GameWalletActivity) this.target;
                // A second tap within a second of the last click is ignored, so the balance is not
                // fetched twice.
                if (!AppUtils.isFastClick()) {
                    ApiService.get().getGameAmount().compose(new ActivityLoadingTransformer(gameWalletActivity)).subscribe(new GameWalletObserver(gameWalletActivity));
                    return;
                }
                return;
            case 20:
                BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) this.target;
                EditText editText = (EditText) bindPhoneActivity._$_findCachedViewById(com.ralrenia.cache.R.id.et_number);
                String phone = editText.getText().toString();
                // An empty number and a number PhoneValidator rejects each get their own message,
                // and neither reaches the API.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils2.show(bindPhoneActivity, "手机号不能为空");
                    return;
                } else if (!PhoneValidator.isValid(phone)) {
                    ToastUtils2.show(PlayerApplication.instance, bindPhoneActivity.getResources().getString(R.string.login_phone_incorrect));
                    return;
                } else {
                    // The code is requested with country code "86"; BindPhoneObserver then tells
                    // the page the code was sent.
                    ApiService.get().sendSmsCode("86", phone, 1).compose(new ActivityLoadingTransformer(bindPhoneActivity)).subscribe(new BindPhoneObserver(bindPhoneActivity));
                    return;
                }
            case 21:
                ShortVideoFragment shortVideoFragment = (ShortVideoFragment) this.target;
                Context context2 = shortVideoFragment.getContext();
                // A signed-out user is sent to login; a signed-in one opens the folder page.
                if (PlayerApplication.instance.isNotLoggedIn()) {
                    Intent intent2 = new Intent(context2, LoginKmActivity.class);
                    // Adds Intent.FLAG_ACTIVITY_NEW_TASK, so the start also works from a context
                    // that is not an activity.
                    intent2.addFlags(268435456);
                    // A fragment that is no longer attached has a null context, and then nothing
                    // opens.
                    if (context2 != null) {
                        context2.startActivity(intent2);
                        return;
                    }
                    return;
                } else if (context2 != null) {
                    context2.startActivity(new Intent(context2, MySheetFolderActivityV2.class));
                    return;
                } else {
                    return;
                }
            case 22:
                NoticeDialog noticeDialog = (NoticeDialog) this.target;
                noticeDialog.dismiss();
                return;
            case 23:
                RechargePopup rechargePopup = (RechargePopup) this.target;
                // The popup's listener gets action 0 with the recharge label; the listener is not
                // checked for null first.
                rechargePopup.listener.onAction(0, "充值");
                return;
            case 24:
                ConfirmPopup confirmPopup = (ConfirmPopup) this.target;
                Action<Unit> callback = confirmPopup.callback;
                // A popup with no callback set ignores the click.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            // Any kind above 24 lands here, and target must then be a TipDialog.
            default:
                TipDialog tipDialog = (TipDialog) this.target;
                tipDialog.getClass();
                // The fast-click check runs before the listener lookup, so a quick second tap is
                // counted but never confirms twice.
                if (!AppUtils.isFastClick()) {
                    TipDialog.ConfirmListener tipListener = tipDialog.confirmListener;
                    if (tipListener != null) {
                        tipListener.onConfirm();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
