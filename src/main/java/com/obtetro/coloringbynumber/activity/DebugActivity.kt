/*
 * Debug screen for developer controls. It shows the device id and copies it on long press, clears
 * stored purchase records by product id through GoodsBoughtViewModel, and triggers achievement and
 * collection completion. It also requests a category list from a typed code and switches the
 * persisted URL test mode, which ends the process. initLayout must run before initView, because
 * every view is reached through the nullable mBinding. Until inflation, the safe calls skip those
 * views. initData binds the description returned by DebugViewModel into tvDes, where a long press
 * copies it.
 */
package com.obtetro.coloringbynumber.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityDebugBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.appInterface.IPopupPropsListener
import com.obtetro.coloringbynumber.bean.BeanResourceContentsDBM
import com.obtetro.coloringbynumber.hobby.vm.HobbyCollectionViewModelV25
import com.obtetro.coloringbynumber.pop.PopupPropsGift
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.viewModel.DebugViewModel
import com.obtetro.coloringbynumber.viewModel.GoodsBoughtViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class DebugActivity : BaseActivity() {

    /**
     * Null until initLayout inflates it, so each view access below uses safe calls.
     */
    private var mBinding: ActivityDebugBinding? = null
    /**
     * Activity-scoped ViewModels, created on first access and kept across configuration changes.
     */
    private val goodsBoughtViewModel by viewModels<GoodsBoughtViewModel>()
    private val debugViewModel by viewModels<DebugViewModel>()
    private val mCollectViewModel by viewModels<HobbyCollectionViewModelV25>()

    /**
     * Built lazily, so the popup and its listener exist only after the first tap on btnShowPopup.
     */
    private val mDebugPopup: PopupPropsGift by lazy {
        PopupPropsGift(
            this,
            object : IPopupPropsListener {
                override fun onPopupPropsClick() {
                }

                override fun onPopupPropsClose() {
                }
            }
        )
    }

    /**
     * Lazy, so the system service is looked up only when a copy is first requested.
     */
    private val clipboardManager by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun initLayout() {
        mBinding = ActivityDebugBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
    }

    override fun initView() {
        mBinding?.toolbar?.setNavigationOnClickListener {
            finish()
        }

        mBinding?.tvDeviceId?.text = "DeviceId: ${App.deviceId}"
        // Returning true consumes the long press, so no ordinary click is dispatched after it.
        mBinding?.tvDeviceId?.setOnLongClickListener {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", App.deviceId))
            Toast.makeText(this@DebugActivity, "复制成功", Toast.LENGTH_SHORT).show()
            true
        }

        mBinding?.btnReport?.setOnClickListener {

        }
        mBinding?.btnClearAnim?.setOnClickListener {
            Toast.makeText(this, "已清除,请杀死APP后重新打开", Toast.LENGTH_SHORT).show()
        }

        mBinding?.btnRemoveAdv?.setOnClickListener {
            Toast.makeText(
                this,
                "删除去广告会员完成，请等待5s杀死APP后重新打开",
                Toast.LENGTH_LONG
            ).show()
        }

        mBinding?.btnClearPreview?.setOnClickListener {
            // Each of these three buttons clears a single fixed product id, and the other two
            // records stay untouched.
            goodsBoughtViewModel.clearBoughtProduct("com.paint.ly.colorbynumber.showpic")
            Toast.makeText(this, "已清空", Toast.LENGTH_SHORT).show()
        }

        mBinding?.btnClearHint?.setOnClickListener {
            goodsBoughtViewModel.clearBoughtProduct("com.paint.ly.colorbynumber.hint")
            Toast.makeText(this, "已清空", Toast.LENGTH_SHORT).show()
        }

        mBinding?.btnClearRemove?.setOnClickListener {
            goodsBoughtViewModel.clearBoughtProduct("com.paint.ly.colorbynumber.remove.ads")
            Toast.makeText(this, "已清空", Toast.LENGTH_SHORT).show()
        }

        mBinding?.btnClearBoughtPackage?.setOnClickListener {
            Toast.makeText(this, "已取消已购合集包，请主动刷新界面", Toast.LENGTH_SHORT).show()
        }

        mBinding?.btnAchievementFinish?.setOnClickListener {
            // mAchievementViewModel is nullable on the App instance, so the tap does nothing until
            // it has been set.
            App.mInstance.mAchievementViewModel?.achievementFinish()
        }

        mBinding?.btnCollectFinish?.setOnClickListener {
            mCollectViewModel.finishCollect()
        }

        mBinding?.btnLoadImg?.setOnClickListener {
            sendMsg()
        }

        mBinding?.btnSearch?.setOnClickListener {
            // The field text is sent as typed, and a blank field still sends a request; the let
            // only skips a null Editable.
            mBinding?.etInputCategory?.text?.toString()?.let { code ->
                debugViewModel.requestList(code)
            }
        }

        mBinding?.btnClearChristmas?.setOnClickListener {

        }

        mBinding?.tvDes?.setOnLongClickListener {
            mBinding?.tvDes?.text?.toString()?.let {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", it))
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show()
            }
            true
        }

        mBinding?.btnShowPopup?.setOnClickListener {
            mBinding?.switchTest?.let {
                // Anchored to the test switch, so the popup drops down beneath it.
                mDebugPopup.showAsDropPopup(it)
            }
        }

        // The stored value is applied before the listener is attached, so restoring it does not
        // trigger the restart path below.
        mBinding?.switchTest?.isChecked = SPFAppInfo.urlTestMode
        mBinding?.switchTest?.setOnCheckedChangeListener { _, isChecked ->
            SPFAppInfo.urlTestMode = isChecked
            Toast.makeText(this, "环境已经切换，请手动重启APP", Toast.LENGTH_LONG).show()
            // Give the toast a moment, then terminate so the new environment applies on restart
            lifecycleScope.launch {
                // The 500 ms pause lets the toast appear before exit. lifecycleScope cancels the
                // coroutine if the activity is destroyed first, and then the process is not ended.
                delay(500)
                exitProcess(0)
            }
        }
    }

    private fun startColoring(resBean: BeanResourceContentsDBM) {
        val id = resBean.id
        val resource = resBean.contentSnapshot?.resource
        if (!resource.isNullOrEmpty()) {
            SvgColorActivity.starter(this, resource, id, "")
        }
    }

    override fun initData() {
        // Observed with the activity as lifecycle owner, so tvDes updates only while the screen is
        // at least started.
        debugViewModel.mDesObserver.observe(this) {
            mBinding?.tvDes?.text = it
        }
    }

    override fun handleAppMessage(msg: Message) {

    }

    private fun sendMsg() {
    }

    /**
     * Runs on the main looper. A message with what equal to 3 calls sendMsg, and returning true
     * marks every message as handled.
     */
    private val mHandler2 =
        Handler(Looper.getMainLooper()) { msg ->
            when (msg.what) {
                3 -> {
                    sendMsg()
                }
            }
            true
        }

}
