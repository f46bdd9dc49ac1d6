package com.media.RadugaTVBox.service;

// Hands the channel lists of the last replies (AppConfig's ChannelGuide) to the list adapters.
public class ServiceManager {
    private static ServiceManager instance = null;

    public static ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    public ChannelGuide getChannelStore() {
        return AppConfig.getInstance().getResponseData();
    }
}
