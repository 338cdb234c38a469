/*
 * Inflates the settings tab and gives its three place buttons handlers that store list modes 0, 1
 * and 2 in AndroidApplication and then call MainActivity.setFragment(1).
 */
package com.alvovan.wineroad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Settings tab: chooses which places the list shows, then opens the list tab.
 */
public class SettingsTabFragment extends BottomBarFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_settingstab, container, false);
        setModeButton(rootView, R.id.wineriesButton, 0);
        setModeButton(rootView, R.id.diningButton, 1);
        setModeButton(rootView, R.id.lodgingButton, 2);
        return rootView;
    }

    /** List modes: 0 wineries, 1 dining, 2 lodging. */
    private void setModeButton(View rootView, int buttonId, final int mode) {
        rootView.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The mode is stored before the tab switch so the list built next reads it;
                // GetCurrentList keeps places whose type ordinal equals the mode, so the dining
                // button keeps DINE_TYPE.
                AndroidApplication.getInstance().SetListMode(mode);
                ((MainActivity) getActivity()).setFragment(1);
            }
        });
    }
}
