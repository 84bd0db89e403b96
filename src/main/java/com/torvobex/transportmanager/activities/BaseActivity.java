package com.torvobex.transportmanager.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torvobex.transportmanager.R;
import com.torvobex.transportmanager.utils.Utils;

/**
 * Abstract BaseActivity, Include methods for initialization and listener attachment for UI Components in classes.
 *
 * @class BaseActivity
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Zero until the first back press, so the first press on a root activity always shows the hint
     * instead of exiting.
     */
    private long lastBackPressTime;

    /**
     * This method include code for initializing UI Components.
     */
    protected abstract void initView();

    /**
     * This method include code for setting listeners to UI Components.
     */
    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // for root activity, a second press within one second closes it

        if (isTaskRoot()) {
            // True when no press happened in the last 1000 ms. For example, a press at 5000 then
            // one at 5600 exits, while a press at 5000 then one at 6200 only shows the hint again.
            if (lastBackPressTime < (System.currentTimeMillis() - 1000)) {
                Utils.setSuccessMessage(this,getString(R.string.back_pressed_msg_txt));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                super.onBackPressed(); // finish activity
                finish();
            }
        } else {
            super.onBackPressed();
            finish();
        }
    }
}
