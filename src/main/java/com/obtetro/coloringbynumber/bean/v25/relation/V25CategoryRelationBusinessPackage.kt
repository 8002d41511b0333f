/*
 * Loads a category with its business packages, each package also carrying its own resource list,
 * giving a three-level result.
 */
package com.obtetro.coloringbynumber.bean.v25.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.obtetro.coloringbynumber.bean.v25.V25BeanBusinessPackageDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM

/**
 * Packages match when their category_key equals the category's category_key.
 */
data class V25CategoryRelationBusinessPackage(
    @Embedded val v25BeanCategoryDBM: V25BeanCategoryDBM,
    @Relation(entity = V25BeanBusinessPackageDBM::class, parentColumn = "category_key", entityColumn = "category_key")
    val v25BusinessPackageList : List<V25BeanBusinessPackageRelationResource> ?= null
)
