package androidx.compose.foundation.pager;

/** Stand-in for Compose's PagerState under its real name: currentPage and animateScrollToPage (which snaps); composecore.Lazy.PagerState implements it. */
public interface PagerState {
    int getCurrentPage();

    Object animateScrollToPage(int page);
}
