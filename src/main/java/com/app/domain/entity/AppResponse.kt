package com.app.domain.entity

/** A one-off outcome the screens report: [state] says which, [message] carries the server's text. */
class AppResponse(val state: Int, val message: String? = null)
