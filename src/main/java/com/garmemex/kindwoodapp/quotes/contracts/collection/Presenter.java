/*
 * Presenter contract for the collection: fetch data remotely, receive the success or failure
 * result, or load it from local storage instead.
 */
package com.garmemex.kindwoodapp.quotes.contracts.collection;

import com.garmemex.kindwoodapp.quotes.https.model.wrappers.LearnIslamWrapper;

public interface Presenter {
    void getLearnIslamData();

    void onGetLearnIslamDataSuccess(LearnIslamWrapper body);

    void onGetLearnIslamDataFailure(String errorBody);

    void getLearnIslamDataFromLocal();
}
