/*
 * Drives the about-us screen. setUpData shows the masjid info read from the local model, while
 * getMashidDetailById sends a request through the Retrofit API with a MasjidDetailCallBack built
 * on this presenter. On success it replaces the stored masjid data with a new MasjidDao holding
 * the response's success part. It also saves the Google API key and each recognized setting into
 * IcaPreferences, then passes the DAO to the view. A failure only forwards its message to the
 * view.
 */
package com.garmemex.kindwoodapp.drawer.aboutus.presenter;

import com.garmemex.kindwoodapp.auth.http.model.repos.login.LoginModelImpl;
import com.garmemex.kindwoodapp.changeislamiccenter.http.api.ChangeICAPI;
import com.garmemex.kindwoodapp.changeislamiccenter.http.callbacks.MasjidDetailCallBack;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDetailWrapper;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.Setting;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.drawer.aboutus.contracts.Presenter;
import com.garmemex.kindwoodapp.drawer.aboutus.contracts.View;
import com.garmemex.kindwoodapp.persistent.db.token.Model;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;

import java.util.List;

public class AboutUsPresenter implements Presenter {

    private View aboutUsView;
    private com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model masjidModel;
    private com.garmemex.kindwoodapp.auth.contracts.Model authModel;
    private Model tokenModel;
    private ChangeICAPI changeICAPI;
    /**
     * This one preferences instance is used both by the success handler for the API key and by
     * updateSettingsPrefs.
     */
    private IcaPreferences preferences=new IcaPreferences();

    public AboutUsPresenter(View aboutUsView) {
        this.aboutUsView = aboutUsView;
        tokenModel = new TokenModelImpl();
        masjidModel = new MasjidModelImpl();
        authModel = new LoginModelImpl();
        // The API is created once, using the auth token read at construction, and every later
        // request from this presenter goes through it.
        changeICAPI=
                ICAClient.getInstance(tokenModel.getAuthenticationToken())
                        .getRetrofit().create(ChangeICAPI.class);
    }

    @Override
    public void setUpData() {
        aboutUsView.setUIData(masjidModel.getMasjidInfo());
    }

    @Override
    public void getMashidDetailById() {
        changeICAPI.getMasjidDetail().enqueue(new MasjidDetailCallBack(this));
    }

    @Override
    public void onMasjidDetailSuccess(MasjidDetailWrapper masjidDetailWrapper) {
        // The DAO carries only the response's success section; the API key and settings go to
        // preferences instead.
        MasjidDao masjidDao = new MasjidDao();
        masjidDao.setSuccess(masjidDetailWrapper.getSuccess());

        // A fresh local model shadows the field. Stored data is deleted first and the new DAO is
        // inserted after, so the write follows the clear.
        com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model masjidModel=new MasjidModelImpl();
        masjidModel.deleteMasjidFromDB();
        masjidModel.insertMasjidInfoInDB(masjidDao);

        // The key is written only when both the other-properties object and its key are non-null;
        // otherwise the previously stored key is left as it was.
        if (masjidDetailWrapper.getSuccess().getOtherProperties() != null &&
                masjidDetailWrapper.getSuccess().getOtherProperties().getGoogleApiKey() != null){
            preferences.setApiKey(masjidDetailWrapper.getSuccess().getOtherProperties().getGoogleApiKey());
        }

        // getSettings is iterated directly, so a null settings list throws NullPointerException in
        // the loop, after the database write but before the view is updated.
        updateSettingsPrefs(masjidDetailWrapper.getSuccess().getSettings());

        aboutUsView.setUIData(masjidDao);
    }

    @Override
    public void onMasjidDetailFailure(String message) {
        aboutUsView.showMessage(message);
    }

    // Stores the server-side settings in preferences, by setting key.
    private void updateSettingsPrefs(List<Setting> settings) {

        // Keys not listed in the switch match no case and are skipped, leaving their preferences
        // unchanged.
        for (Setting setting:settings){

            // A String switch throws NullPointerException on a null key, and matching is exact and
            // case-sensitive: "facebook_url" matches only in lower case, while "MAGAZINE_LINK"
            // matches only in upper case.
            switch (setting.getKey()){
                case "PRIVACY_AND_POLICY":
                    preferences.setPrivacyPolicy(setting.getValue());

                    break;
                case "TERMS_AND_CONDITION":
                    preferences.setTermsConditions(setting.getValue());

                    break;
                case "MAGAZINE_LINK":
                    preferences.setMagazineLink(setting.getValue());

                    break;
                case "facebook_url":
                    preferences.setSocialFacebook(setting.getValue());

                    break;
                case "twitter_url":
                    preferences.setSocialTwitter(setting.getValue());

                    break;
                case "linkedin_url":
                    preferences. setSocialLinkedIn(setting.getValue());

                    break;
                case "youtube_url":
                    preferences.setSocialYoutube(setting.getValue());

                    break;
                case "instagram_url":
                    preferences.setSocialInsta(setting.getValue());

                    break;
                case "pinterest_url":
                    preferences.setSocialPinterest(setting.getValue());

                    break;
                case "ISLAMIC_CALENDAR_OFFSET":
                    // Integer.valueOf parses the text, so "2" stores 2. A non-numeric value throws
                    // NumberFormatException, which ends the loop, so settings after it are not
                    // stored.
                    preferences.setHijriDiff(Integer.valueOf(setting.getValue()));

                    break;
                case "MEMBERSHIP_SIGNUP_DESCRIPTION":
                    preferences.setMembershipSignupDesc(setting.getValue());

                    break;
                case "DONATION_LINK":
                    preferences.setDonationLink(setting.getValue());

                    break;

                case "RAMADAN_ENABLE_BEFORE_DAYS":
                    // This is parsed the same way as the calendar offset, so a non-numeric value
                    // stops the remaining settings from being stored.
                    preferences.setRamadanEnableBeforeDays(Integer.valueOf(setting.getValue()));

                    break;
                case "SEHR_AFTAR_ENABLE":
                    preferences.setSehrAftarEnable(Integer.valueOf(setting.getValue()));

                    break;
            }
        }

    }

}
