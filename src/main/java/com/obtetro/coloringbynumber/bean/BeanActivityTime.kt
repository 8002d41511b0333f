/*
 * Holds four Long time values: warm-up, start, publish and finish.
 */
package com.obtetro.coloringbynumber.bean

data class BeanActivityTime(
    val activityWarmUpTime:Long,
    val activityStartTime:Long,
    val activityPublishTime:Long,
    val activityFinishTime:Long,
)
