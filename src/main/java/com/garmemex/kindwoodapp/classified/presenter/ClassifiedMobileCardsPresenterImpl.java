/*
 * Drives the classified screen: cards for a category and the list of categories are fetched
 * through ClassifiedApi when the network is up and read from local storage when it is not. Results
 * from either source meet in the two success handlers, which write to storage and then pass lists
 * to the view, while failures end in view.showError. Network requests are queued asynchronously
 * with Retrofit callbacks that are given this presenter, so their results arrive after the get
 * methods have returned.
 */
package com.garmemex.kindwoodapp.classified.presenter;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.classified.contracts.CategoriesModel;
import com.garmemex.kindwoodapp.classified.contracts.Model;
import com.garmemex.kindwoodapp.classified.contracts.Presenter;
import com.garmemex.kindwoodapp.classified.contracts.View;
import com.garmemex.kindwoodapp.classified.http.api.ClassifiedApi;
import com.garmemex.kindwoodapp.classified.http.callbacks.AllClassifiedCategoriesCallback;
import com.garmemex.kindwoodapp.classified.http.callbacks.ClassifiedCardsCallback;
import com.garmemex.kindwoodapp.classified.http.model.repos.ClassifiedCardsModelImpl;
import com.garmemex.kindwoodapp.classified.http.model.repos.ClassifiedCategoriesModelImpl;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.AllClassifiedCategoriesWrapper;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.SuccessItem;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile.ClassifiedMobileCardsWrapper;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile.Success;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Concrete implementation for Retrieving Cards Presenter.
 */
public class ClassifiedMobileCardsPresenterImpl implements Presenter {

    /*
    * Member variables.
    * */
    private View view;
    /**
     * Cards and categories each have their own model; both are created in the constructor and kept
     * for the presenter's lifetime.
     */
    private Model model;
    private CategoriesModel classifiedCategoriesModel;
    private ClassifiedApi classifiedApi;

    /**
     * Constructs a {@link ClassifiedMobileCardsPresenterImpl}.
     *  @param view The view requesting the retrieving cards contract.
     *
     */
    public ClassifiedMobileCardsPresenterImpl(View view) {
        this.view = view;
        this.model = new ClassifiedCardsModelImpl();
        this.classifiedCategoriesModel = new ClassifiedCategoriesModelImpl();
        // The authentication token is read once here and handed to ICAClient; the API interface
        // built from it is reused for every later request.
        classifiedApi = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(ClassifiedApi.class);
    }

    @Override
    public void getClassifiedCards(int categoryId) {
        if (UIUtility.isNetworkAvailable()) {
            Call<ClassifiedMobileCardsWrapper> call = classifiedApi.getClassifiedMobileCardsByCategories(categoryId);
            // enqueue returns at once, and the reply is handled by ClassifiedCardsCallback, which
            // is given this presenter.
            call.enqueue(new ClassifiedCardsCallback(this));
        } else {
            // The cached wrapper goes through the same success path, so it is also upserted back
            // into storage. With nothing cached, the missing connection is reported.
            ClassifiedMobileCardsWrapper cached = model.getClassifiedCardsFromDB(categoryId);
            if (cached == null) {
                onClassifiedCardsFailure(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
                return;
            }
            onClassifiedCardsSuccess(cached);
        }
    }

    @Override
    public void onClassifiedCardsSuccess(ClassifiedMobileCardsWrapper allClassifiedMobileCardsWrapper) {
        // No board in the reply: nothing to cache (the row is keyed by the first board's id) and
        // no cards to show.
        if (allClassifiedMobileCardsWrapper == null || allClassifiedMobileCardsWrapper.getSuccess() == null
                || allClassifiedMobileCardsWrapper.getSuccess().isEmpty()) {
            view.onClassifiedCardsSuccess(new ArrayList<>());
            return;
        }
        // The whole wrapper, with every entry, is upserted before the view is updated, even though
        // only the first entry is displayed.
        model.upsertClassifiedCardsInDB(allClassifiedMobileCardsWrapper);
        List<Success> successes = allClassifiedMobileCardsWrapper.getSuccess();
        // Only the first Success entry is shown.
        view.onClassifiedCardsSuccess(successes.get(0).getMobileCards());
    }

    @Override
    public void onClassifiedCardsFailure(String message) {
        // Only the view is told; stored data is left as it was.
        view.showError(message);
    }

    @Override
    public void getAllClassifiedCategories() {
        if (UIUtility.isNetworkAvailable()) {
            Call<AllClassifiedCategoriesWrapper> call = classifiedApi.getAllClassifiedCategories();
            call.enqueue(new AllClassifiedCategoriesCallback(this));
        } else {
            // Offline, the stored items are wrapped again and sent through the success handler, so
            // with three stored items the handler deletes all three and inserts the same three
            // back; with none, the missing connection is reported instead.
            List<SuccessItem> successItems = classifiedCategoriesModel.getClassifiedCategoriesFromDB();
            if (successItems.size() > 0) {
                AllClassifiedCategoriesWrapper wrapper = new AllClassifiedCategoriesWrapper();
                wrapper.setSuccess(successItems);
                onAllClassifiedCategoriesSuccess(wrapper);
            } else {
                onAllClassifiedCategoriesFailure(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
            }
        }
    }

    @Override
    public void onAllClassifiedCategoriesSuccess(AllClassifiedCategoriesWrapper allClassifiedCategoriesWrapper) {
        // Deleting before inserting makes the stored set match this reply exactly; in the reverse
        // order the newly inserted rows would be wiped.
        classifiedCategoriesModel.deleteClassifiedCategoriesFromDB();
        classifiedCategoriesModel.insertClassifiedCategoriesInDB(allClassifiedCategoriesWrapper);
        List<SuccessItem>  categoryList = allClassifiedCategoriesWrapper.getSuccess();
        // The view receives the same list that was just stored, so the screen and storage agree.
        view.onAllClassifiedCategoriesSuccess(categoryList);
    }

    @Override
    public void onAllClassifiedCategoriesFailure(String message) {
        view.showError(message);
    }
}
