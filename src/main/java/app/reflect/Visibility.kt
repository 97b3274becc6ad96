package app.reflect

/**
 * Represents the general visibility notion: declarations with a specific visibility are accessible from the specific scopes.
 */
public enum class Visibility {
    /**
     * Declarations with public visibility are accessible from everywhere.
     */
    PUBLIC,

    /**
     * Declarations with protected visibility are accessible from subclasses and from the same package.
     */
    PROTECTED,

    /**
     * Declarations with internal visibility are accessible from the same module.
     */
    INTERNAL,

    /**
     * Declarations with private visibility are accessible from the same file (for top-level declarations)
     * or from the same class (for members).
     */
    PRIVATE
}
