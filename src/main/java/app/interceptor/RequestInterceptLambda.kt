/*
 * Gives any RequestInterceptor a suspending call that forwards a request to its handler's
 * interceptRequest.
 */
package app.interceptor

import app.network.Request

suspend fun <T> RequestInterceptor<T>.invokeRequestIntercept(request: Request): Any =
    this.handler.interceptRequest(request)
