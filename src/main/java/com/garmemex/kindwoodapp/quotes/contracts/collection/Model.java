/*
 * Local storage contract for the collection: save one LearnIslamDao, read it back, and delete it.
 */
package com.garmemex.kindwoodapp.quotes.contracts.collection;

import com.garmemex.kindwoodapp.quotes.https.model.LearnIslamDao;

public interface Model {
    void insertLearnIslamEnt(LearnIslamDao learnIslamDao);

    LearnIslamDao getLearnIslamDaoLocal();

    void deleteLearnIslamCollection();
}
