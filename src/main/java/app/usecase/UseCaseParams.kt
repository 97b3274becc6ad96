package app.usecase

/** What a list request asks for: a 1-based [page], and the filters a list may take. */
class UseCaseParams(
    var page: Int = 1,
    var id: Long = 0,
    var keyword: String? = null,
    var topic: String? = null
)
