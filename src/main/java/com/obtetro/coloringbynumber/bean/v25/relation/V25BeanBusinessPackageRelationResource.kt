package com.obtetro.coloringbynumber.bean.v25.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.obtetro.coloringbynumber.bean.v25.V25BeanBusinessPackageDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM

/**
 * Room fills the list with every resource row whose businessPackageId equals this package's id;
 * the list is empty rather than null when none match.
 */
data class V25BeanBusinessPackageRelationResource(
    @Embedded val v25BeanBusinessPackageDBM: V25BeanBusinessPackageDBM,
    @Relation(parentColumn = "id", entityColumn = "businessPackageId") val
    v25BeanResourceContentList: List<V25BeanResourceContentsDBM> ?= null
)
