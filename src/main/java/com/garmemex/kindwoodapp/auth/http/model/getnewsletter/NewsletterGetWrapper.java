package com.garmemex.kindwoodapp.auth.http.model.getnewsletter;

/**
 * Response type of GET newsletter (HomeApi.subscribeNewsletterArray); no field of it is read.
 */
public class NewsletterGetWrapper {
}
