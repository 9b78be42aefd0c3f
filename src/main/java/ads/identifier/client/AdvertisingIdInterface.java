package ads.identifier.client;

import androidx.annotation.Nullable;

/**
 * The implementation here returns null instead of throwing when a value cannot be read.
 */
interface AdvertisingIdInterface {

    /**
     * Retrieve advertisingId. Can just be null
     *
     * @return advertising id
     */
    @Nullable
    String getAdvertisingId();

    /**
     * Retrieve limit ad tracking flag. Can just be null
     *
     * @return limit ad tracking flag
     */
    @Nullable
    Boolean isLimitAdTrackingEnabled();

}
