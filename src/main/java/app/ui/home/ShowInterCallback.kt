/*
 * Adapts fragment.navigate(tag) to the AdLoader shape, so the navigation can wait for the ad step;
 * invoke returns Unit.
 */
package app.ui.home

import app.function.AdLoader

/**
 * Runs once the interstitial HomeFragment asked for has closed or failed: opens the screen named
 * by tag. kind 0 is the only one used.
 */
class ShowInterCallback(private val kind: Int, private val fragment: HomeFragment, private val tag: String) : AdLoader {
    override fun invoke(): Any {
        fragment.navigate(tag)
        return Unit
    }
}
