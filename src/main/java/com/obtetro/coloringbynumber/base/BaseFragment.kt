package com.obtetro.coloringbynumber.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM

abstract class BaseFragment : Fragment() {

    protected val TAG: String = this::class.java.simpleName

    /**
     * Set in onAttach, so it can be read from initView on.
     */
    lateinit var mContext: Context

    /**
     * The view returned by getLayoutViewID.
     */
    lateinit var contentView: View

    protected abstract fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun initView()

    abstract fun initData()

    /**
     * A template was saved (painted, liked…); pages showing it refresh it.
     */
    open fun refreshData(templateInfoDBM: BeanTemplateInfoDBM?) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        contentView = getLayoutViewID(inflater, container)
        return contentView
    }

    /**
     * initView runs once the view exists, then initData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
