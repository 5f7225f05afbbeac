/*
 * Lets any activity of the app lay a fragment over its whole content area with one add
 * transaction, optionally recorded on the back stack.
 */
package com.components;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * Base of the app's activities. showFragment puts a page over the whole content.
 */
public class BaseMvpActivity extends FragmentActivity {

    /**
     * Adds the fragment to android.R.id.content. With addToBackStack the back key removes it
     * again.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // Commits even after the state was saved, so a late call does not throw; such a change may
        // be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }
}
