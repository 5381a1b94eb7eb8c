/*
 * Fills the Mine screen header from a UserInfo each time it is invoked as a one-argument Kotlin
 * function. It first asks the fragment's data loader to refresh user info. It then sets the
 * avatar, switches the nickname, sex icon, login tip and watch-count views by login state, and
 * writes the watch-count and VIP expiry texts. Last, it shows or hides the ad banner. Login,
 * unlimited and VIP states are read from PlayerApplication.instance, not from the UserInfo
 * argument.
 */
package app.cache.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.AdDataItem;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.utils.TextViewUtils;
import com.stx.xhb.xbanner.XBanner;
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R;

import java.util.List;

import app.ui.dialog.ActionHandler;
import banner.BannerLoader;
import common.ImageHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Lambda with arity 1 so it can be passed wherever a Function1 is expected.
 */
public final class MineUserInfoRenderer extends Lambda<Object> implements Function1<Object, Object> {
    public final MineFragment fragment;

    public MineUserInfoRenderer(MineFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        // A null UserInfo skips every update and still returns Unit.
        if (userInfo != null) {
            MineFragment mineFragment = fragment;
            // Requests a fresh user-info load before drawing; the current object is still rendered
            // right away.
            MineDataLoader mineDataLoader = mineFragment.dataLoader;
            if (mineDataLoader != null) {
                mineDataLoader.refreshUserInfo();
            }
            boolean isLoggedOut = PlayerApplication.instance.isNotLoggedIn();
            String avatar = userInfo.getAvatar();
            ImageView imageView = (ImageView) mineFragment._$_findCachedViewById(R.id.iv_head);
            Intrinsics.checkNotNullExpressionValue(imageView, "iv_head");
            // The avatar is loaded with ic_head_l and the avatar value whether or not the user is
            // logged in.
            ImageHelper.ImageLoader.load(R.drawable.ic_head_l, imageView, avatar);
            // Logged in: the nickname and watch count are shown, and the login tip is made
            // INVISIBLE, so it keeps its layout space.
            if (!isLoggedOut) {
                TextView textView = (TextView) mineFragment._$_findCachedViewById(R.id.tv_nick);
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                TextView textView2 = (TextView) mineFragment._$_findCachedViewById(R.id.tv_login_tip);
                if (textView2 != null) {
                    textView2.setVisibility(View.INVISIBLE);
                }
                ((TextView) mineFragment._$_findCachedViewById(R.id.tv_watch_count)).setVisibility(View.VISIBLE);
                String nick_name = userInfo.getNick_name();
                TextViewUtils.setText((TextView) mineFragment._$_findCachedViewById(R.id.tv_nick), nick_name);
                // Sex 0 hides the icon with GONE. Sex 2 picks the woman drawable, and any other
                // non-zero value picks the male one, so 1 and 3 both show male.
                if (userInfo.getSex() != 0) {
                    ImageView imageView2 = (ImageView) mineFragment._$_findCachedViewById(R.id.icon_sex);
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.VISIBLE);
                    }
                    int sex = userInfo.getSex();
                    ImageView imageView3 = (ImageView) mineFragment._$_findCachedViewById(R.id.icon_sex);
                    if (sex == 2) {
                        if (imageView3 != null) {
                            imageView3.setImageResource(R.drawable.icon_sex_woman);
                        }
                    } else if (imageView3 != null) {
                        imageView3.setImageResource(R.drawable.icon_sex_male);
                    }
                } else {
                    ImageView imageView4 = (ImageView) mineFragment._$_findCachedViewById(R.id.icon_sex);
                    if (imageView4 != null) {
                        imageView4.setVisibility(View.GONE);
                    }
                }
            } else {
                // Logged out: the nickname and sex icon become INVISIBLE and keep their space,
                // while the watch count is GONE.
                TextView textView3 = (TextView) mineFragment._$_findCachedViewById(R.id.tv_nick);
                if (textView3 != null) {
                    textView3.setVisibility(View.INVISIBLE);
                }
                ImageView imageView5 = (ImageView) mineFragment._$_findCachedViewById(R.id.icon_sex);
                if (imageView5 != null) {
                    imageView5.setVisibility(View.INVISIBLE);
                }
                TextView textView4 = (TextView) mineFragment._$_findCachedViewById(R.id.tv_login_tip);
                if (textView4 != null) {
                    textView4.setVisibility(View.VISIBLE);
                }
                ((TextView) mineFragment._$_findCachedViewById(R.id.tv_watch_count)).setVisibility(View.GONE);
            }
            // A missing daily count is shown as 0. The text is set even when the view was just
            // hidden.
            String re_today_view_times = userInfo.getRe_today_view_times();
            if (re_today_view_times == null) {
                re_today_view_times = "0";
            }
            String str = re_today_view_times;
            // Unlimited users see a fixed unlimited-viewing label instead of the count.
            if (PlayerApplication.instance.isUnlimited()) {
                ((TextView) mineFragment._$_findCachedViewById(R.id.tv_watch_count)).setText("无限观影");
            } else {
                ((TextView) mineFragment._$_findCachedViewById(R.id.tv_watch_count)).setText(mineFragment.getString(R.string.view_number_hint, str));
            }
            boolean isVip = PlayerApplication.instance.isVip();
            boolean isSuperVip = PlayerApplication.instance.isSuperVip();
            ((TextView) mineFragment._$_findCachedViewById(R.id.tv_btn_now_open_vip)).setText(PlayerApplication.instance.isUnlimited() ? "立即续费" : "立即开通");
            // Super VIP wins over VIP: its badge and super_vip_expire_time are used even when
            // isVip is also true. With neither, the badge is GONE and the expiry line shows a VIP
            // promotion text.
            if (isSuperVip) {
                ((ImageView) mineFragment._$_findCachedViewById(R.id.iv_login_tips_vip)).setVisibility(View.VISIBLE);
                ((ImageView) mineFragment._$_findCachedViewById(R.id.iv_login_tips_vip)).setImageResource(R.drawable.super_vip);
                TextView textView5 = (TextView) mineFragment._$_findCachedViewById(R.id.tv_expire_date);
                if (textView5 != null) {
                    textView5.setText("到期时间:" + userInfo.getSuper_vip_expire_time());
                }
            } else if (isVip) {
                ((ImageView) mineFragment._$_findCachedViewById(R.id.iv_login_tips_vip)).setVisibility(View.VISIBLE);
                ((ImageView) mineFragment._$_findCachedViewById(R.id.iv_login_tips_vip)).setImageResource(R.drawable.icon_mine_name_vip);
                TextView textView6 = (TextView) mineFragment._$_findCachedViewById(R.id.tv_expire_date);
                if (textView6 != null) {
                    textView6.setText("到期时间:" + userInfo.getExpire_time());
                }
            } else {
                ((ImageView) mineFragment._$_findCachedViewById(R.id.iv_login_tips_vip)).setVisibility(View.GONE);
                TextView textView7 = (TextView) mineFragment._$_findCachedViewById(R.id.tv_expire_date);
                if (textView7 != null) {
                    textView7.setText("开通VIP，畅享无限次观影");
                }
            }
            List<AdDataItem> adv_carousel = userInfo.getAdv_carousel();
            // An absent or empty carousel hides the whole banner container.
            if (adv_carousel == null || adv_carousel.isEmpty()) {
                ConstraintLayout constraintLayout = (ConstraintLayout) mineFragment._$_findCachedViewById(R.id.cl_banner);
                if (constraintLayout != null) {
                    constraintLayout.setVisibility(View.GONE);
                }
            } else {
                ConstraintLayout constraintLayout2 = (ConstraintLayout) mineFragment._$_findCachedViewById(R.id.cl_banner);
                if (constraintLayout2 != null) {
                    constraintLayout2.setVisibility(View.VISIBLE);
                }
                XBanner xBanner = (XBanner) mineFragment._$_findCachedViewById(R.id.mine_banner);
                if (xBanner != null) {
                    // The click handler and image loader are attached before setBannerData
                    // supplies the items.
                    xBanner.setOnItemClickListener(new ActionHandler(12, mineFragment));
                }
                XBanner xBanner2 = (XBanner) mineFragment._$_findCachedViewById(R.id.mine_banner);
                if (xBanner2 != null) {
                    xBanner2.loadImage(new BannerLoader(19));
                }
                XBanner xBanner3 = (XBanner) mineFragment._$_findCachedViewById(R.id.mine_banner);
                if (xBanner3 != null) {
                    // Auto-play only runs with more than one ad: 1 item stays still, and 2 or more
                    // rotate.
                    xBanner3.setAutoPlayAble(adv_carousel.size() > 1);
                }
                XBanner xBanner4 = (XBanner) mineFragment._$_findCachedViewById(R.id.mine_banner);
                if (xBanner4 != null) {
                    // Each AdDataItem is bound into the xbanner_item_image layout.
                    xBanner4.setBannerData(R.layout.xbanner_item_image, adv_carousel);
                }
            }
        }
        // The result is always Unit, whatever the input.
        return Unit.INSTANCE;
    }
}
