/*
 * Runs viewModel.searchKeyword for a captured keyword as a one-step coroutine body. h builds a
 * fresh copy through k, bound to the given continuation, and runs m on it with Unit. m first
 * passes result to s4.a_2.e, then searches unless O4.j_2.n1 holds for the keyword. It returns Unit
 * with no suspension point.
 */
package app.shop.ui2;

import app.checkin.MainViewModel;

public final class KeywordSearchJob extends y4.i implements F4.e_2 {
    public final String $keyword;

    public final MainViewModel viewModel;

    public KeywordSearchJob(MainViewModel checkinViewModel, String keyword, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$keyword = keyword;
		this.viewModel = checkinViewModel;
    }

    @Override
    public final Object h(Object scopeArg, Object continuationArg) {
        KeywordSearchJob keywordSearchJob = (KeywordSearchJob) k((kotlinx.coroutines.CoroutineScope) scopeArg, (kotlin.coroutines.Continuation) continuationArg);
		kotlin.Unit unit = s4.y_2.a;
		keywordSearchJob.m(unit);
		return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation k(Object value, kotlin.coroutines.Continuation continuation) {
        String keyword = this.$keyword;
        return new KeywordSearchJob(this.viewModel, keyword, continuation);
    }

    @Override
    public final Object m(Object result) {
        s4.a_2.e(result);
        String keyword = this.$keyword;
        // An O4.j_2.n1 keyword skips the call, so searchKeyword never sees it.
        if (!O4.j_2.n1(keyword)) {
            this.viewModel.searchKeyword(keyword);
        }
        return s4.y_2.a;
    }
}
