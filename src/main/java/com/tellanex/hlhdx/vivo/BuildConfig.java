package com.tellanex.hlhdx.vivo;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
