/*
 * Base screen that runs setup in a fixed order (layout, then hidden system bars, then views, then
 * data), sends main-thread handler messages to the subclass's handleAppMessage, and passes
 * purchase and restore flows to PurchaseUtil with onPurchased as the result callback. It also pins
 * font scale to 1 and adds slide transitions when screens start or finish.
 */
package com.obtetro.coloringbynumber.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.bean.AdInfoBean
import com.obtetro.coloringbynumber.iap.PurchaseUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseActivity : AppCompatActivity() {
    protected val TAG = this::class.simpleName

    protected var mAdInfoBean: AdInfoBean? = null
    
    /**
     * Bound to the main looper, so handleAppMessage runs on the UI thread; whatever this field
     * holds at onDestroy has its pending messages cleared there.
     */
    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            handleAppMessage(msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLayout()
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        initView()
        initData()
    }

    /**
     * 条件判断，是否需要查询数据
     */
    open fun needGreenDaoData(): Boolean {
        return true
    }

    fun startSub(type: String, location: String? = null, sku: String? = null) {
        // Each product the store reports as bought comes back through onPurchased.
        PurchaseUtil.startSub(this, type, sku, ::onPurchased)
    }

    fun restorePurchase() {
        // lifecycleScope cancels this restore if the activity is destroyed before it completes.
        lifecycleScope.launch {
            PurchaseUtil.restorePurchase(this@BaseActivity, ::onPurchased)
        }
    }

    /**
     * A product the store reports as bought; AbsProductConActivity applies it.
     */
    protected open fun onPurchased(productId: String) {
    }

    suspend fun queryDbInfo() {
        withContext(Dispatchers.IO) {
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Copies the system configuration with font scale forced to 1, so the user's font-size
        // setting does not resize text in these screens.
        val newConfiguration = Configuration(newBase.resources.configuration)
        newConfiguration.fontScale = 1f
        applyOverrideConfiguration(newConfiguration)
        super.attachBaseContext(newBase)
    }

    abstract fun initLayout()
    abstract fun initView()
    abstract fun initData()
    abstract fun handleAppMessage(msg: Message)

    override fun onPause() {
        super.onPause()
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.anim_no)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_no, R.anim.slide_out_right)
    }

    private fun releaseHandler(vararg handlers: Handler?) {
        handlers.forEach { handler ->
            handler?.removeCallbacksAndMessages(null)
        }
    }

    override fun onDestroy() {
        releaseHandler(mHandler)
        super.onDestroy()
    }
}
