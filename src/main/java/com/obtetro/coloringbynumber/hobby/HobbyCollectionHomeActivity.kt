/*
 * Hosts one CollectMyFragment, created with the argument "main", in the fl container, and opens a
 * ReceiveCollectPopup in the center of the screen whenever that fragment's callback delivers a
 * collected item. The base class drives setup: initLayout inflates the view binding, initView
 * registers with EventBus, wires the back arrow and attaches the fragment, and initData logs the
 * page-show event. Back presses close an open popup before leaving the screen.
 */
package com.obtetro.coloringbynumber.hobby

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.Gravity
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityHobbyCollectionHomeBinding
import com.obtetro.coloringbynumber.activity.BaseActivity
import com.obtetro.coloringbynumber.bean.HobbyCollectedEvent
import com.obtetro.coloringbynumber.bean.HomeHobbyCollectionBean
import com.obtetro.coloringbynumber.pop.ReceiveCollectPopup
import com.obtetro.coloringbynumber.tools.TDEventUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Describe : 兴趣收集首页
 */
class HobbyCollectionHomeActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HobbyCollectionHomeActivity::class.java))
        }
    }

    private var mBinding: ActivityHobbyCollectionHomeBinding? = null

    private var mCollectMyFragment: CollectMyFragment? = null

    override fun initLayout() {
        mBinding = ActivityHobbyCollectionHomeBinding.inflate(layoutInflater)
        // mBinding stays null until this runs, and the later ?. calls on it do nothing while it is
        // null.
        setContentView(mBinding?.root)
    }

    private var mPopup: ReceiveCollectPopup? = null
    override fun initView() {
        // Registering lets the @Subscribe method receive HobbyCollectedEvent on the main thread;
        // the matching unregister in onDestroy stops the default bus from keeping this activity
        // alive.
        EventBus.getDefault().register(this)
        mBinding?.ivBack?.setOnClickListener {
            finish()
            // Called right after finish, so the closing activity uses the slide-out-right
            // animation.
            overridePendingTransition(R.anim.anim_no, R.anim.slide_out_right)
        }
        mCollectMyFragment = CollectMyFragment.getInstance("main")
        // Each callback builds a new popup and overwrites mPopup, so onBackPressed only checks the
        // most recent one.
        mCollectMyFragment?.setCallBack { hobbyCollectedBean ->
            mPopup = ReceiveCollectPopup(this@HobbyCollectionHomeActivity, null, 0, hobbyCollectedBean, false)
            mPopup?.showAtLocation(mBinding?.root, Gravity.CENTER, 0, 0)
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.fl, mCollectMyFragment!!, CollectMyFragment::class.java.canonicalName)
            .commit()
    }

    private fun eventReportClickCollect(bean: HomeHobbyCollectionBean) {
        TDEventUtils.logClickEvent("collect_theme", "name", bean.v25CategoryBean?.defaultText ?: "")
    }

    override fun handleAppMessage(msg: Message) {}

    override fun initData() {
        eventReportCollect()
    }

    private fun eventReportCollect() {
        TDEventUtils.logShowEvent("collect_page")
    }

    fun refreshMyCollect() {
        // Does nothing if initView has not yet created the fragment.
        mCollectMyFragment?.refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHobbyCollected(event: HobbyCollectedEvent) {
    }

    override fun onBackPressed() {
        if (mPopup?.isShowing == true) {
            mPopup?.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
