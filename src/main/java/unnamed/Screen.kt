/*
 * Defines seven fixed Screen constants, whose ordinals follow declaration order.
 */
package unnamed

enum class Screen {
    /**
     * Reordering these entries changes ordinal values, e.g. Search is 0.
     */
    Search, Rate, Map, Profile, Clinic, Login, Completed
}
