/*
 * Collection model that delegates to its own LearnIslamRepoImpl. The repo's query returns a
 * one-element list, so the read takes element 0.
 */
package com.garmemex.kindwoodapp.quotes.https.model.repo.collection;

import com.garmemex.kindwoodapp.quotes.contracts.collection.Model;
import com.garmemex.kindwoodapp.quotes.https.model.LearnIslamDao;

public class LearnIslamModelImpl implements Model {

    private LearnIslamRepoImpl learnIslamRepo;

    public LearnIslamModelImpl() {
        learnIslamRepo = new LearnIslamRepoImpl();
    }

    @Override
    public void insertLearnIslamEnt(LearnIslamDao learnIslamDao) {
        learnIslamRepo.add(learnIslamDao);
    }

    @Override
    public LearnIslamDao getLearnIslamDaoLocal() {
        // Null arguments pass no filter to DBHelper; index 0 exists because query always adds
        // exactly one element.
        return learnIslamRepo.query(null, null, null).get(0);
    }

    @Override
    public void deleteLearnIslamCollection() {
        learnIslamRepo.deleteAll();
    }
}
