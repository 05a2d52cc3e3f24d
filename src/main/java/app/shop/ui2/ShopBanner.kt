package app.shop.ui2

/** A page of the home's bulletin carousel: the bulletin's title and where it comes from (the mall or the source). */
data class ShopBanner(val title: String, val source: String?)
