/*
 * Flips the like state of a stored template record on an IO coroutine, saves it through the
 * template DAO, logs a click event and publishes the record through LiveData. The first likeRes
 * works from a template the caller passes in, or builds a new liked record, and then posts the
 * record with the caller's list position. The second likeRes looks the record up by user id and
 * resource id and posts only the record. Both report "favorite" or "unlike" from the state after
 * the flip.
 */
package com.obtetro.coloringbynumber.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.base.BaseViewModel
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.TDEventUtils
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LikeViewModel : BaseViewModel() {


    /**
     * Pairs the saved template with the position given to the first likeRes, so an observer can
     * update that one row.
     */
    val likeLiveData = MutableLiveData<Pair<BeanTemplateInfoDBM ,Int>>()
    /**
     * Set only by the second likeRes, and only when a stored record was found.
     */
    val templateLiveData = MutableLiveData<BeanTemplateInfoDBM>()

    /**
     * A null res ends the coroutine before anything is saved or posted. For an existing template,
     * like 1 becomes 0 and any other value becomes 1.
     */
    fun likeRes(res: V25BeanResourceContentsDBM?,template : BeanTemplateInfoDBM?, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (res == null) return@launch

                var templateInfoDBM: BeanTemplateInfoDBM? = template
                templateInfoDBM = if (templateInfoDBM != null) {
                    templateInfoDBM!!.apply {
                        like = if (like == 1) 0 else 1
                        likeStateTime = System.currentTimeMillis()
                        DBUserManager.INSTANCE.daoTemplate().insertSingleTemplateInfo(this)
                    }
                }else{
                    // No stored template yet: create one that starts out liked
                    BeanTemplateInfoDBM(
                        userId = "0",
                        packageResourceId = res.id,
                        resourceCode = res.contentSnapshot?.code ?: "",
                        like = 1,
                        likeStateTime = System.currentTimeMillis()
                    ).apply {
                        DBUserManager.INSTANCE.daoTemplate().insertSingleTemplateInfo(this)
                    }
                }
                templateInfoDBM?.let {
                    startTDEventClick(BeanResourceRelationTemplateInfo(beanTemplateInfo = it, beanContentSnapshot = res))
                }

                // Posted from the IO thread, so postValue is needed instead of setValue.
                likeLiveData.postValue(Pair(templateInfoDBM,position))
            }catch (e : Throwable){
                // Any database or event failure lands here, and then likeLiveData gets no update.
                LogInfoUtils.d("tag_like", "likeRes onFailure = ${e.message}")
            }
        }
    }

    /**
     * Reads the state already flipped. like == 1 gives "favorite", and any other value or a null
     * template gives "unlike".
     */
    private fun startTDEventClick(mBeanInfo: BeanResourceRelationTemplateInfo) {
        var mType = "unlike"
        mBeanInfo.beanTemplateInfo?.let {
            if (it.like == 1) {
                mType = "favorite"
            }
        }
        TDEventUtils.logClickEvent(
            mType, "pic_id",
            mBeanInfo.itemCode(), "project_id", "1905062281753473026", "part",
            mBeanInfo.partInfo(), "tags", mBeanInfo.categoryNames(), "app_id", "1904420382472396802"
        )
    }

    fun likeRes(resourceId: String, res: V25BeanResourceContentsDBM?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {

                // The lookup uses the user id stored in SPFAppInfo.
                var templateInfoDBM: BeanTemplateInfoDBM? = DBUserManager.INSTANCE.daoTemplate().synQueryTemplateInfoByUserIdAndResourceId(SPFAppInfo.userId, resourceId)
                if (templateInfoDBM == null) return@launch

                templateInfoDBM!!.apply {
                    like = if (like == 1) 0 else 1
                    likeStateTime = System.currentTimeMillis()

                    // The event is logged before the insert, so it is still sent if the insert
                    // then throws.
                    startTDEventClick(BeanResourceRelationTemplateInfo(beanTemplateInfo = this, beanContentSnapshot = res))
                    DBUserManager.INSTANCE.daoTemplate().insertSingleTemplateInfo(this)
                }
                templateLiveData.postValue(templateInfoDBM)

            }catch (e : Throwable){}
        }
    }
}
