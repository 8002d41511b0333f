/*
 * Keeps per-product purchase counts in the user Room database and lets screens read, add, use up
 * and clear them. Each method wraps one DAO call in a Single.create, runs it through the project's
 * schedule() extension and hands the subscription to addDisposable so BaseViewModel can dispose of
 * it. Queries and plain inserts report back through goodsBoughtObserver as (goodsId, bean) pairs.
 * The consuming methods look a row up, lower goodsNum and write the same bean back with
 * insertGoodsBought; when nothing is left, two product ids fall back to task reward counters kept
 * in SPFAppInfo.
 */
package com.obtetro.coloringbynumber.viewModel

import androidx.lifecycle.MutableLiveData

import com.obtetro.coloringbynumber.base.BaseViewModel
import com.obtetro.coloringbynumber.bean.BeanCategoryDBM
import com.obtetro.coloringbynumber.bean.GoodsBoughtBean
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.schedule

import io.reactivex.Single

class GoodsBoughtViewModel : BaseViewModel() {

    /**
     * Posted by insertGoodsBought, queryGoodsBought and queryGoodsBought2; the two query paths
     * post a new bean when no row is found, so they never post a null bean even though the type
     * allows it.
     */
    val goodsBoughtObserver = MutableLiveData<Pair<String?,GoodsBoughtBean?>>()
    val goodsBoughtSuccess = MutableLiveData<Boolean>()

    /**
     * Removes at most one unit per call, and times is only logged. For example, goodsNum 3 becomes
     * 2 and the Single emits true. A missing row or goodsNum 0 emits false, and the result is only
     * logged.
     */
    fun updateReduceGoodsBought(goodsId: String,times:Int) {
        Logger.d(TAG, "updateReduceGoodsBought $goodsId: times = $times")

        val single = Single.create<Boolean> {
            val goodsBoughtDao = DBUserManager.INSTANCE.goodsBoughtDao()
            // goodsId is passed as both id and link info, so rows that insertPackageBought stores
            // with a category id as link info are not matched here.
            val goodsBoughtBean = goodsBoughtDao.queryGoodsBought(goodsId, goodsId)
            if (goodsBoughtBean != null) {
                if (goodsBoughtBean.goodsNum > 0) {
                    goodsBoughtBean.goodsNum = goodsBoughtBean.goodsNum - 1
                    // The lowered count only lasts because the same bean is written back here.
                    goodsBoughtDao.insertGoodsBought(goodsBoughtBean)
                    it.onSuccess(true)
                } else {
                    // No stored goods left: use up a task reward instead
                    if (goodsId == "com.paint.ly.colorbynumber.showpic") {
                        // The > 0 check keeps the task counter from going negative; with
                        // taskGetPreviewTimes at 1 it drops to 0, and later calls leave it at 0.
                        if (SPFAppInfo.taskGetPreviewTimes > 0) {
                            SPFAppInfo.taskGetPreviewTimes--
                            Logger.d(TAG, " SPFAppInfo.taskGetPreviewTimes = ${SPFAppInfo.taskGetPreviewTimes}")
                        }
                    } else if (goodsId == "com.paint.ly.colorbynumber.remove.ads") {
                        if (SPFAppInfo.taskGetRemoveAdvTimes > 0) {
                            SPFAppInfo.taskGetRemoveAdvTimes--
                            Logger.d(TAG, " SPFAppInfo.taskGetRemoveAdvTimes = ${SPFAppInfo.taskGetRemoveAdvTimes}")
                        }
                    }
                    // Emits false even when a task reward was just used, so the result does not
                    // tell whether anything was consumed.
                    it.onSuccess(false)
                }
            } else {
                // Same task-reward fallback as above, taken when no row exists for goodsId.
                if (goodsId == "com.paint.ly.colorbynumber.showpic") {
                    if (SPFAppInfo.taskGetPreviewTimes > 0) {
                        SPFAppInfo.taskGetPreviewTimes--
                        Logger.d(TAG, " SPFAppInfo.taskGetPreviewTimes = ${SPFAppInfo.taskGetPreviewTimes}")
                    }
                } else if (goodsId == "com.paint.ly.colorbynumber.remove.ads") {
                    if (SPFAppInfo.taskGetRemoveAdvTimes > 0) {
                        SPFAppInfo.taskGetRemoveAdvTimes--
                        Logger.d(TAG, " SPFAppInfo.taskGetRemoveAdvTimes = ${SPFAppInfo.taskGetRemoveAdvTimes}")
                    }
                }
                it.onSuccess(false)
            }
        }.schedule()

        val disposable = single.subscribe({
            Logger.d(TAG, "updateReduceGoodsBought = goodsId = $goodsId -- $it")
        }, {
            Logger.d(TAG, "updateReduceGoodsBought error = $it")
        })
        addDisposable(disposable)
    }

    /**
     * Hint version of the decrement above, with a fixed id and no task-reward fallback. The error
     * callback is empty, so a failed lookup or write is dropped without a log.
     */
    fun updateReduceHintGoodsBought() {
        val single = Single.create<Boolean> {
            val goodsBoughtDao = DBUserManager.INSTANCE.goodsBoughtDao()
            val goodsBoughtBean = goodsBoughtDao.queryGoodsBought("com.paint.ly.colorbynumber.hint", "com.paint.ly.colorbynumber.hint")
            if (goodsBoughtBean != null) {
                if (goodsBoughtBean.goodsNum > 0) {
                    goodsBoughtBean.goodsNum = goodsBoughtBean.goodsNum - 1
                    goodsBoughtDao.insertGoodsBought(goodsBoughtBean)
                    it.onSuccess(true)
                } else {
                    it.onSuccess(false)
                }
            } else {
                it.onSuccess(false)
            }
        }.schedule()

        val disposable = single.subscribe({
            Logger.d(TAG, "updateReduceHintGoodsBought $it")
        }, {

        })
        addDisposable(disposable)
    }

    /**
     * Both LiveData fields are set only in the success callback, pair first and success flag
     * second, so an observer of goodsBoughtSuccess can read the pair that was just stored.
     */
    fun insertGoodsBought(bean: GoodsBoughtBean) {
        val single = Single.create<Pair<String,GoodsBoughtBean>> {
            val goodsBoughtDao = DBUserManager.INSTANCE.goodsBoughtDao()
            goodsBoughtDao.insertGoodsBought(bean)
            it.onSuccess(Pair(bean.goodsId, bean))
        }.schedule()

        val disposable = single.subscribe({
            goodsBoughtObserver.value = it
            goodsBoughtSuccess.value = true
        }, {

        })
        addDisposable(disposable)
    }

    fun insertPackageBought(categoryBean: BeanCategoryDBM? = null) {
        if (categoryBean == null) {
            return
        }
        // Any subStatus other than 1 takes androidProductId, and only 1 takes androidProProductId.
        val productId = if (SPFAppInfo.subStatus != 1) {
            // 基础会员
            categoryBean.androidProductId
        } else {
            // PRO会员
            categoryBean.androidProProductId
        }

        // A null or empty product id stops the method before anything is written, as does a null
        // categoryBean above.
        if (productId.isNullOrEmpty()) {
            return
        }

        // A package row always starts at goodsNum 1 and links to the category id rather than to
        // its own id. Unlike insertGoodsBought, this path does not post to either LiveData field.
        val bean = GoodsBoughtBean(goodsId = productId, goodsNum = 1, goodsLinkInfo = categoryBean.id)
        val single = Single.create<Pair<String, GoodsBoughtBean>> {
            val goodsBoughtDao = DBUserManager.INSTANCE.goodsBoughtDao()
            goodsBoughtDao.insertGoodsBought(bean)
            it.onSuccess(Pair(bean.goodsId, bean))
        }.schedule()

        val disposable = single.subscribe({
            Logger.d(TAG, "categoryBean bought success ${categoryBean.id}")
        }, {

        })
        addDisposable(disposable)
    }

    /**
     * Same single-unit package write, with id and link info supplied by the caller; both must be
     * non-empty or nothing is written.
     */
    fun insertPackageBought(goodsId: String? = null, goodsLinkInfo: String? = null) {
        if (goodsId.isNullOrEmpty()) {
            return
        }

        if (goodsLinkInfo.isNullOrEmpty()) {
            return
        }

        val bean = GoodsBoughtBean(goodsId = goodsId, goodsNum = 1, goodsLinkInfo = goodsLinkInfo)
        val single = Single.create<Pair<String, GoodsBoughtBean>> {
            val goodsBoughtDao = DBUserManager.INSTANCE.goodsBoughtDao()
            goodsBoughtDao.insertGoodsBought(bean)
            it.onSuccess(Pair(bean.goodsId, bean))
        }.schedule()

        val disposable = single.subscribe({
            Logger.d(TAG, "categoryBean bought success $goodsLinkInfo")
        }, {

        })
        addDisposable(disposable)
    }

    /**
     * Unlike the consuming methods, this looks a row up by its real link info and always posts a
     * pair keyed by the requested goodsId.
     */
    fun queryGoodsBought(goodsId: String, goodsLinkInfo: String) {
        val single = Single.create<Pair<String,GoodsBoughtBean>> {
            val goodsBoughtDao = DBUserManager.INSTANCE.goodsBoughtDao()
            val bean = goodsBoughtDao.queryGoodsBought(goodsId, goodsLinkInfo)
            if (bean != null) {
                it.onSuccess(Pair(goodsId, bean))
            } else {
                // When no row exists, this emits a new bean built from goodsId alone instead of an
                // error, so observers get a record for a product that was never bought.
                it.onSuccess(Pair(goodsId, GoodsBoughtBean(goodsId)))
            }
        }.schedule()

        val disposable = single.subscribe({
            goodsBoughtObserver.value = it
        }, {
            Logger.e(TAG, "$goodsId = ${it.message}")
        })
        addDisposable(disposable)
    }

    /**
     * Runs the same lookup and posts to the same goodsBoughtObserver as queryGoodsBought.
     */
    fun queryGoodsBought2(goodsId: String, goodsLinkInfo: String) {
        val single = Single.create<Pair<String,GoodsBoughtBean>> {
            val goodsBoughtDao = DBUserManager.INSTANCE.goodsBoughtDao()
            val bean = goodsBoughtDao.queryGoodsBought(goodsId, goodsLinkInfo)
            if (bean != null) {
                it.onSuccess(Pair(goodsId, bean))
            } else {
                it.onSuccess(Pair(goodsId, GoodsBoughtBean(goodsId)))
            }
        }.schedule()

        val disposable = single.subscribe({
            goodsBoughtObserver.value = it
        }, {
            Logger.e(TAG, "$goodsId = ${it.message}")
        })
        addDisposable(disposable)
    }

    /**
     * Sets goodsNum to 0 and keeps the row, so later lookups still find it and
     * updateReduceGoodsBought takes its task-reward branch. Emits true only when a row existed.
     */
    fun clearBoughtProduct(goodsId: String) {
        val single = Single.create<Boolean> {
            val goodsBoughtDao = DBUserManager.INSTANCE.goodsBoughtDao()
            val goodsBoughtBean = goodsBoughtDao.queryGoodsBought(goodsId, goodsId)
            if (goodsBoughtBean != null) {
                goodsBoughtBean.goodsNum = 0
                goodsBoughtDao.insertGoodsBought(goodsBoughtBean)
                it.onSuccess(true)
            } else {
                it.onSuccess(false)
            }
        }.schedule()

        val disposable = single.subscribe({
            Logger.d(TAG, "clearBoughtProduct = goodsId = $goodsId -- $it")
        }, {

        })
        addDisposable(disposable)
    }

}
