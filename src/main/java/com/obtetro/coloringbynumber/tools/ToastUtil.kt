/*
 * Shows a centered toast with a custom layout whose text view displays the message, using the
 * application instance as context. Any exception thrown while inflating or showing is caught and
 * printed, so a failure shows no toast instead of propagating.
 */
package com.obtetro.coloringbynumber.tools

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.App

object ToastUtil {

    fun toastMessage(message: String) {
        val context = App.mInstance
        try {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.apply {
                val layout = inflate(R.layout.toast_tips_view, null)
                Toast(context).apply {
                    view = layout
                    val toastTipsView: TextView = layout.findViewById(R.id.toast_tips)
                    toastTipsView.text = message
                    setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
                    show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
