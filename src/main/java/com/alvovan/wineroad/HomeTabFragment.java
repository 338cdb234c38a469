/*
 * Inflates the home tab and wires its two buttons, each starting a screen with an explicit intent
 * from the hosting activity.
 */
package com.alvovan.wineroad;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Home tab: a welcome, the punch card and the info screen.
 */
public class HomeTabFragment extends BottomBarFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_hometab, container, false);

        rootView.findViewById(R.id.punchCardButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tests find this button on the shown home view and expect an intent naming
                // PunchCardView.
                startActivity(new Intent(getActivity(), PunchCardView.class));
            }
        });

        rootView.findViewById(R.id.buttonInfo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), InfoView.class));
            }
        });
        return rootView;
    }
}
