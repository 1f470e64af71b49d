package com.obsavo.intimradar.util;

/**
 * The callback that receives the result of an asynchronous conversion.
 *
 * @param <T> The type of the converted result
 */
public interface ConversionCompleteCallback<T> {

    /**
     * Called when the conversion has finished.
     *
     * @param result The converted object
     */
    void onConversionComplete(T result);
}
