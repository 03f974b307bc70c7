package com.talvivia.sharec;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
