/*
 * Animates a pager one page forward every 4.5 seconds, wrapping to page 0 after the last, until
 * cancelled. Counts of one or less do nothing.
 */
package app.shop.ui2

import androidx.compose.foundation.pager.PagerState

/** 模块分页轮播播放协程。单模块时不启动。 */
class PagerRotateLoop(private val intervalCount: Int, private val pager: PagerState) {
    suspend operator fun invoke() {
        if (intervalCount <= 1) return
        kotlinx.coroutines.delay(4500L)
        while (true) {
            pager.animateScrollToPage((pager.currentPage + 1) % intervalCount)
            kotlinx.coroutines.delay(4500L)
        }
    }
}
