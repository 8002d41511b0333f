/*
 * Gson type token that captures AliPushBean for generic-aware JSON deserialization.
 */
package com.obtetro.coloringbynumber.activity

import com.google.gson.reflect.TypeToken
import com.obtetro.coloringbynumber.bean.AliPushBean

class TemplateActivityAliPushBeanType : TypeToken<AliPushBean>()
