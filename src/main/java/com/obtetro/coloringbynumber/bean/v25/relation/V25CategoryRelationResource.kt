package com.obtetro.coloringbynumber.bean.v25.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM

/**
 * Resources are matched on category_key, unlike the sub-type relation, which matches category_id
 * against sub_type_id.
 */
data class V25CategoryRelationResource(
    @Embedded var v25BeanCategoryDBM: V25BeanCategoryDBM,
    @Relation(parentColumn = "category_key", entityColumn = "category_key") var v25BeanResourceList: List<V25BeanResourceContentsDBM>?= null
)
