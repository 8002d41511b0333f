/*
 * Orders categories ascending by server sequence; changeSequenceCategory sorts with it before
 * assigning descending changeSequence values.
 */
package com.obtetro.coloringbynumber.net

import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM

import java.util.Comparator

import kotlin.comparisons.compareValues

class V25ServerManagerChangeSequenceCategoryComparator : Comparator<V25BeanCategoryDBM> {
    override fun compare(first: V25BeanCategoryDBM, second: V25BeanCategoryDBM): Int {
        return compareValues(first.sequence, second.sequence)
    }
}
