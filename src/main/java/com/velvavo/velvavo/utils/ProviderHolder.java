package com.velvavo.velvavo.utils;

public final class ProviderHolder implements x6.a_2 {

    public final AppUpdateHelper dataSource;

    public ProviderHolder(AppUpdateHelper appUpdateHelper) {
        this.dataSource = appUpdateHelper;
    }
}
