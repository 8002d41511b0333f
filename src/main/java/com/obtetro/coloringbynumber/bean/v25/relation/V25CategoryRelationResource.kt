package com.obtetro.coloringbynumber.bean.v25.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM

/**
 * Resources are matched on their subType, which holds the category's id.
 */
data class V25CategoryRelationResource(
    @Embedded var v25BeanCategoryDBM: V25BeanCategoryDBM,
    @Relation(parentColumn = "id", entityColumn = "subType") var v25BeanResourceList: List<V25BeanResourceContentsDBM>?= null
)
