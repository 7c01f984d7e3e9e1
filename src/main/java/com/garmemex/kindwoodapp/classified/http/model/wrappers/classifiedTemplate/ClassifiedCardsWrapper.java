package com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedTemplate;

/**
 * Gson target of the (unused) board-cards endpoint; nothing reads its body.
 */
public class ClassifiedCardsWrapper {
}
