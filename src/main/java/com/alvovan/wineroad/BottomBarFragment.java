package com.alvovan.wineroad;

import androidx.fragment.app.Fragment;

/**
 * Base of the four bottom-bar tabs that MainActivity swaps into its fragment holder.
 */
public class BottomBarFragment extends Fragment {
}
