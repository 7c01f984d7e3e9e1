/*
 * Gson model of one question: flat fields come straight from their JSON keys, while
 * question_category, ask_by and answer_by are parsed into their own small types. Java
 * serialization walks those three nested objects too, which is why each of them also implements
 * Serializable. The getters and setters perform no checks, so any reference may be null when the
 * server omits its key.
 */
package com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One question with its answer. Serializable because it travels to QuestionDetailActivity as the
 * "questionItem" extra; the answer is HTML.
 */
public class Success implements Serializable {

    /**
     * Boxed, so an absent id stays null instead of defaulting to 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;
    /**
     * isFaq and isPrivate are boxed Integers, so compare them with equals or null-check them
     * before unboxing, since a missing key leaves null.
     */
    @SerializedName("is_faq")
    @Expose
    private Integer isFaq;
    @SerializedName("is_private")
    @Expose
    private Integer isPrivate;
    /**
     * Kept as server strings, with no date conversion here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Nested objects are null, not empty instances, when their keys are absent, so chained calls
     * such as getAskBy().getId() need a null check first.
     */
    @SerializedName("question_category")
    @Expose
    private QuestionCategory questionCategory;
    @SerializedName("ask_by")
    @Expose
    private AskBy askBy;
    @SerializedName("answer_by")
    @Expose
    private AnswerBy answerBy;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMasjidId() {
        return masjidId;
    }

    public void setMasjidId(Integer masjidId) {
        this.masjidId = masjidId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Integer getIsFaq() {
        return isFaq;
    }

    public void setIsFaq(Integer isFaq) {
        this.isFaq = isFaq;
    }

    public Integer getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(Integer isPrivate) {
        this.isPrivate = isPrivate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public QuestionCategory getQuestionCategory() {
        return questionCategory;
    }

    public void setQuestionCategory(QuestionCategory questionCategory) {
        this.questionCategory = questionCategory;
    }

    public AskBy getAskBy() {
        return askBy;
    }

    public void setAskBy(AskBy askBy) {
        this.askBy = askBy;
    }

    public AnswerBy getAnswerBy() {
        return answerBy;
    }

    public void setAnswerBy(AnswerBy answerBy) {
        this.answerBy = answerBy;
    }
}
