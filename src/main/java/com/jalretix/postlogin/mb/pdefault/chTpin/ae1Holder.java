package com.jalretix.postlogin.mb.pdefault.chTpin;

/**
 * The type of DefaultSetTpin's unusedPlaceholder field; nothing reads or writes it, so it holds nothing.
 */
public final class ae1Holder {
}
