/*
 * Callback contract that receives either a Volley error or a successful response string.
 */
package com.example.ms_android_sdk;

import com.android.volley.VolleyError;

public interface CallBack {
    void onError(VolleyError volleyError);

    void onSuccess(String response);
}
