/*
 * Base activity that gives subclasses the application object as MainApplication. The cast throws
 * ClassCastException under any other Application class.
 */
package advice.rplay.remoteplayps2.view.activity;

import advice.rplay.remoteplayps2.MainApplication;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public MainApplication getMainApplication() {
        return (MainApplication) getApplication();
    }
}
