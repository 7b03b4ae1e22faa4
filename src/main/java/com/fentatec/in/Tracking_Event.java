/*
 * Logs an analytics event through FirebaseAnalytics; Name is both the event name and the item
 * name, and ID goes in the item id parameter.
 */
package com.fentatec.in;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Tracking_Event {

    FirebaseAnalytics mFirebaseAnalytics;

    public Tracking_Event(Context context){

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void FireBase(String ID, String Name ){

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
        mFirebaseAnalytics.logEvent(Name, bundle);
    }
}
