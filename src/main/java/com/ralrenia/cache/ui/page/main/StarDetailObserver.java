/*
 * Fills the star detail page from one response. It stores the data on the activity, sets the
 * texts, builds the photo pager and the banner, and last registers StarDetailLayoutListener on the
 * app bar. PhotoAdapter makes one cropped ImageView per image URL and loads it through Glide.
 */
package com.ralrenia.cache.ui.page.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.StarDetailData;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import api.HttpSuccessObserver;

/**
 * Binds the star's header: name, follow state, photos with their index, the ad banner and the
 * count of all videos; then starts the collapsing-header listener.
 */
public final class StarDetailObserver extends HttpSuccessObserver<StarDetailData> {
    public final StarDetailActivity activity;

    public StarDetailObserver(StarDetailActivity starDetailActivity) {
        super(starDetailActivity, false);
        this.activity = starDetailActivity;
    }

    @Override
    public void onHandleSuccess(StarDetailData data) {
        StarDetailActivity a = activity;
        // The response and the follow flag are stored on the activity before updateFollowButton is
        // called.
        a.detailData = data;
        a.followState = data.getIs_follow();
        a.updateFollowButton();
        ((TextView) a._$_findCachedViewById(R.id.tvStarName)).setText(data.getUname());
        ((TextView) a._$_findCachedViewById(R.id.tvAllVideosCount)).setText("全部作品(" + data.getMovie_num() + ") >");

        // Photos are copied into a new list. When there are none, the avatar alone fills the
        // pager: avatar only gives "1/1", and neither photos nor avatar gives an empty pager with
        // "0/0".
        List<String> images = new ArrayList<>();
        if (data.getImages() != null) {
            images.addAll(data.getImages());
        }
        if (images.isEmpty() && data.getAvatar() != null) {
            images.add(data.getAvatar());
        }
        ((ViewPager) a._$_findCachedViewById(R.id.topImageViewPager)).setAdapter(new PhotoAdapter(images));
        ((TextView) a._$_findCachedViewById(R.id.tvPicIndex)).setText((images.isEmpty() ? 0 : 1) + "/" + images.size());

        XBanner banner = (XBanner) a._$_findCachedViewById(R.id.ivAds);
        // With no ads the banner is hidden; otherwise it carries the first ad's URL as its tag and
        // shows all the ads.
        if (data.getAds() == null || data.getAds().isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.setTag(data.getAds().get(0).getUrl());
            banner.setBannerData(R.layout.xbanner_item_image, data.getAds());
        }

        AppBarLayout appBar = (AppBarLayout) a._$_findCachedViewById(R.id.appbar);
        // Registered after the header is filled; each successful response adds one more listener
        // to the view tree.
        appBar.getViewTreeObserver().addOnGlobalLayoutListener(new StarDetailLayoutListener(a));
    }

    /**
     * Each page is a new ImageView that also serves as the page's key, so isViewFromObject
     * compares identity and destroyItem removes that same view.
     */
    static final class PhotoAdapter extends PagerAdapter {
        final List<String> urls;

        PhotoAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide loads asynchronously: the view is added to the container at once, and the
            // image appears when it has loaded.
            Glide.with(imageView).load(urls.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
