/*
 * View contract for the collection screen: it receives pager data with a count, shows messages and
 * progress, hides the no-data state and opens a Dua's detail.
 */
package com.garmemex.kindwoodapp.quotes.contracts.collection;

import com.garmemex.kindwoodapp.quotes.https.model.LearnIslamDao;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Dua;

public interface LearnIslamView {
    void setViewPagerData(LearnIslamDao learnIslamDao, int quotesCount);

    void showMessage(String msg);

    void navigateToLearnIslamDetail(Dua dua);

    void showProgressBar();

    void hideProgressBar();

    void hideNoData();
}
