package app.repository

/** Marks a data source that a use case reads from. */
interface Repository
