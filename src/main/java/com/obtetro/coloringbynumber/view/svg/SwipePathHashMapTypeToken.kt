/*
 * Guava type token for an Int-keyed hash map of swipe point lists.
 */
package com.obtetro.coloringbynumber.view.svg

import com.google.common.reflect.TypeToken
import com.obtetro.coloringbynumber.base.SwipePointBean

class SwipePathHashMapTypeToken : TypeToken<HashMap<Int, ArrayList<SwipePointBean>>>() {}
