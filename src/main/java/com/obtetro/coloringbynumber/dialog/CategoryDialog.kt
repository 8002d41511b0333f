/*
 * A bottom-sheet dialog that shows categories in a grid where the user can pick one, drag to
 * reorder them, or reset their order. The category list arrives from ViewModelCategory's LiveData
 * and replaces the adapter contents. Each reorder or reset writes the adapter's current list back
 * through the view model and is reported to mListener. getLayoutViewID must run before initView,
 * since the binding it creates is what the listeners and RecyclerView are attached to.
 */
package com.obtetro.coloringbynumber.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.DialogCategoryBinding
import com.obtetro.coloringbynumber.adapter.AdapterCategory
import com.obtetro.coloringbynumber.adapter.AdapterItemTouchHelper
import com.obtetro.coloringbynumber.appInterface.IItemTouchEventListener
import com.obtetro.coloringbynumber.base.BaseSheetDialogFragment
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.viewModel.ViewModelCategory

class CategoryDialog : BaseSheetDialogFragment() , View.OnClickListener{

    private val mCategoryViewModel by viewModels<ViewModelCategory>()
    var mListener : IItemTouchEventListener ?= null
    private var mBinding : DialogCategoryBinding ?=null
    private var lastMovePosition = -1
    /**
     * Inflates the layout into the container and sets the content area to 78% of
     * TemplateConfig.dh; for example a dh of 2000 gives a height of 1560, with any fraction
     * dropped by toInt.
     */
    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View {
        val baseView = View.inflate(mContext,R.layout.dialog_category,container)
        mBinding = DialogCategoryBinding.bind(baseView)
        val height = (TemplateConfig.dh * 0.78F)
        mBinding?.apply {
            this.dialogCategoryContentLayout?.let {
                val layoutParams : ConstraintLayout.LayoutParams= it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = height.toInt()
                it.layoutParams = layoutParams
            }
        }
        return baseView
    }

    /**
     * If mBinding is null, the reset button and grid stay unwired, because every access goes
     * through safe calls.
     */
    override fun initView() {
        mBinding?.dialogCategoryResetTv?.setOnClickListener(this)
        initRecyclerView()
    }

    override fun initData() {
        // The observer is registered before the query so the result reaches the adapter; a mutable
        // copy is stored so dragging and reset can reorder it in place.
        mCategoryViewModel.mLiveDataCategoryList.observe(this, Observer {
            mCategoryAdapter.setNewInstance(it.toMutableList())
        })
        mCategoryViewModel.queryAllCategoryList()
    }

    /**
     * Picking a category passes its adapter position to mListener and then closes the dialog.
     */
    private val mCategoryAdapter by lazy {
        AdapterCategory().apply {
            setOnItemClickListener { adapter, view, position ->
                mListener?.clickPosition(position)
                dismiss()
            }
        }
    }
    private fun initRecyclerView(){
        // Pads get four columns and other devices three.
        val gridLayoutManager = GridLayoutManager(mContext, if (TemplateConfig.devicePad) 4 else 3)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        mBinding?.dialogCategoryRecyclerView?.layoutManager= gridLayoutManager
        mBinding?.dialogCategoryRecyclerView?.adapter = mCategoryAdapter
        bindTouchHelper()
    }


    override fun createInfo() {
        super.createInfo()
        // The style is set here so it applies when the dialog is built.
        setStyle(STYLE_NORMAL,R.style.CustomBottomSheetDialog)
    }

    private fun bindTouchHelper(){
        // Of the four callbacks, only movePosition does anything.
        val mAdapterItemTouchHelper = AdapterItemTouchHelper(mCategoryAdapter,object :IItemTouchEventListener{
            override fun clickPosition(position: Int) {

            }

            override fun movePosition(srcPosition: Int, targetPosition: Int) {
                // persist the new order
                mCategoryViewModel.insertCategoryList(mCategoryAdapter.data)
                mListener?.movePosition(srcPosition,targetPosition)
            }

            override fun changeSort(mList: MutableList<V25BeanCategoryDBM>) {

            }

            override fun closeDialog() {

            }
        })
        val itemTouchHelper = ItemTouchHelper(mAdapterItemTouchHelper)
        itemTouchHelper.attachToRecyclerView(mBinding?.dialogCategoryRecyclerView)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.dialogCategoryResetTv->{
                val list = mCategoryAdapter.data
                if (list.size>1){
                    // Reset puts categories back in the server's ascending sequence order, the
                    // order the sync gives them; lists of zero or one item are left as they are.
                    list.sortBy {
                        it.sequence
                    }
                }
                // The list is saved even when it has too few items to sort; the whole grid is then
                // redrawn and the same list is handed to mListener.
                mCategoryViewModel.insertCategoryList(mCategoryAdapter.data)
                mCategoryAdapter.notifyDataSetChanged()
                mListener?.changeSort(mCategoryAdapter.data)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if(lastMovePosition>=0){
            mListener?.clickPosition(lastMovePosition)
        }
    }

}
