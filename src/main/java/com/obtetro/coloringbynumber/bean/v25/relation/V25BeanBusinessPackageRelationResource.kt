package com.obtetro.coloringbynumber.bean.v25.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.obtetro.coloringbynumber.bean.v25.V25BeanBusinessPackageDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM

/**
 * Room fills the list with every resource row whose business_package_id equals this package's
 * business_package_id; the list is empty rather than null when none match.
 */
data class V25BeanBusinessPackageRelationResource(
    @Embedded val v25BeanBusinessPackageDBM: V25BeanBusinessPackageDBM,
    @Relation(parentColumn = "business_package_id", entityColumn = "business_package_id") val
    v25BeanResourceContentList: List<V25BeanResourceContentsDBM> ?= null
)
