package com.torvobex.transportmanager.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Abstract baseFragment.
 */

public abstract class BaseFragment extends Fragment {
    /**
     * Init view.
     *
     * @param rootView Root view.
     */
    abstract public void initView(View rootView);

    /**
     * Init listener.
     */
    abstract public void initListener();

}
