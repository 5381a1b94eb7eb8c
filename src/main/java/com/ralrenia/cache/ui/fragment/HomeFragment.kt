/*
 * Builds the home screen: it styles the status bar, shows server pop-ups and the splash adverts,
 * and fills a tabbed pager with one page per category. initView requests the channel list; the
 * ChannelListCallback reports back through the ChannelPresenter.View methods, and setChannels
 * passes the list on to updateCategories. updateCategories refills the fragments and titles lists
 * used by HomePagerAdapter and the tab strip, then installs a page listener. EventBus registration
 * lasts from onCreate to onDestroy, and the subscribers either stop the refresh indicator or call
 * the presenter's upload.
 */
package com.ralrenia.cache.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.flyco.tablayout.SlidingTabLayout
import com.ralrenia.cache.R.id as CacheId
import com.ralrenia.cache.adapter.HomePagerAdapter
import com.ralrenia.cache.apphttp.AppClient
import com.ralrenia.cache.apphttp.BeanCallback
import com.ralrenia.cache.apphttp.RequestClient
import com.ralrenia.cache.bean.AIConfig
import com.ralrenia.cache.bean.Category
import com.ralrenia.cache.bean.MessagePopBean
import com.ralrenia.cache.bean.StatisticsBean
import com.ralrenia.cache.bean.UpdateUserLocalDataEvent
import com.ralrenia.cache.activity.SingleFragmentActivity
import com.ralrenia.cache.dialog.base.ListDialog
import com.ralrenia.cache.presenter.ConfigPresenter
import com.ralrenia.cache.presenter.WelcomeEntry
import com.ralrenia.cache.ui.page.activity.WelfareCenterActivity
import com.ralrenia.cache.ui.page.games.HomeGamesFragment
import com.ralrenia.cache.ui.page.juhuasuan.JuhuasuanActivity
import com.ralrenia.cache.ui.page.mine.MyShareActivity
import com.ralrenia.cache.ui.page.seckill.SeckillFragment
import app.ui.dialog.AdDialog
import app.ui.dialog.AdDialog2
import app.ui.dialog.PlacardDialog
import dialog.ActionSheetDialog
import com.ralrenia.cache.presenter.StatisticsPresenter
import com.ralrenia.cache.ui.fragment.home.HomeItemFragment
import com.ralrenia.cache.ui.page.ai.AIActivity
import com.ralrenia.cache.ui.page.ai.AIPresenter
import com.ralrenia.cache.ui.page.main.FunctionActivity
import com.ralrenia.cache.ui.page.search.SearchActivity
import com.ralrenia.cache.ui.widget.DragBtnView
import com.ralrenia.cache.ui.widget.DragFrameLayout
import com.ralrenia.cache.utils.SpUtils
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R
import helper.SkinHelper
import helper.BulletinHelper
import common.ImageLoader
import event.RefreshEvent
import me.bakumon.library.view.BulletinView
import org.greenrobot.eventbus.ThreadMode
import app.helper.AppUtils
import app.cache.callbacks.ConfigCallback
import app.helper.ChannelListCallback
import app.helper.ChannelPresenter
import api.ApiService
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import com.ralrenia.cache.bean.BaseEntity
import com.ralrenia.cache.bean.ListEntity
import io.reactivex.schedulers.Schedulers
import request.RequestHelper
import dialog.MessagePopDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import statusbar.LoaderHelper

class HomeFragment : BaseHomeFragment(), View.OnClickListener, ChannelPresenter.View {

    private var rootView: View? = null
    private var aiButton: DragFrameLayout? = null
    private var aiImageView: ImageView? = null
    private var viewPager: ViewPager? = null
    private var pagerAdapter: HomePagerAdapter? = null
    /**
     * Pages of the pager, in the same order as titles; passed to HomePagerAdapter in initView and
     * refilled by updateCategories before each notifyDataSetChanged.
     */
    private var fragments: ArrayList<Fragment>? = ArrayList()
    private var tabLayout: SlidingTabLayout? = null
    /**
     * Tab titles, one per page; index k names page k and, in the listener, category k of the last
     * applied list.
     */
    private val titles: ArrayList<String> = arrayListOf()

    /**
     * The last applied category list, compared by id to skip needless rebuilds; null after
     * onDestroy.
     */
    private var categories: ArrayList<Category>? = arrayListOf()
    /**
     * Kept so the listener of the previous category list can be removed before a new one is added.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null

    /**
     * The Any? parameter lets posted events of other types reach this method too; only
     * RefreshEvent has an effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventReceiver(event: Any?) {
        if (event is RefreshEvent) {
            presenter?.setRefreshing(false)
        }
    }

    override fun initImmersionBar(topView: View?) {
        // A failure while styling the bars is logged and otherwise ignored, so view setup goes on.
        try {
            LoaderHelper.Factory.with(this).darkFont(false).statusBarView(topView)
                .navigationBarColor(R.color.home_bottom)
                .navigationBarDarkFont(false).init()
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }

    override fun initView() {
        // The skinned top background is loaded only when the skin has an entry for it.
        SkinHelper.get("home_top_bg")?.let {
            ImageLoader.load(view?.findViewById<ImageView>(CacheId.iv_bg), it)
        }
        // Two independent pop-ups: non-empty content opens a placard with title and content, and a
        // non-empty popUrl opens a message dialog, so both can appear.
        RequestHelper.request(AppClient.instance, this, "/api/v2/messagePop/config", object : BeanCallback<MessagePopBean>(false) {
            override fun onSuccess(response: MessagePopBean, raw: RequestClient) {
                if (!TextUtils.isEmpty(response.content)) {
                    PlacardDialog(requireActivity(), response.title, response.content).show()
                }
                if (!TextUtils.isEmpty(response.popUrl)) {
                    MessagePopDialog(requireActivity(), response).show()
                }
            }
        })
        // The adverts the splash fetched: the app adverts (when there are any) under the pop-up advert, each shown once.
        WelcomeEntry.ads?.let { ads ->
            WelcomeEntry.ads = null
            ads.apps?.takeIf { it.isNotEmpty() }?.let { AdDialog(it).show(childFragmentManager, "apps") }
            ads.pop?.let { AdDialog2(it).show(childFragmentManager, "pop") }
        }
        val bulletinView = requireView().findViewById<BulletinView>(R.id.bulletin_view)
        BulletinHelper.bind(requireView().findViewById<CardView>(R.id.cv_view_win), bulletinView, "1")
        // Fetches the app config, with ConfigCallback bound to this fragment.
        ConfigPresenter.instance.fetch(ConfigCallback(this))
        // The category tabs: the server's channel list, or the cached one when the request fails.
        @Suppress("UNCHECKED_CAST")
        ApiService.get().getNavCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle()).subscribe(ChannelListCallback(ChannelPresenter(this), requireActivity()) as Observer<BaseEntity<ListEntity<Category>>>)
        aiButton = rootView?.findViewById(R.id.fl_ai)
        // The in-memory AI config takes priority; the copy saved under "ai_config" is read only
        // when it is absent. With neither, openAI is false and the button is hidden.
        if (AIPresenter.aiConfig == null) {
            AIPresenter.aiConfig = SpUtils.get(AIConfig::class.java, "ai_config")
        }
        val openAI = AIPresenter.aiConfig?.isOpen ?: false
        if (openAI) {
            aiButton?.visibility = View.VISIBLE
            aiImageView = rootView?.findViewById(R.id.iv_ai)
            aiButton?.setOnClickListener {
                startActivity(Intent(requireContext(), AIActivity::class.java))
            }
            aiImageView?.let { image ->
                Glide.with(image).load(R.drawable.ai_home_entry).into(image)
            }
        } else {
            aiButton?.visibility = View.GONE
        }
        // The help button is always shown and opens the search page.
        requireView().findViewById<DragBtnView>(CacheId.tv_help_fragment_home).visibility = View.VISIBLE
        requireView().findViewById<DragBtnView>(CacheId.tv_help_fragment_home)
            .setOnClickListener {
                startActivity(Intent(context, SearchActivity::class.java))
            }

        viewPager = rootView?.findViewById(R.id.mViewPager)
        tabLayout = rootView?.findViewById(R.id.homeTabs)

        // A single "recommend" title gives the strip one tab before categories arrive; since
        // titles is then non-empty, the first updateCategories clears it.
        titles.add(getString(R.string.recommend))
        pagerAdapter = HomePagerAdapter(childFragmentManager, fragments, titles)
        viewPager?.adapter = pagerAdapter
        tabLayout?.setViewPager(viewPager)
        viewPager?.currentItem = DEFAULT_INDEX
        tabLayout?.setCurrentTab(DEFAULT_INDEX)
        rootView?.findViewById<ImageView>(R.id.btnFunction)?.setOnClickListener(this)
        rootView?.findViewById<ImageView>(R.id.iv_contact)?.setOnClickListener(com.google.android.material.search.SearchClickDispatcher(10, this))
        rootView?.findViewById<ImageView>(R.id.iv_more)?.setOnClickListener {
            // The home page's extras, a row each.
            val pages = linkedMapOf<String, Class<*>>("游戏" to HomeGamesFragment::class.java, "整点秒杀" to SeckillFragment::class.java,
                "聚划算" to JuhuasuanActivity::class.java, "福利中心" to WelfareCenterActivity::class.java,
                "公告" to NoticeFragment::class.java, "分享推广" to MyShareActivity::class.java)
            // The sheet lists the keys in insertion order, because linkedMapOf keeps it.
            val sheet = ActionSheetDialog(requireContext(), pages.keys.toList())
            sheet.listener = ListDialog.OnItemClickListener { item ->
                val page = pages.getValue(item)
                // Fragment classes open inside SingleFragmentActivity, and any other class is
                // started as an activity. getValue does not fail here, because every item comes
                // from the same key list.
                if (Fragment::class.java.isAssignableFrom(page)) SingleFragmentActivity.start(requireContext(), page.asSubclass(Fragment::class.java), null)
                else startActivity(Intent(context, page))
            }
            sheet.show()
        }
    }

    /**
     * Stops the refresh indicator that onViewCreated turned on.
     */
    override fun hideLoading() {
        presenter?.setRefreshing(false)
    }

    /**
     * Only passes the channel list on; the casts do not check the element types.
     */
    override fun setChannels(channels: MutableList<Any?>?) {
        @Suppress("UNCHECKED_CAST")
        updateCategories(channels as List<Category>)
    }

    /**
     * Rebuilds only when the id sequence changes. For example, ids [3,5] against [3,5] return
     * early, while [5,3] or [3,5,7] rebuild. When categories is null the comparison is skipped,
     * and the clear and addAll have no effect.
     */
    override fun updateCategories(response: List<Category>) {
        // Skip rebuilding the tabs when the category ids are unchanged
        if (categories != null) {
            var sameCategories = false
            // A failure while comparing leaves sameCategories false, so the tabs are rebuilt.
            try {
                sameCategories = categories!!.size == response.size && (0 until categories!!.size).all { k ->
                    categories!![k].id == response[k].id
                }
            } catch (e: Exception) {
                e.toString()
            }
            if (sameCategories) {
                return
            }
        }
        this.categories?.clear()
        this.categories?.addAll(response)
        // titles and fragments are cleared together so their indexes stay aligned.
        if (titles.size > 0) {
            titles.clear()
            fragments?.clear()
        }
        for (k in response.indices) {
            // Categories of type 2 get a HomeItemFragment, and every other type gets a
            // ClassifyFragment.
            if (response[k].type == 2) {
                fragments?.add(HomeItemFragment.newInstance(response[k]))
            } else {
                fragments?.add(ClassifyFragment.newInstance(response[k]))
            }
            val item: String = response[k].title
            titles.add(item)
        }
        // Called only after both lists are filled, so the adapter sees matching page and title
        // counts.
        pagerAdapter?.notifyDataSetChanged()
        // The limit equals the page count, so every category page stays alive. For example, 5
        // categories give a limit of 5. After onDestroy fragments is null and the limit stays.
        fragments?.size?.let { viewPager?.offscreenPageLimit = it }
        // After the refresh the first tab is selected and enlarged to 16f. The other tabs keep
        // their default size until the next page change.
        tabLayout?.notifyDataSetChanged()
        tabLayout?.setCurrentTab(DEFAULT_INDEX)
        tabLayout?.getTitleView(DEFAULT_INDEX)?.textSize = 16f
        // One listener at a time: the one of the previous list is removed before this list's.
        pageListener?.let { viewPager?.removeOnPageChangeListener(it) }
        pageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Sets the selected tab to 16f and all others to 14f, then reports the title and
            // category. For example, position 2 enlarges the third tab and sends titles[2] plus
            // the type and id of response[2]. The response used is the list captured when this
            // listener was made.
            override fun onPageSelected(position: Int) {
                for (k in titles.indices) {
                    val textSize = if (position == k) 16f else 14f
                    tabLayout?.getTitleView(k)?.textSize = textSize
                }
                AppUtils.trackEvent("home_ob_classify", "", titles[position], "")
                StatisticsPresenter.instance.report(
                    StatisticsBean.clickTopCategory(titles[position]).toJson()
                )
                AppUtils.channelClassify(
                    response[position].type.toString(),
                    response[position].id.toString()
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        pageListener?.let { viewPager?.addOnPageChangeListener(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar(rootView?.findViewById(R.id.lltTop))
        // Refresh stays on until hideLoading or a RefreshEvent turns it off.
        presenter?.setRefreshing(true)
    }

    override fun onClick(v: View) {
        // Only the function button is routed here. It opens FunctionActivity and reports the
        // clickSearch statistic.
        if (v.id == R.id.btnFunction) {
            startActivity(Intent(context, FunctionActivity::class.java))
            StatisticsPresenter.instance.report(StatisticsBean.clickSearch.toJson())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so both subscribers stay active while the
        // view is destroyed and recreated.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stored because initView and onViewCreated look up their views through rootView.
        rootView = inflater.inflate(R.layout.fragment_home, container, false)
        return rootView
    }

    /**
     * Only calls super; rootView and the tab and pager fields stay set until the view is created
     * again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Unregisters before nulling the fields, so no event arrives while the lists are half
        // cleared.
        EventBus.getDefault().unregister(this)
        fragments = null
        pagerAdapter = null
        categories = null
        super.onDestroy()
    }

    companion object {
        /**
         * Index of the tab and page selected after setup and after each category rebuild.
         */
        const val DEFAULT_INDEX = 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(event: UpdateUserLocalDataEvent) {
        presenter?.upload()
    }
}
