/*
 * Shows the app's settings as a full-screen popup over the given activity and keeps its switch
 * icons in step with stored flags. The constructor reads each flag from SPFAppInfo or SPFBase to
 * pick a switch_on or switch_un image and registers the popup itself as the click listener.
 * onClick then branches on the view id: a switch flips its stored flag and redraws from the new
 * value, the two links open a browser view, and the feedback row shows a dialog. Because both
 * steps read the same stored properties, a reopened popup shows what the last click saved.
 */
package com.obtetro.coloringbynumber.pop

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.base.module.tools.model_base.sharepf.SPFBase
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.SettingBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.dialog.FeedbackDialog
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The popup is its own click listener, so every view registered in init is routed through onClick
 * and told apart only by its id.
 */
class SettingPopup(private val activity: FragmentActivity) : PopupWindow(), View.OnClickListener {
    private var debugClickNum = 0

    /**
     * Inflated once with no parent, so the root's XML layout params are dropped and the popup size
     * set in init decides the size. It is public, so callers can reach the views.
     */
    val mBinding: SettingBinding = SettingBinding.bind(
        View.inflate(
            activity,
            R.layout.setting, null
        )
    )

    init {
        // MATCH_PARENT in both directions makes the popup cover the whole window it is shown in.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        contentView = mBinding.root
        // With clipping off, the popup may extend past the screen bounds, for example under the
        // status bar.
        isClippingEnabled = false
        // A non-focusable popup does not take key events, so it is closed through the close
        // button's click.
        isFocusable = false
        isOutsideTouchable = false
        animationStyle = R.style.anim_setting_pop
        // A fully transparent drawable, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0))
        mBinding.idSettingX.setOnClickListener(this)
        mBinding.settingsVersion.setOnClickListener(this)

        // Each switch uses the same mapping: true shows switch_on, false shows switch_un. onClick
        // repeats this mapping, so both places must change together.
        mBinding.settingSwitchIcon.also {
            it.setImageResource(
                if (SPFAppInfo.hideFinishWorks) {
                    R.drawable.switch_on
                } else {
                    R.drawable.switch_un
                }
            )
            it.setOnClickListener(this)
        }
        mBinding.settingVibratorControl.also {
            it.setImageResource(
                if (SPFAppInfo.vibratorControl) {
                    R.drawable.switch_on
                } else{
                    R.drawable.switch_un
                }
            )
            it.setOnClickListener(this)
        }
        mBinding.settingSoundEffectControl.also {
            it.setImageResource(
                if (SPFAppInfo.soundEffectControl) {
                    R.drawable.switch_on
                } else {
                    R.drawable.switch_un
                }
            )
            it.setOnClickListener(this)
        }
        mBinding.settingPaintAnimControl.also {
            // This flag is read from SPFBase, not SPFAppInfo like the other three switches.
            it.setImageResource(
                if (SPFBase.paintAnimControl) {
                    R.drawable.switch_on
                } else {
                    R.drawable.switch_un
                }
            )
            it.setOnClickListener(this)
        }

        mBinding.tvPrivacyPolicy.setOnClickListener(this)
        mBinding.tvUserAgreement.setOnClickListener(this)

        mBinding.idFeedbackLayout.setOnClickListener(this)
        mBinding.settingsVersion.text = "V 1.0.0"
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch and falls through to else.
        val id = v?.id
        when {
            id == R.id.id_setting_x -> {
                dismiss()
            }
            id == R.id.settingSwitchIcon -> {
                // The toggle and redraw run on Main before postValue, so observers get the value
                // already saved. If the flag was false, the icon becomes switch_on and true is
                // posted. postValue delivers to observers later on the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    // Toggle and redraw on the main thread, then notify observers
                    withContext(Dispatchers.Main) {
                        SPFAppInfo.hideFinishWorks = !SPFAppInfo.hideFinishWorks
                        mBinding.settingSwitchIcon.also {
                            it.setImageResource(
                                if (SPFAppInfo.hideFinishWorks) {
                                    R.drawable.switch_on
                                } else {
                                    R.drawable.switch_un
                                }
                            )
                        }
                    }
                    App.mInstance.refreshHideFinishLiveData.postValue(SPFAppInfo.hideFinishWorks)
                }
            }
            id == R.id.settingVibratorControl -> {
                // Toggled directly on the click thread. Unlike hideFinishWorks, nothing is posted,
                // so other code sees the change only when it next reads the flag.
                SPFAppInfo.vibratorControl = !SPFAppInfo.vibratorControl
                mBinding.settingVibratorControl.also {
                    it.setImageResource(
                        if (SPFAppInfo.vibratorControl) {
                            R.drawable.switch_on
                        } else {
                            R.drawable.switch_un
                        }
                    )
                }
            }
            id == R.id.settingSoundEffectControl -> {
                SPFAppInfo.soundEffectControl = !SPFAppInfo.soundEffectControl
                mBinding.settingSoundEffectControl.also {
                    it.setImageResource(
                        if (SPFAppInfo.soundEffectControl) {
                            R.drawable.switch_on
                        } else {
                            R.drawable.switch_un
                        }
                    )
                }
            }
            id == R.id.settingPaintAnimControl -> {
                SPFBase.paintAnimControl = !SPFBase.paintAnimControl
                mBinding.settingPaintAnimControl.also {
                    it.setImageResource(
                        if (SPFBase.paintAnimControl) {
                            R.drawable.switch_on
                        } else{
                            R.drawable.switch_un
                        }
                    )
                }
            }
            id == R.id.tvPrivacyPolicy -> {
                // ACTION_VIEW on an http Uri lets the system choose a handler, usually a browser.
                // If no app can handle it, startActivity throws ActivityNotFoundException.
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "http://studio.example/tsp/privacy-policy.html"
                        )
                    )
                )
            }
            id == R.id.tvUserAgreement -> {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "http://studio.example/tsp/terms-of-use.html"
                        )
                    )
                )
            }
            id == R.id.id_feedback_layout -> {
                // The dialog is tagged with its class's canonical name, so it can be looked up by
                // tag through the support FragmentManager.
                val dialog = FeedbackDialog()
                dialog.show(
                    activity.getSupportFragmentManager(),
                    FeedbackDialog::class.java.canonicalName
                )
            }
            id == R.id.settings_version -> {

            }
            else -> {

            }
        }
    }
}
