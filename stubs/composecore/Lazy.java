package composecore;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazy lists, grids and the pager of the Compose stand-in, composed eagerly: the content builder
 * records its items in a Scope, then every item is composed (under its key, if it has one) into
 * a cell node of a column, row or grid inside a ScrollView / HorizontalScrollView. The pager
 * composes every page and shows the state's current page; animateScrollToPage snaps.
 */
public final class Lazy {
    private static final int KEY_LIST = 0x4C41, KEY_ITEM = 0x4C42, KEY_CELL = 0x4C43, KEY_PAGER = 0x4C44;

    private Lazy() {
    }

    /** One item() or items() call. */
    private static final class Entry {
        final int count;
        final Object key;
        final Object span;
        final Object content;
        final boolean single;

        Entry(int count, Object key, Object span, Object content, boolean single) {
            this.count = count;
            this.key = key;
            this.span = span;
            this.content = content;
            this.single = single;
        }
    }

    /** The receiver of a lazy list's or grid's content: records item() and items(). */
    public static final class Scope implements d0.h_2, e0.g_2, androidx.compose.foundation.lazy.grid.LazyGridScope {
        private final ArrayList<Entry> entries = new ArrayList<>();

        /** item(key, span, contentType, content): content is a composable of (item scope, composer, flags). */
        public void item(Object key, Object span, Object contentType, Object content) {
            entries.add(new Entry(1, key, span, content, true));
        }

        /** items(count, key, span, contentType, itemContent): key and contentType map an index; itemContent is a composable of (item scope, index, composer, flags). */
        @Override
        public void items(int count, Object key, Object span, Object contentType, Object itemContent) {
            entries.add(new Entry(count, key, span, itemContent, false));
        }
    }

    /** GridItemSpan: the packed span (e0.b_2 extends it). */
    public static class GridItemSpan {
        public final long a;

        public GridItemSpan(long packed) {
            this.a = packed;
        }
    }

    /** The receiver of a span lambda. */
    static final class SpanScope implements androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope {
        final int maxLineSpan;

        SpanScope(int maxLineSpan) {
            this.maxLineSpan = maxLineSpan;
        }
    }

    /** The key lambda items(list, key) makes: index -> key(list[index]) (G1.b_2 and the other key-lambda names extend it). */
    public static class ItemKey implements kotlin.jvm.functions.Function1 {
        private final Object selector;
        private final List<?> items;

        public ItemKey(Object selector, int kind, List<?> items) {
            this.selector = selector;
            this.items = items;
        }

        @Override
        public Object invoke(Object index) {
            return ((kotlin.jvm.functions.Function1) selector).invoke(items.get(((Number) index).intValue()));
        }
    }

    /** PagerState: the current page, a State, so moving it recomposes. */
    public static final class PagerState implements androidx.compose.foundation.pager.PagerState {
        private final MutableState<Integer> page;
        private final Object pageCount;

        PagerState(int initialPage, Object pageCount) {
            this.page = new MutableState<>(initialPage);
            this.pageCount = pageCount;
        }

        @Override
        public int getCurrentPage() {
            return page.getValue();
        }

        public int getPageCount() {
            return ((Number) ((kotlin.jvm.functions.Function0) pageCount).invoke()).intValue();
        }

        /** Snaps to the page (in Compose it animates; callers may call it from a coroutine). */
        @Override
        public Object animateScrollToPage(int target) {
            scrollToPage(target);
            return kotlin.Unit.INSTANCE;
        }

        public void scrollToPage(int target) {
            page.setValue(Math.max(0, Math.min(target, Math.max(0, getPageCount() - 1))));
        }
    }

    /** rememberPagerState(initialPage) { pageCount }. */
    public static PagerState rememberPagerState(int initialPage, Object pageCount, Composer composer) {
        return (PagerState) composer.remember(null, () -> new PagerState(initialPage, pageCount));
    }

    /** GridCells.Fixed(count). */
    public static final class GridCells {
        final int count;

        public GridCells(int count) {
            this.count = count;
        }
    }

    private static NodeView scroller(Composer composer, Object modifier, int key, boolean horizontal) {
        NodeView outer = composer.openNode(key, context -> {
            Context ctx = (Context) context;
            NodeView node = new NodeView(ctx);
            NodeView inner = new NodeView(ctx);
            ViewGroup scroll;
            if (horizontal) {
                scroll = new HorizontalScrollView(ctx);
                scroll.addView(inner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                scroll = new ScrollView(ctx);
                scroll.addView(inner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            node.setContent(scroll);
            return node;
        });
        outer.setModifier(modifier);
        return (NodeView) ((ViewGroup) outer.getContent()).getChildAt(0);
    }

    /** Composes the items the content builder (a Function1 of Scope) records into the cells of inner. */
    private static void composeItems(Composer composer, NodeView inner, Object content, int columns) {
        Scope scope = new Scope();
        ((kotlin.jvm.functions.Function1) content).invoke(scope);
        SpanScope spanScope = new SpanScope(columns);
        composer.pushNodeTarget(inner);
        for (Entry entry : scope.entries) {
            for (int i = 0; i < entry.count; i++) {
                Object key = entry.key == null ? null
                        : entry.single ? entry.key : ((kotlin.jvm.functions.Function1) entry.key).invoke(i);
                composer.startGroup(KEY_ITEM, key);
                NodeView cell = composer.openNode(KEY_CELL, NodeView::new);
                cell.setPolicy(MeasurePolicy.column(null, null));
                cell.span = span(entry, i, spanScope);
                if (entry.single) {
                    ((kotlin.jvm.functions.Function3) entry.content).invoke(Widgets.SCOPE, composer, 0);
                } else {
                    ((kotlin.jvm.functions.Function4) entry.content).invoke(Widgets.SCOPE, i, composer, 0);
                }
                composer.closeNode();
                composer.end(false);
            }
        }
        composer.popNodeTarget();
    }

    private static int span(Entry entry, int index, SpanScope scope) {
        if (entry.span == null) {
            return 1;
        }
        Object span = entry.single ? ((kotlin.jvm.functions.Function1) entry.span).invoke(scope)
                : ((kotlin.jvm.functions.Function2) entry.span).invoke(scope, index);
        return span instanceof GridItemSpan ? (int) ((GridItemSpan) span).a : 1;
    }

    /** LazyColumn(modifier, contentPadding, verticalArrangement, horizontalAlignment, content). */
    public static void LazyColumn(Object modifier, Object contentPadding, Object arrangement, Object alignment, Object content,
            Composer composer) {
        NodeView inner = scroller(composer, modifier, KEY_LIST, false);
        inner.setPolicy(MeasurePolicy.column(arrangement, alignment));
        inner.setModifier(Widgets.PaddingValues.pad(null, contentPadding));
        composeItems(composer, inner, content, 1);
        composer.closeNode();
    }

    /** LazyRow(modifier, contentPadding, horizontalArrangement, verticalAlignment, content). */
    public static void LazyRow(Object modifier, Object contentPadding, Object arrangement, Object alignment, Object content,
            Composer composer) {
        NodeView inner = scroller(composer, modifier, KEY_LIST + 1, true);
        inner.setPolicy(MeasurePolicy.row(arrangement, alignment));
        inner.setModifier(Widgets.PaddingValues.pad(null, contentPadding));
        composeItems(composer, inner, content, 1);
        composer.closeNode();
    }

    /** LazyVerticalGrid(GridCells.Fixed(n), modifier, contentPadding, verticalArrangement, horizontalSpacing dp, content). */
    public static void LazyVerticalGrid(Object columns, Object modifier, Object contentPadding, Object verticalArrangement,
            float horizontalSpacing, Object content, Composer composer) {
        int count = columns instanceof GridCells ? ((GridCells) columns).count : 1;
        NodeView inner = scroller(composer, modifier, KEY_LIST + 2, false);
        inner.setPolicy(MeasurePolicy.grid(count, verticalArrangement, horizontalSpacing));
        inner.setModifier(Widgets.PaddingValues.pad(null, contentPadding));
        composeItems(composer, inner, content, count);
        composer.closeNode();
    }

    /** HorizontalPager(state, modifier, pageContent): pageContent is a composable of (pager scope, page, composer, flags). */
    public static void HorizontalPager(PagerState state, Object modifier, Object pageContent, Composer composer) {
        NodeView pager = composer.openNode(KEY_PAGER, NodeView::new);
        pager.setModifier(modifier);
        pager.setPolicy(MeasurePolicy.pager(state));
        for (int page = 0; page < state.getPageCount(); page++) {
            NodeView cell = composer.openNode(KEY_CELL, NodeView::new);
            cell.setModifier(Modifier.fill(null, true, false, 1f));
            ((kotlin.jvm.functions.Function4) pageContent).invoke(Widgets.SCOPE, page, composer, 0);
            composer.closeNode();
        }
        composer.closeNode();
        pager.requestLayout();
    }
}
