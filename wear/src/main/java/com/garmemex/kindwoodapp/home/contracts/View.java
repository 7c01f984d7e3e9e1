package com.garmemex.kindwoodapp.home.contracts;

/**
 * The watch's home screen as WearHomePresenter drives it (the Wear version of the phone's home View).
 */
public interface View {
    <T> void changeActivityFromHomeActivity(Class<T> activity);

    void showToast(String msg);

    void subscribeNotificationTopic(String topic);
}
