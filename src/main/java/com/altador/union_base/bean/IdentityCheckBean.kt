/*
 * Builds an identity-check request. The private constructor forces callers through Builder, which
 * chains setters and then calls build to validate the inputs and sign them.
 */
package com.altador.union_base.bean

import com.base.module.tools.model_base.tools.md5

class IdentityCheckBean private constructor(
    val packageName: String,
    val name: String,
    val cardNo: String,
    val shushuDistinctId: String,
    val sign: String,
) {
    /**
     * @param name 用户真实姓名
     * @param cardNo 用户身份证号
     * @param shushuDistinctId 用户唯一标示
     */
    class Builder {

        private var name: String = ""
        private var cardNo: String = ""
        private var shushuDistinctId: String = ""
        private val appKey: String = "YOUR_APP_KEY"
        private val APPLICATION_ID: String = "com.coloringbynumber.coloringsub"
        private var packageName: String = APPLICATION_ID;

        fun setName(name: String): Builder {
            this.name = name
            return this
        }

        fun setCardNo(cardNo: String): Builder {
            this.cardNo = cardNo
            return this
        }

        fun setShushuDistinctId(id: String): Builder {
            this.shushuDistinctId = id;
            return this
        }

        fun build(): IdentityCheckBean {
            // Checks run in the order name, cardNo, shushuDistinctId. The first blank one throws
            // IllegalArgumentException, so no unsigned or partial bean is returned.
            if (this.name.isBlank()) throw IllegalArgumentException("name 不能为空")
            if (this.cardNo.isBlank()) throw IllegalArgumentException("cardNo 不能为空")
            if (this.shushuDistinctId.isBlank()) throw IllegalArgumentException("shushuDistinctId 不能为空")
            // The signature is md5 of appKey, APPLICATION_ID, name, cardNo and shushuDistinctId
            // joined without separators. packageName has no setter, so it stays APPLICATION_ID.
            return IdentityCheckBean(
                packageName, name, cardNo, shushuDistinctId,
                md5("${appKey}${APPLICATION_ID}$name$cardNo$shushuDistinctId")
            )
        }

    }
}
