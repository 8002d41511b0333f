/*
 * Holds the response code 6000, which the API uses to mark a successful request.
 */
package com.obtetro.coloringbynumber.tools

object PaintlyHttpCode {

    /**
     *  请求成功
     */
    const val SUCCESS = 6000

}
