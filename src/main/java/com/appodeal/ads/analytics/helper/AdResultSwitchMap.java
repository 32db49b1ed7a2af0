/*
 * Builds a table from each LoadResult ordinal to a fixed case number from 1 to 10, so that
 * switches over LoadResult keep stable case numbers however the enum constants are ordered.
 */
package com.appodeal.ads.analytics.helper;

import com.appodeal.ads.LoadResult;

// Maps LoadResult constants to switch case indices
public abstract class AdResultSwitchMap {
    public static final int[] $SwitchMap$com$appodeal$ads$LoadResult;

    static {
        // The array is sized by the current count of constants, and any constant not listed below
        // keeps the default 0, which matches no numbered case.
        int[] map = new int[LoadResult.values().length];
        // Each entry is guarded on its own: if a constant is missing from LoadResult at run time,
        // the NoSuchFieldError is swallowed and only that slot stays 0, rather than class
        // initialization failing.
        try {
            map[LoadResult.Successful.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadResult.NoFill.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadResult.TimeOutReached.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadResult.Exception.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadResult.UndefinedAdapter.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadResult.IncorrectAdunit.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadResult.InvalidAssets.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadResult.Unrecognized.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadResult.Canceled.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadResult.IncorrectCreative.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$appodeal$ads$LoadResult = map;
    }
}
