/*
 * Holds one shared Gson instance; the private constructor stops anyone creating the class.
 */
package com.meltara.speech.util;

import com.google.gson.Gson;

public final class JsonUtils {
    public static final Gson gson = new Gson();

    private JsonUtils() {
    }
}
