/*
 * Pairs a category row with the resource rows filed under it.
 */
package com.obtetro.coloringbynumber.bean.v25.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM

/**
 * Resources match when their sub_type_id equals the category's category_id, unlike the
 * id-to-subType match.
 */
data class V25CategoryRelationSubType(
    @Embedded var v25BeanCategoryDBM: V25BeanCategoryDBM,
    @Relation(parentColumn = "category_id", entityColumn = "sub_type_id") var v25BeanResourceList: List<V25BeanResourceContentsDBM>?= null
)
