package com.renvevio.plugin.getintent;

public final class R {
    private R() {
    }
}
