/*
 * Shows a panel of rotating text adverts in a light typeface. The panel appears only when the
 * "firstrun" preference is false and the remote-control enabled switch is off; otherwise it is
 * hidden. onCreate reads the preferences and prepares the typeface and an 800 ms fade-in.
 * onCreateView applies the typeface and a click listener. onResume then decides visibility and
 * starts an AdvertRotationTask, which onPause cancels.
 */
package com.calderio.activities.fragments;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.calderio.R;

public class RemoteControlAdvertFragment extends Fragment {

    /**
     * String resource ids of the advert texts; static and package-private, so other classes in
     * this package can read them.
     */
    static final int[] adverts = {
        R.string.rc_advert_1,
        R.string.rc_advert_2,
        R.string.rc_advert_3,
        R.string.rc_advert_4,
        R.string.rc_advert_5
    };
    private Typeface typeface;

    TextView advertText;
    AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
    private SharedPreferences preferences;
    private String enabledSwitchKey;
    private boolean firstRun;
    private AsyncTask<Void,Integer,Void> advertTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        enabledSwitchKey = getResources().getString(R.string.settings_rc_enabled_switch_key);
        
        fadeIn.setDuration(800);
        // Fill-after keeps the text at full opacity once the fade ends instead of snapping back.
        fadeIn.setFillAfter(true);

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
        // Defaults to true, so the panel stays hidden until false has been stored under
        // "firstrun".
        firstRun = preferences.getBoolean("firstrun", true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.rc_advert_fragment, container, false);
        advertText = v.findViewById(R.id.rc_advert_text);
        advertText.setTypeface(typeface);
        v.setOnClickListener(new AdvertClickListener(this));
        return v;
    }

    @Override
    public void onPause() {
        // Cancelling stops the rotation while the fragment is paused; each onResume starts a new
        // task, so no old task stays running.
        if (advertTask != null) advertTask.cancel(true);
        super.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // getView() is non-null here because onCreateView has already returned the view.
        if (firstRun || preferences.getBoolean(enabledSwitchKey, false)) {
            getView().setVisibility(View.GONE);
        } else {
            getView().setVisibility(View.VISIBLE);
            advertTask = new AdvertRotationTask(this);
            advertTask.execute();
        }
    } 
}
