/*
 * Fetches promotions from the remote API, caches them in a local store and pushes them to a View
 * for display. getPromotionsFromLocal shows cached rows at once, or shows the progress bar when
 * the cache is empty. getPromotions then starts an asynchronous request and hands this presenter
 * to GetPromotionsCallBack, so results can come back through onGetPromotionsSuccess or
 * onGetPromotionsFailure. On success the cache is replaced as a whole and the view is refreshed
 * from what was stored. Each of these result paths ends by hiding the progress bar.
 */
package com.garmemex.kindwoodapp.promotions.presenter;

import android.util.Log;

import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.promotions.contracts.Presenter;
import com.garmemex.kindwoodapp.promotions.contracts.View;
import com.garmemex.kindwoodapp.promotions.https.api.PromotionsAPI;
import com.garmemex.kindwoodapp.promotions.https.callbacks.GetPromotionsCallBack;
import com.garmemex.kindwoodapp.promotions.https.models.dao.PromotionDAO;
import com.garmemex.kindwoodapp.promotions.https.models.repo.PromotionModelImpl;
import com.garmemex.kindwoodapp.promotions.https.models.wrappers.Local;
import com.garmemex.kindwoodapp.promotions.https.models.wrappers.PromotionsWrapper;
import com.garmemex.kindwoodapp.promotions.https.models.wrappers.Success;
import com.garmemex.kindwoodapp.promotions.https.models.wrappers.Super;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.imageutil.DownloadImageAsyncTask;

import java.io.File;
import java.util.List;

public class PromotionsPresenter implements Presenter {

    /**
     * The screen being driven; every result is reported back through its methods.
     */
    private View promotionsView;
    private PromotionsAPI promotionsAPI;
    /**
     * Local promotion store that acts as the cache read at startup and rewritten after each
     * successful fetch.
     */
    private PromotionModelImpl promotionModelImpl;

    public PromotionsPresenter(View promotionsView) {
        this.promotionsView = promotionsView;
        // The Retrofit service is created once per presenter, using the authentication token
        // stored at construction time.
        promotionsAPI = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(PromotionsAPI.class);
        promotionModelImpl = new PromotionModelImpl();
    }

    @Override
    public void getPromotions() {

        // enqueue returns at once, so the no-data layout below is hidden before any response
        // arrives and stays hidden while the request is in flight.
        promotionsAPI.getPromotions().enqueue(new GetPromotionsCallBack(this));
        promotionsView.hideNoData();
    }

    @Override
    public void onGetPromotionsSuccess(PromotionsWrapper promotionsWrapper) {

        // A null body only stops the spinner, which leaves whatever cached list is already on
        // screen.
        if (promotionsWrapper == null) {
            promotionsView.hideProgressBar();
            return;
        }

        // The response's success list is wrapped in a DAO because that is the shape the store
        // accepts.
        PromotionDAO promotionDAO = new PromotionDAO();
        promotionDAO.setSuccess(promotionsWrapper.getSuccess());

        // Deleting before inserting makes the cache hold only the latest response, with no rows
        // left over from an earlier fetch.
        promotionModelImpl.deletePromotions();
        promotionModelImpl.insertPromotions(promotionDAO);

        // The list is read back from the store, so the view shows exactly what was persisted.
        promotionsView.setAdapter(promotionModelImpl.getPromotions().getSuccess());
        promotionsView.hideProgressBar();
    }

    private void deletePreviousImagesDirectory() {
        File imageFile = ContextService.getInstance().getContext().getFilesDir();
        if (imageFile.exists()) {
            imageFile.delete();

            Log.d("FileSystem","Promotions Directory deleted");
        }
    }

    private void updateLocalPathsOfPromotions(PromotionDAO promotionDAO) {

        List<Success> localPromotions = promotionDAO.getSuccess();
        for (int index = 0; index < localPromotions.size(); index++) {

            if (localPromotions.get(index).getLocal() != null) {

                for (int localIndex = 0; localIndex < localPromotions.get(index).getLocal().size(); localIndex++) {

                    Local localEntity = localPromotions.get(index).getLocal().get(localIndex);
                    if (localEntity.getAttachment() == null || localEntity.getAttachment().getUrl() == null || localEntity.getAttachment().getUrl().equals("")) {
                        continue;
                    }

                    // download and save image
                    String[] param1 = {localEntity.getAttachment().getUrl(), localEntity.getAttachment().getFilename(), "Promotions"};
                    new DownloadImageAsyncTask(ContextService.getInstance().getContext()).execute(param1);
                }
            } else if (localPromotions.get(index).getSuper() != null) {

                for (int superIndex = 0; superIndex < localPromotions.get(index).getSuper().size(); superIndex++) {

                    Super superEntity = localPromotions.get(index).getSuper().get(superIndex);

                    if (superEntity.getAttachment() == null || superEntity.getAttachment().getUrl() == null || superEntity.getAttachment().getUrl().equals("")) {
                        continue;
                    }

                    // download and save image
                    String[] param1 = {superEntity.getAttachment().getUrl(), superEntity.getAttachment().getFilename(), "Promotions"};
                    new DownloadImageAsyncTask(ContextService.getInstance().getContext()).execute(param1);
                }
            }

        }
    }

    @Override
    public void onGetPromotionsFailure(String message) {
        // Failure shows the message but does not touch the adapter, so cached promotions stay
        // visible.
        promotionsView.showMessage(message);
        promotionsView.hideProgressBar();
    }


    @Override
    public void getPromotionsFromLocal() {

        PromotionDAO promotionDAO = promotionModelImpl.getPromotions();

        // Guards a missing DAO, a missing list and an empty list alike; any of the three counts as
        // no cache.
        if (promotionDAO != null && promotionDAO.getSuccess() != null && promotionDAO.getSuccess().size() > 0) {
            promotionsView.setAdapter(promotionDAO.getSuccess());
        } else {
            // The spinner appears only when nothing is cached, so the user sees either cached rows
            // or progress while the network fetch runs.
            promotionsView.showProgressBar();
        }

    }
}
