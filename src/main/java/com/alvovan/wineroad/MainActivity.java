/*
 * Hosts a bottom navigation bar and swaps one of four tab fragments into a single container when a
 * tab is picked. The four fragments are created once in buildFragmentsList and kept in a list
 * whose index matches the tab (0 home, 1 location list, 2 map, 3 settings), so the same instance
 * is reused each time its tab is shown. onCreate must build that list before the first
 * switchFragment, which indexes it. setFragment lets other code select a tab and, for the list
 * tab, retitle it to match the current list mode.
 */
package com.alvovan.wineroad;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private static final String TAG_FRAGMENT_HOME = "tag_frag_home";
    private static final String TAG_FRAGMENT_LOCATION = "tag_frag_location";
    private static final String TAG_FRAGMENT_MAPS = "tag_frag_maps";
    private static final String TAG_FRAGMENT_SETTINGS = "tag_frag_settings";

    private BottomNavigationView bottomNavigationView;

    private List<BottomBarFragment> fragments = new ArrayList<>(3);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        /*
         * 1) Bind the selectedListener to our bottomnav
         * 2) Populate fragments
         */
        bottomNavigationView = findViewById(R.id.bottom_nav);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true marks the tapped item as selected; an unknown id returns false
                // and the bar keeps its previous selection.
                switch (item.getItemId()) {
                    case R.id.bottombaritem_home:
                        switchFragment(0, TAG_FRAGMENT_HOME);
                        return true;
                    case R.id.bottombaritem_location:
                        switchFragment(1, TAG_FRAGMENT_LOCATION);
                        return true;
                    case R.id.bottombaritem_map:
                        switchFragment(2, TAG_FRAGMENT_MAPS);
                        return true;
                    case R.id.bottombaritem_settings:
                        switchFragment(3, TAG_FRAGMENT_SETTINGS);
                        return true;
                    default:
                        return false;
                }
            }
        });

        buildFragmentsList();

        // Set default
        switchFragment(0, TAG_FRAGMENT_HOME);
    }

    /**
     * Insertion order fixes the index that each tab's switchFragment call uses, so reordering
     * these adds would show the wrong fragment for a tab.
     */
    private void buildFragmentsList() {
        HomeTabFragment homeFragment = new HomeTabFragment();
        ListTabFragment listFragment = new ListTabFragment();
        MapTabFragment mapFragment = new MapTabFragment();
        SettingsTabFragment settingsFragment = new SettingsTabFragment();

        fragments.add(homeFragment);
        fragments.add(listFragment);
        fragments.add(mapFragment);
        fragments.add(settingsFragment);
    }

    private BottomBarFragment buildFragment(String title) {
        BottomBarFragment fragment = new BottomBarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * replace removes whatever fragment holds the container and adds this one under the tag;
     * commit schedules the transaction instead of running it at once.
     */
    private void switchFragment(int position, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        BottomBarFragment fragment = fragments.get(position);

        fragmentTransaction.replace(R.id.frame_fragmentholder, fragment, tag).commit();
    }

    public void setFragment(int position) {
        // Modes 0, 1 and 2 map to the three titles, and any other mode keeps the "Wineries"
        // default.
        int mode = AndroidApplication.getInstance().GetListMode();
        String title = "Wineries";
        switch (mode) {
            case 0:
                title = "Wineries";
                break;
            case 1:
                title = "Dining";
                break;
            case 2:
                title = "Lodging";
                break;
        }
        switch (position) {
            case 0:
                bottomNavigationView.setSelectedItemId(R.id.bottombaritem_home);
                switchFragment(0, TAG_FRAGMENT_HOME);
                break;
            case 1:
                // Only the list tab's label follows the mode; for example, mode 1 relabels it
                // "Dining" before the tab is selected.
                bottomNavigationView.getMenu().findItem(R.id.bottombaritem_location).setTitle(title);
                bottomNavigationView.setSelectedItemId(R.id.bottombaritem_location);
                switchFragment(1, TAG_FRAGMENT_LOCATION);
                break;
            case 2:
                bottomNavigationView.setSelectedItemId(R.id.bottombaritem_map);
                switchFragment(2, TAG_FRAGMENT_MAPS);
                break;
            case 3:
                bottomNavigationView.setSelectedItemId(R.id.bottombaritem_settings);
                switchFragment(3, TAG_FRAGMENT_SETTINGS);
                break;
        }
    }
}
