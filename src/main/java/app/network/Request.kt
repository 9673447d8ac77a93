package app.network

/** The request that a RequestHandler is given; its library is not identified. */
open class Request
