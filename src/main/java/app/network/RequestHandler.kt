/*
 * Base for request handlers whose open methods subclasses override; interceptRequest runs
 * handleRequest first, and neither base body returns normally.
 */
package app.network

abstract class RequestHandler {

    open fun handleRequest(request: Request) {
        throw RuntimeException("Stub!")
    }

    open suspend fun interceptRequest(request: Request): Any {
        handleRequest(request)
        throw NullPointerException()
    }
}
