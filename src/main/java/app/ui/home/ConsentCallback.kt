/*
 * Wraps fragment.loadBannerAd as a Runnable so it can be passed where a callback is expected.
 */
package app.ui.home

/**
 * Runs when the consent flow HomeFragment starts has finished: loads the home banner. kind 0 is
 * the only one used.
 */
class ConsentCallback(private val fragment: HomeFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.loadBannerAd()
    }
}
