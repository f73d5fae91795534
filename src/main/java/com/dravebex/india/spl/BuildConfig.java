package com.dravebex.india.spl;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
