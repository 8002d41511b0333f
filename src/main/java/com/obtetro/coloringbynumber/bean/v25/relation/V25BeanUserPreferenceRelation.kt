/*
 * Pairs a category row with the language rows linked to it through the language–category
 * correlation table, a many-to-many lookup.
 */
package com.obtetro.coloringbynumber.bean.v25.relation

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanLanguageCategoryCorrelationDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanLanguageDBM

/**
 * The correlation table must hold category_id and category_key columns, since Room joins through
 * it on both names.
 */
data class V25BeanUserPreferenceRelation(
    @Embedded val v25BeanCategoryDBM : V25BeanCategoryDBM,
    @Relation(
        parentColumn = "category_id",
        entityColumn = "category_key",
        associateBy = Junction(V25BeanLanguageCategoryCorrelationDBM::class)
    ) var v25BeanLanguageDBM: List<V25BeanLanguageDBM> ?= null
)
