package com.garmemex.kindwoodapp.askimam.https.models.daos;

import com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.Success;

import java.util.List;

/**
 * Holds the list of question categories saved to or read from the database.
 */
public class QuestionCategoryDAO {
    /**
     * This Success is the categories type, not the question Success used by QuestionsDAO.
     */
    private List<Success> success;

    public List<Success> getSuccess() {
        return success;
    }

    public void setSuccess(List<Success> success) {
        this.success = success;
    }
}
