/*
 * Opens a screen with a WebView that loads the URL passed in the url_info extra. While the page
 * loads, a loading animation is shown. When progress reaches 100 the animation stops and is
 * hidden, and the WebView is made visible. Links that are followed load into the same WebView. The
 * dismiss button closes the screen.
 */
package com.obtetro.coloringbynumber.activity

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.calvofen.by.number.paint.ly.pixel.art.databinding.PopupwindowTermsOfUseBinding

class PrivacyPolicyActivity : BaseActivity() {

    /**
     * Lazy, so the extra is read on first use. It is null when start was not used or no extra was
     * set, and then initData loads nothing.
     */
    private val mUrl: String? by lazy { intent.getStringExtra(URL_INFO) }
    private var mUrlBinding: PopupwindowTermsOfUseBinding? = null

    companion object {
        private const val URL_INFO = "url_info"

        @JvmStatic
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, PrivacyPolicyActivity::class.java).putExtra(URL_INFO, url))
        }
    }

    override fun initLayout() {
        mUrlBinding = PopupwindowTermsOfUseBinding.inflate(layoutInflater)
        setContentView(mUrlBinding?.root)
    }

    override fun initData() {
        // mUrlBinding must already be set by initLayout, or the safe call below skips the whole
        // setup.
        if (mUrl != null) {
            mUrlBinding?.termOfUseWebView?.let { itView ->
                itView.loadUrl(mUrl ?: "")
                itView.webViewClient = object : WebViewClient() {
                    @Deprecated("Deprecated in Java")
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        // Returning true tells the WebView that the app has handled the
                        // navigation. A null URL or view is dropped, and a real URL is loaded by
                        // hand into the same view, so the page stays inside the app.
                        url ?: return true
                        view ?: return true
                        view.loadUrl(url)
                        return true
                    }
                }
                itView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        // Earlier progress values are ignored, and the spinner stays until the
                        // page reports it is fully loaded.
                        if (newProgress == 100) {
                            mUrlBinding?.popupWindowLoading?.cancelAnimation()
                            mUrlBinding?.popupWindowLoading?.visibility = View.GONE
                            itView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        mUrlBinding?.termOfUseDismiss?.setOnClickListener {
            finish()
        }
    }

    /**
     * This screen does nothing with app messages.
     */
    override fun handleAppMessage(msg: Message) {

    }
}
