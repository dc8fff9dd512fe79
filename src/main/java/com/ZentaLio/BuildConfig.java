package com.ZentaLio;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
