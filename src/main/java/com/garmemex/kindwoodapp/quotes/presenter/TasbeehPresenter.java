/*
 * Forwards per-quote counter storage (insert, read and delete, each keyed by quoteId) to a
 * TasbeehModelImpl created in the constructor. The detail view is kept in a field, but none of the
 * three methods use it.
 */
package com.garmemex.kindwoodapp.quotes.presenter;

import com.garmemex.kindwoodapp.quotes.contracts.TasbeehModel;
import com.garmemex.kindwoodapp.quotes.contracts.collection.LearnIslamDetailView;
import com.garmemex.kindwoodapp.quotes.https.model.repo.tasbeeh.TasbeehModelImpl;

public class TasbeehPresenter implements com.garmemex.kindwoodapp.quotes.contracts.TasbeehPresenter {

    private LearnIslamDetailView detailView;
    private TasbeehModel tasbeehModel;

    public TasbeehPresenter(LearnIslamDetailView detailView) {
        this.detailView = detailView;
        tasbeehModel = new TasbeehModelImpl();
    }

    @Override
    public void insertCount(int quoteId, int count) {
        tasbeehModel.insertCount(quoteId, count);
    }

    @Override
    public int getCount(int quoteId) {
        // The result comes straight from the model, so any default for an id that has no stored
        // count is the model's choice.
        return tasbeehModel.getCount(quoteId);
    }

    @Override
    public void deleteCount(int quoteId) {
        tasbeehModel.deleteCount(quoteId);
    }
}
