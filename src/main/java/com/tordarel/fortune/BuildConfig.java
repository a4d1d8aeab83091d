package com.tordarel.fortune;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
