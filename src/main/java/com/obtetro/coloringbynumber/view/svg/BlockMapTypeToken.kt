/*
 * Guava type token that captures the generic type of an Int-to-Int hash map.
 */
package com.obtetro.coloringbynumber.view.svg

import com.google.common.reflect.TypeToken

class BlockMapTypeToken : TypeToken<HashMap<Int, Int>>() {}
