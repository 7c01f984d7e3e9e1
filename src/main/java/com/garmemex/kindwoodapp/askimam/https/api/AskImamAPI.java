/*
 * Retrofit endpoints for the question feature, each returning a Call whose body is deserialized
 * into one of three wrapper types; the paths are relative to the client's base URL.
 */
package com.garmemex.kindwoodapp.askimam.https.api;

import com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.AskImamCategoriesEnt;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.AskImamQuestionsEnt;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.writequestion.AskImamWriteQuestionEnt;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AskImamAPI {

    @GET("ask-imam-category")
    Call<AskImamCategoriesEnt> getCategories();

    /**
     * The id is substituted into the path, so id 5 requests ask-imam/category/5.
     */
    @GET("ask-imam/category/{id}")
    Call<AskImamQuestionsEnt> getQuestions(@Path("id") int id);

    /**
     * The fields are sent as a form-encoded body, and Retrofit leaves out any field whose value is
     * null.
     */
    @FormUrlEncoded
    @POST("ask-imam")
    Call<AskImamWriteQuestionEnt> askImam(@Field("ask_imam_category_id") Integer ask_imam_category_id,
                                          @Field("question") String question,
                                          @Field("is_private") Integer is_private);

    @GET("ask-imam/my-questions")
    Call<AskImamQuestionsEnt> getMyQuestions();

    @GET("ask-imam/faq")
    Call<AskImamQuestionsEnt> getFaqs();
}
