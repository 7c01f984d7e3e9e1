/*
 * Collects the app's HTTP base URLs and endpoint paths as interface constants, which are
 * implicitly public, static and final. The paths have no leading slash, so Retrofit resolves them
 * under the path part of BASE_URL rather than at the host root. Braced segments such as {id},
 * {cat}, {month} and {code} are placeholders filled in per request.
 */
package com.garmemex.kindwoodapp.commons.http;

public interface ApiConstants {

    String LOGIN = "login";
    String LOGIN_TV = "device-auth-by-secret";
    String LOGIN_AS_GUEST = "login-as-guest";
    String REQUEST_FORGOT_PASSWORD = "password/email";
    String LOGOUT = "logout";
    String GOOGLE_MAP_DIRECTIONS = "fetch-direction";
    /**
     * The v2 prefix is simply a subpath under the base path.
     */
    String HOME_SLIDER_IMAGES = "v2/slides";
    String USER_IMAGE = "user/set-image";
    /**
     * The trailing slash is required: Retrofit rejects a base URL that does not end in one.
     * ICAClient uses this as its default base.
     */
    String BASE_URL = "https://premium.backend.example/premium-api/api/";
    /**
     * A different host with no path, so relative paths resolved against it land at the host root.
     */
    String BASE_URL_GOOGLE_DISTANCE = "https://maps.googleapis.com";
    /**
     * The query string is embedded in the constant, so requests using it always carry these filter
     * parameters.
     */
    String CLASSIFIED_CATEGORIES = "board/all?include=media&filter[MobileCardWithEnableMedia]=true";
    /**
     * The filter[id]=1 value is fixed in the string, as it is in the mobile variant below.
     */
    String CLASSIFIED_BY_CATEGORY = "board/all?filter[CardWithEnableMedia]=true&filter[id]=1";
    String CLASSIFIED_MOBILE_BY_CATEGORY = "board/all?filter[MobileCardWithEnableMedia]=true&filter[id]=1";
    String TERMS_CONDITIONS = "t&c/{id}";
    String PRIVACY_POLICY = "p&p/{id}";
    /**
     * Holds the same path string as SEHAR_IFTAR_ALL_DAYS.
     */
    String BOOK_SEHAR_IFTAR = "sehr-iftar-request";
    String SEHAR_IFTAR_ALL_DAYS = "sehr-iftar-request";
    String SEHAR_IFTAR_MY_DAYS = "sehr-iftar-request/my";
    String ASK_IMAM_MY_QUESTIONS = "ask-imam/my-questions";
    String ASK_IMAM_FAQS = "ask-imam/faq";
    String ASK_IMAM_CATEGORIES = "ask-imam-category";
    String GET_QUESTIONS_BY_CATEGORY_ID = "ask-imam/category/{id}";
    String ASK_IMAM_WRITE_QUESTION = "ask-imam";
    String REGISTER_USER = "register/user";
    String MASJID_SERVICES = "services/enabled";
    String MASJID_REQUEST_SERVICES = "service-request";
    String GET_MASJID_DETAIL_BY_ID = "masjid";
    String GET_NEARBY_MASJIDS = "masjid/get-by-coordinates";
    String SEND_FEEDBACK = "feedback";
    /**
     * Two placeholders, so both must be supplied per request.
     */
    String GET_AMAAL_MONTHS = "islamic-month/{cat}/{month}";
    String RAMADAN_SCHEDULE = "ramadan/year";
    String LEARN_ISLAM_COLLECTION = "islamic-collection/random";
    String CHANGE_PASSWORD = "change-password";
    String USER_PROFILE = "user/profile";
    String NOTIFICATION_CLIENT = "notification/client";
    String ALBUMS = "albums?include=media";
    String VOLUNTEER_SERVICE = "volunteer-service/enabled";
    String VOLUNTEER_REQUEST = "volunteer-request";
    String PRAYER_DAY = "prayer/day";
    String PRAYER_FRIDAY = "jumma-v2";
    String PRAYER_MONTH = "prayer/month/{month}";
    String SUBSCRIBE_EVENTS = "event-sub/subscribe";
    String CHANGE_ISLAMIC_CENTER_BY_ID = "user/set-masjid/id/{id}";
    String CHANGE_ISLAMIC_CENTER_BY_CODE = "user/set-masjid/code/{code}";
    String SOCIAL_MEDIA_SIGN_IN = "register-social";
    String DELETE_ATTACHMENT = "attachment/{id}";
    String PROMOTIONS = "v2/promo";
    String MAGAZINES = "masjid-magazine";
    String EVENTS = "event";
    String LIVE_STREAMING = "live-stream";
    String NEWSLETTER_SUBSCRIBE = "newsletter";
    String GET_DONATION = "masjid-donation";
    String MEMBERSHIP_RELATIONS = "sub-member/relation";
    String MEMBERSHIP_TYPES = "member-type";
    /**
     * The setting key is part of the path itself.
     */
    String MEMBERSHIP_SIGNUP_DESC = "setting/MEMBERSHIP_SIGNUP_DESCRIPTION";
    String MEMBERSHIP_BECOME_MEMBER = "member";

}
