package com.bravofen.theapplock.data.local.localDB.model;

/**
 * Description - This class is for managing applications data
 */
public class ApplicationDetails {

    /**
     * Left null for the entries the intro screen builds from installed apps.
     */
    public Long _id;

    public String appName;

    public String appPackageName;

    public boolean isLocked;

    public long appLastUsedTime;
}
