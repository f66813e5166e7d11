package com.bravofen.theapplock.data.local.localDB.model;

/**
 * Description - This class is for managing intruder details
 */
public class IntruderDetails {

    /**
     * Boxed Long, so an id that was never assigned is null rather than zero.
     */
    public Long _id;

    public String intruderPhotoPath;

    public String appPackageName;

}
