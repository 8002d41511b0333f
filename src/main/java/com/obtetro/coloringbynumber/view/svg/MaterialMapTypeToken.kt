/*
 * Guava type token that captures the generic type of an Int-to-String hash map.
 */
package com.obtetro.coloringbynumber.view.svg

import com.google.common.reflect.TypeToken

class MaterialMapTypeToken : TypeToken<HashMap<Int, String>>()
