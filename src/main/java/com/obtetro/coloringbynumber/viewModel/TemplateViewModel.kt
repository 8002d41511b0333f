package com.obtetro.coloringbynumber.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtetro.coloringbynumber.activity.TemplateActivityCollectSplashSaver
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.DoodlePadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Home screen popups after sign-in: the collection splash (once a day) and the prompt to continue
 * a picture left unfinished today.
 */
class TemplateViewModel : ViewModel() {

    val mCollectSplashLiveData: MutableLiveData<Result<V25BeanCategoryDBM>> = MutableLiveData()

    val mLiveDataToastShowProgress: MutableLiveData<BeanResourceRelationTemplateInfo> = MutableLiveData()

    /**
     * Posts the newest collection that has started, unless the splash was already shown today or
     * there is none; a failure lets the home screen go on to the next popup.
     */
    fun showCollectionSplashDialog() {
        viewModelScope.launch(Dispatchers.IO) {
            val calendar = Calendar.getInstance()
            val today = DoodlePadUtils.getDateAsyncToLong(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE)
            )
            if (SPFAppInfo.mCollectionSplashShowDayInfo == today) {
                mCollectSplashLiveData.postValue(Result.failure(IllegalStateException("collection splash shown today")))
                return@launch
            }
            val now = System.currentTimeMillis()
            val collection = V25DBDataManager.INSTANCE.v25DaoCategory()
                .queryCategoryByTypeAndCollectionType("COLLECTION", "collectEvents")
                ?.filter { it.startDateTimeStamp <= now }
                ?.maxByOrNull { it.startDateTimeStamp }
            if (collection == null) {
                mCollectSplashLiveData.postValue(Result.failure(NoSuchElementException("no collection started")))
                return@launch
            }
            TemplateActivityCollectSplashSaver().save()
            mCollectSplashLiveData.postValue(Result.success(collection))
        }
    }

    /**
     * Posts the picture last touched today and left unfinished, with its resource; nothing when
     * there is none.
     */
    fun checkCurDayUnFinishResourceInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val template = DBUserManager.INSTANCE.daoTemplate()
                .queryTemplateAboutCurUnFinishInfo(SPFAppInfo.userId, calendar.timeInMillis) ?: return@launch
            val resource = V25DBDataManager.INSTANCE.v25DaoResource()
                .synQueryV25ResourceContentsBeanById(template.packageResourceId) ?: return@launch
            mLiveDataToastShowProgress.postValue(
                BeanResourceRelationTemplateInfo(templateInfo = template, v25Resource = resource, v25Data = true)
            )
        }
    }
}
