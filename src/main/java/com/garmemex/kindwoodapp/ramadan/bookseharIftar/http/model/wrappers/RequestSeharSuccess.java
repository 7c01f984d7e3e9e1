package com.garmemex.kindwoodapp.ramadan.bookseharIftar.http.model.wrappers;

/**
 * The Sehar or Iftar request the server stored for a booking; the app only checks that there is one.
 */
public class RequestSeharSuccess {
}
