package com.garmemex.kindwoodapp.events.https.models.wrappers.eventsubscribe;

/**
 * Body of POST event-sub/subscribe. Only the HTTP status decides success, so no field of the body
 * is read.
 */
public class EventSubscribeEnt {
}
