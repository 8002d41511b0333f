/*
 * Shows a sign-up screen whose layout comes from a generated view binding. initView fills two
 * footer texts with underlined legal wording and routes the clicks of three buttons to this
 * activity's onClick, which picks a branch by view id. The close button finishes the activity.
 */
package com.obtetro.coloringbynumber.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityLoginGpBinding

class LoginGpActivity : AppCompatActivity(),View.OnClickListener {

    private var mBinding: ActivityLoginGpBinding? = null
    /**
     * A single span instance is attached to both builders below.
     */
    private val underlineSpan = UnderlineSpan()
    private val spannableString1 = SpannableStringBuilder()
    private val spannableString2 = SpannableStringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLoginGpBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)

        initView()
    }


    private fun initView() {
        spannableString1.append("By signing up you agree to our Term of Use &")
        spannableString2.append("Privacy Policy")

        // Offset 31 is the index right after "our ", so the underline covers "Term of Use &" to
        // the end. EXCLUSIVE_INCLUSIVE makes text appended later at the end join the underline.
        // Editing the sentence means recounting this offset.
        spannableString1.setSpan(underlineSpan, 31, spannableString1.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString2.setSpan(underlineSpan, 0, spannableString2.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        mBinding?.bottomText1?.text = spannableString1
        mBinding?.bottomText2?.text = spannableString2

        // All three buttons share this activity as their listener, so onClick has to tell them
        // apart by view id.
        mBinding?.loginClose?.setOnClickListener(this)
        mBinding?.facebookLogin?.setOnClickListener(this)
        mBinding?.googleLogin?.setOnClickListener(this)
    }

    companion object {
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context, LoginGpActivity::class.java))
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which lands in the else branch.
        val id = v?.id
        when (id){
            R.id.login_close ->{
                finish()
            }
            R.id.facebook_login ->{

            }
            R.id.google_login ->{

            }
            else -> {}
        }
    }
}
