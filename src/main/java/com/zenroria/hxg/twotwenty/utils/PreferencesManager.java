/*
 * A lazily created singleton over one private SharedPreferences file that reads and writes string
 * values under the fixed keys of PrefKey; each put is committed synchronously.
 */
package com.zenroria.hxg.twotwenty.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenroria.hxg.twotwenty.base.AppConstants;

public class PreferencesManager
{
    private static PreferencesManager instance = null;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    public enum PrefKey
    {
        LOGINSTATE("loginState"),
        USERNAME("userName"),
        USERTEL("userTel"),
        ALTERNATEURL("alternate_url");

        String text;

        PrefKey(String text)
        {
            this.text = text;
        }

        public String getText()
        {
            return text;
        }
    }
    /**
     * The first call needs AppConstants.application to be set, since the constructor opens the
     * file through it; later calls return the same instance.
     */
    public static PreferencesManager getInstance()
    {
        if (instance == null)
        {
            instance = new PreferencesManager(AppConstants.application);
        }
        return instance;
    }

    private PreferencesManager(Context context)
    {
        preferences = context.getSharedPreferences("hrx_lott", Context.MODE_PRIVATE);
        // One editor is created here and reused for every put.
        editor = preferences.edit();
    }

    public void put(PrefKey key, String value)
    {
        editor.putString(key.getText(), value);
        editor.commit();
    }

    public String getString(PrefKey key, String defValue)
    {
        return preferences.getString(key.getText(), defValue);

    }

}
