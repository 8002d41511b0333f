/*
 * Links a second-level category to its business package and resources, and decides whether that
 * entry is blocked.
 */
package com.obtetro.coloringbynumber.beanrelation

import com.obtetro.coloringbynumber.bean.BeanExtensionCategoryDBM

data class BeanExtensionCategoryRelation (
    var extensionCategory : BeanExtensionCategoryDBM? = null, // 二级分类
    var beanBusinessRelation : BeanBusinessRelation? = null // 二级分类下的所有业务和资源
) {
    /**
     * 是否不可以进入该数据
     * @return Boolean
     */
    fun isUnEnable() : Boolean {
        // Any one flag blocks entry; a null category or package also blocks, since null != 1 and
        // null != "1" are both true.
        return extensionCategory?.deleted == 1 // 总开关
                || extensionCategory?.onlineStatus != 1 // 在线开关
                || beanBusinessRelation?.beanBusinessPackageDBM?.deleted == 1 // 总控开关
                || beanBusinessRelation?.beanBusinessPackageDBM?.status != "1" // 在线开关
    }
}
