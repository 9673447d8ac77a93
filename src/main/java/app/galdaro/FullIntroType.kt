/*
 * The full-screen ad pages come after pages 0 to 3, so their values 4 and 5 continue IntroType's
 * numbering.
 */
package app.galdaro

/** The two full-screen native ad pages of the intro; value is their "VALUE_INTRO_KEY". */
enum class FullIntroType(@JvmField val value: Int) {
    INTRO_FULL_2(4),
    INTRO_FULL_3(5),
}
