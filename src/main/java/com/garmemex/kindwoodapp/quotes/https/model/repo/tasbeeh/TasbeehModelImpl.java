/*
 * Tasbeeh model that builds selection strings and arguments for a count and forwards them through
 * its own TasbeehRepoImpl to DBHelper.
 */
package com.garmemex.kindwoodapp.quotes.https.model.repo.tasbeeh;

import com.garmemex.kindwoodapp.quotes.contracts.TasbeehModel;

public class TasbeehModelImpl implements TasbeehModel {

    private TasbeehRepoImpl tasbeehRepo;

    public TasbeehModelImpl() {
        tasbeehRepo = new TasbeehRepoImpl();
    }

    @Override
    public void insertCount(int id, int count) {
        tasbeehRepo.insertCount(id, count);
    }

    @Override
    public int getCount(int id) {
        return tasbeehRepo.getCount(null, "id = ? AND count = ?",
                new String[]{String.valueOf(id), "SELECT MAX(count) FROM tbl_azkar_count"});
    }

    @Override
    public void deleteCount(int id) {
        // Deletes by id only: the id is turned into its decimal string for the single placeholder,
        // so id 3 gives the argument array {"3"}.
        tasbeehRepo.deleteCount(null, "id = ?",
                new String[]{String.valueOf(id)});
    }

    @Override
    public void deleteAll() {
        tasbeehRepo.deleteAll();
    }

}
