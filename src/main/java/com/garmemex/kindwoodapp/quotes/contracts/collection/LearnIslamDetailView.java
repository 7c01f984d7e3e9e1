/*
 * View contract for the detail screen, which only shows a text message.
 */
package com.garmemex.kindwoodapp.quotes.contracts.collection;

public interface LearnIslamDetailView {
    void showMessage(String msg);
}
