/*
 * Holds the key string animation_speed as a shared constant.
 */
package com.base.module.tools.model_base.constant

object BaseConstant {

    const val ABTEST_ANIMATION_SPEED_403 = "animation_speed"

}
