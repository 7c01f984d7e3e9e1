package com.garmemex.kindwoodapp.notifications.https.wrappers;

/**
 * One notification of a page: the same row as the phone's (home...notifcations.Datum), with the paging values
 * the cache keeps beside it.
 */
public class Datum extends com.garmemex.kindwoodapp.home.http.model.wrappers.notifcations.Datum {
}
