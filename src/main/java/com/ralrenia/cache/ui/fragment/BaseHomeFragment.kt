package com.ralrenia.cache.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import api.ApiService
import api.HttpSuccessObserver
import com.ralrenia.cache.PlayerApplication
import com.ralrenia.cache.base.BaseFragment
import com.ralrenia.cache.bean.Category
import com.ralrenia.cache.bean.UserInfo
import com.ralrenia.cache.ui.page.dialogAct.OffSiteDialogActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Base of the home page: sets the views up once they exist and keeps the page's presenter.
 */
abstract class BaseHomeFragment : BaseFragment() {
    var presenter: Presenter? = null

    abstract fun initView()

    abstract fun updateCategories(response: List<Category>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = Presenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Holds whether the home lists are refreshing and updates the stored user from the server.
     */
    class Presenter(private val fragment: BaseHomeFragment) {
        @JvmField
        var refreshing = false

        fun setRefreshing(refreshing: Boolean) {
            this.refreshing = refreshing
        }

        fun upload() {
            ApiService.get().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(object : HttpSuccessObserver<UserInfo>(fragment.activity, false) {
                    override fun onHandleSuccess(info: UserInfo) {
                        PlayerApplication.instance.userStore().update(info)
                        // The server asks this device to confirm a login from elsewhere.
                        if (info.is_offsite == 1) fragment.startActivity(Intent(fragment.context, OffSiteDialogActivity::class.java))
                    }
                })
        }
    }
}
