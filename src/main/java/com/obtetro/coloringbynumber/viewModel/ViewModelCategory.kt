/*
 * Loads the "NORMAL" categories on the IO dispatcher, orders them by changeSequence from high to
 * low, fills in display titles and missing sequences, and posts the list to mLiveDataCategoryList.
 * insertCategoryList numbers a list before storing it, so the query returns the same order.
 */
package com.obtetro.coloringbynumber.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.tools.LanguageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewModelCategory : ViewModel() {

    /**
     * Written only with postValue, since updates come from the IO thread.
     */
    val mLiveDataCategoryList: MutableLiveData<List<V25BeanCategoryDBM>> = MutableLiveData()

    fun queryAllCategoryList() {
        viewModelScope.launch(Dispatchers.IO) {
            val mListCategory =
                V25DBDataManager.INSTANCE.v25DaoCategory()
                    .queryCategoryListBySingleTypeSort("NORMAL")

            if (mListCategory != null) {
                //根据changeSequence降序排序
                if (mListCategory.size > 1)
                    // Null sequences compare lowest, so they sort last and then take their index.
                    mListCategory.sortByDescending { it.changeSequence }

                //国际化
                mListCategory.forEachIndexed { index, categoryDBM ->
                    categoryDBM.showTitle =
                        LanguageUtils.synGetLanguage(categoryDBM.defaultText ?: "")

                    //为changeSequence字段设置排序字段
                    if (categoryDBM.changeSequence == null) {
                        categoryDBM.changeSequence = index
                    }
                }

                mLiveDataCategoryList.postValue(mListCategory)
            }
        }
    }

    fun insertCategoryList(mList: List<V25BeanCategoryDBM>) {
        // This uses its own scope, so the write is not cancelled when the view model is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            val mListCategory = mList
            // The first item gets the list size, for example 3, 2, 1 for three items, so it leads
            // under the descending sort.
            var changeSequence = mListCategory.size
            //重新设置排序
            mListCategory.forEach {
                it.changeSequence = changeSequence
                changeSequence--
            }
            V25DBDataManager.INSTANCE.v25DaoCategory().insertCategoryList(mListCategory)
        }
    }

}
