package com.garmemex.kindwoodapp.utilities.recyclerviewutils;

/**
 * Told when an image an adapter loads through Picasso has arrived.
 */
public interface PicassoImageLoadListener {
    /**
     * There is no failure method, so a failed load is not reported through this interface.
     */
    void onSuccess();
}
