package com.AlmeVex.omZombiesStrikeBack;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
}
