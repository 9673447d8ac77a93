package app.interceptor

import app.network.RequestHandler

/** Holds the handler that invokeRequestIntercept forwards to; its library is not identified. */
class RequestInterceptor<T>(val handler: RequestHandler)
