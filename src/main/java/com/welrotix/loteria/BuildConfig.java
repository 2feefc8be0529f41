package com.welrotix.loteria;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
