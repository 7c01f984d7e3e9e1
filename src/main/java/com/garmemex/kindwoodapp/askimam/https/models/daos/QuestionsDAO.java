package com.garmemex.kindwoodapp.askimam.https.models.daos;

import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success;

import java.util.List;

/**
 * Holds the list of questions saved to or read from the database.
 */
public class QuestionsDAO {
    /**
     * This Success is the questions type; each element carries its category, asker and answerer.
     */
    private List<Success> success;

    public List<Success> getSuccess() {
        return success;
    }

    public void setSuccess(List<Success> success) {
        this.success = success;
    }
}
