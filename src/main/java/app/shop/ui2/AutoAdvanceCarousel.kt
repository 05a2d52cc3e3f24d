/*
 * Steps a banner index every 3.6 seconds, wrapping after the last page, until cancelled. Zero or
 * one page returns at once.
 */
package app.shop.ui2

/** Banner 自动播放协程：固定间隔循环切换当前下标。 */
class AutoAdvanceCarousel(private val pages: List<ShopBanner>, private val currentIndex: ComposeSlot<Int>) {
    suspend operator fun invoke() {
        if (pages.size <= 1) return
        while (true) {
            kotlinx.coroutines.delay(3600L)
            currentIndex.value = (currentIndex.value + 1) % pages.size
        }
    }
}
