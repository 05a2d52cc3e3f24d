package app.shop.ui2;

import app.checkin.CheckinViewModel;

/**
 * Job body with arity 2 passed to super. Each run calls searchKeyword at most once.
 */
public final class KeywordSearchJob extends y4.i implements F4.e_2 {
    public final String $keyword;

    public final CheckinViewModel viewModel;

    public KeywordSearchJob(CheckinViewModel checkinViewModel, String keyword, w4.d_2 continuation) {
        super(2, continuation);
        this.$keyword = keyword;
		this.viewModel = checkinViewModel;
    }

    @Override
    public final Object h(Object scopeArg, Object continuationArg) {
        // A fresh copy is built through k() and m() runs on that copy, so this instance is never
        // executed directly.
        KeywordSearchJob keywordSearchJob = (KeywordSearchJob) k((kotlinx.coroutines.CoroutineScope) scopeArg, (w4.d_2) continuationArg);
		s4.y_2 unit = s4.y_2.a;
		keywordSearchJob.m(unit);
		return unit;
    }

    @Override
    public final w4.d_2 k(Object value, w4.d_2 continuation) {
        String keyword = this.$keyword;
        return new KeywordSearchJob(this.viewModel, keyword, continuation);
    }

    @Override
    public final Object m(Object result) {
        // The incoming result goes to s4.a_2.e before any other work.
        s4.a_2.e(result);
        String keyword = this.$keyword;
        // When O4.j_2.n1(keyword) is true, the job finishes without touching the view model.
        if (!O4.j_2.n1(keyword)) {
            this.viewModel.searchKeyword(keyword);
        }
        return s4.y_2.a;
    }
}
