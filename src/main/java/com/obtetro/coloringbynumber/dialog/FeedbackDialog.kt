/*
 * Shows a full-height bottom sheet with a WebView feedback page and answers the page's file-upload
 * requests with images from the device. When the page opens a file chooser, its callback is stored
 * and the needed storage or media-image permissions are checked. Missing permissions are requested
 * first, with an explanatory panel shown while a stored flag allows it. Once permission is
 * granted, the system multi-image picker opens. Picked images, or an empty list on denial, go
 * through settingUri, which keeps at most three and returns them to the stored callback.
 */
package com.obtetro.coloringbynumber.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.DialogFeedBackBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.LayoutReadFileStateBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obtetro.coloringbynumber.base.BaseSheetDialogFragment
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.setVisible

class FeedbackDialog : BaseSheetDialogFragment() {

    /**
     * The WebView's pending file-chooser callback. It is set in onShowFileChooser and answered
     * only by settingUri, and stays null until the page asks for a file.
     */
    private var callBack: ValueCallback<Array<Uri>>? = null
    private var mBinding: DialogFeedBackBinding? = null

    /**
     * Stays null until initFirstPermissionInfo inflates the view stub, so every use goes through a
     * safe call.
     */
    private var mLayoutReadFileStateBinding: LayoutReadFileStateBinding? = null
    /**
     * Keeps the binding so that initView can reach the WebView, title and back button.
     */
    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View {
        val inflate = View.inflate(mContext, R.layout.dialog_feed_back, container)
        mBinding = DialogFeedBackBinding.bind(inflate)
        return inflate
    }

    /**
     * Registered in a property initializer so that registration happens while the fragment is
     * being created, as the Activity Result API requires.
     */
    private val launcherWebViewRequestPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { map ->
        var isPass = true
        // A single denied entry fails the whole request; for example, read granted but write
        // denied leaves isPass false.
        for (i in map) {
            if (!i.value) {
                isPass = false
            }
        }

        // The explanation panel is hidden once the system prompt is answered, whatever the
        // outcome.
        val clReadFileState = mLayoutReadFileStateBinding?.clReadFileState
        if (clReadFileState != null && clReadFileState.isVisible) {
            clReadFileState.setVisible(false)
        }

        if (isPass) {
            launcherMultipleImage.launch("image/*")
        } else {
            // On denial the page still gets an answer: the callback receives an empty array.
            settingUri(emptyList())
            if (Build.VERSION.SDK_INT >= 33) {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    /**
     * Opens the picker for any image type with multiple selection, and sends the chosen list to
     * settingUri.
     */
    private val launcherMultipleImage =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { result ->
            settingUri(result)
        }

    /**
     * A null list returns without answering the callback; an empty list delivers an empty array.
     */
    private fun settingUri(result: List<Uri>?) {
        if (result == null) {
            return
        }
        // Five picked images become the first three; toTypedArray turns the list into the array
        // type the WebView callback expects.
        val copy = if (result.size > 3) {
            result.subList(0, 3)
        } else {
            result
        }.toTypedArray()
        callBack?.onReceiveValue(copy)
    }

    private fun initFirstPermissionInfo() {
        // Clearing the flag below means the stub is inflated and the panel shown at most once
        // while the flag stays false.
        if (SPFAppInfo.showReadFileStateDialog) {
            mLayoutReadFileStateBinding = mBinding?.vsReadFileState?.inflate()?.let {
                LayoutReadFileStateBinding.bind(it)
            }
            mLayoutReadFileStateBinding?.clReadFileState?.setVisible(true)
            mLayoutReadFileStateBinding?.tvTitle1?.text =
                getString(R.string.privacy_tip_title_photo)
            mLayoutReadFileStateBinding?.tvDes?.text = getString(R.string.privacy_tip_content_photo)
            SPFAppInfo.showReadFileStateDialog = false
        }
    }

    /**
     * Wires the back button to dismiss, sets the title, loads the feedback page with JavaScript on
     * and routes file-chooser requests into this dialog.
     */
    override fun initView() {
        mBinding?.webViewBack?.setOnClickListener { dismiss() }
        mBinding?.webViewTitle?.text = "意见反馈"

        // 设置WebView属性，能够执行JavaScript脚本
        mBinding?.webViewContent?.loadUrl("http://feedback.example/?bundleId=com.paint.number.color.draw")
        mBinding?.webViewContent?.settings?.javaScriptEnabled = true
        mBinding?.webViewContent?.webChromeClient = object : WebChromeClient() {
            // Returning true tells the WebView that the app will deliver the result through
            // filePathCallback.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                callBack = filePathCallback
                openWebViewPhotoAlbum()
                return true
            }
        }
    }

    /**
     * Access counts as granted when both legacy storage permissions are held, or the media-image
     * one is. Otherwise API 33 and later request only READ_MEDIA_IMAGES, and older levels request
     * the two storage permissions.
     */
    private fun openWebViewPhotoAlbum() {
        val pass1 = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        val pass2 = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        val pass3 = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED
        if ((pass1 && pass2) || pass3) {
            launcherMultipleImage.launch("image/*")
        } else {
            // The panel is set up before the system prompt launches, so it is already in place
            // behind it.
            initFirstPermissionInfo()
            if (Build.VERSION.SDK_INT >= 33) {
                launcherWebViewRequestPermission.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                )
            } else {
                launcherWebViewRequestPermission.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }
        }
    }

    override fun initData() {

    }

    /**
     * Sizes the sheet's frame to the full screen height so the page fills the screen; the dialog
     * is cast to BottomSheetDialog.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheetDialog = dialog as BottomSheetDialog?
        val bottomSheet =
            bottomSheetDialog!!.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.layoutParams?.height = resources.displayMetrics.heightPixels
    }
}
