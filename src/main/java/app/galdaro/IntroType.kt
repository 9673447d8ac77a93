/*
 * Values follow declaration order, so each entry's ordinal equals its value.
 */
package app.galdaro

/** The four intro pages; value is the page index ("VALUE_INTRO_KEY") and the index into nativeAds. */
enum class IntroType(@JvmField val value: Int) {
    INTRO1(0),
    INTRO2(1),
    INTRO3(2),
    INTRO4(3),
}
