/*
 * Screen that inflates the activity_language_selection layout, keeps itself as its Context, and
 * runs the BaseActivity setup hooks, whose bodies, like onClick, are empty.
 */
package com.torvobex.transportmanager.activities.language_selection;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torvobex.transportmanager.R;
import com.torvobex.transportmanager.activities.BaseActivity;

public class LanguageSelection extends BaseActivity implements View.OnClickListener {
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        mContext = LanguageSelection.this;
        // Called after setContentView so view lookups added here can find the inflated views, and
        // before initListener so listeners attach to views that already exist.
        initView();
        initListener();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
