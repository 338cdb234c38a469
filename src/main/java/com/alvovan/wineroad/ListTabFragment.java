/*
 * Presents the current set of locations as a scrolling list that can be re-sorted by name or
 * region and filtered by a name search. The locations field is handed to the adapter as its
 * backing list, so every refresh changes it in place with clear and addAll and then calls
 * notifyDataSetChanged instead of replacing it. UpdateData reloads and sorts from the application
 * singleton; UpdateSearchData calls it first and then narrows the same list, so filtering always
 * starts from the full set. Tapping a row stores that location in the singleton before DetailView
 * starts, which is how the detail screen learns what to show.
 */
package com.alvovan.wineroad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ListTabFragment extends BottomBarFragment {

	public static final String ARG_TITLE = "arg_title";
	
	private ListView					lv;
	private ArrayList<Location>			locations;
	private CustomAdapter				customAdapter;
	private Spinner						buttonSearchType;
	private EditText					etSearch;
	private LinearLayout				searchLayout;
	private Button						searchButton;
	private boolean						searchActive = false;
	private int							topPosition;
	 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

    	View rootView = inflater.inflate(R.layout.fragment_liststab, container, false);
    	
		lv = (ListView) rootView.findViewById(R.id.ListView01);
		lv.setFastScrollEnabled(true);
		lv.setTextFilterEnabled(true);
		
		etSearch		= (EditText) rootView.findViewById(R.id.etSearch);
		searchLayout	= (LinearLayout) rootView.findViewById(R.id.searchLayout);
		searchLayout.setVisibility(View.GONE);
		
		// The first load is not sorted; rows keep the order GetCurrentList returns until a sort
		// button or the search triggers UpdateData.
		locations = new ArrayList<Location>(Arrays.asList(AndroidApplication.getInstance().GetCurrentList()));
		customAdapter = new CustomAdapter(getActivity());
		lv.setAdapter(customAdapter);
		// Saved so UpdateData can scroll back to this position after each refresh.
		topPosition		= lv.getFirstVisiblePosition();

		// set on item click listener for the list view
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), DetailView.class);
				// position indexes the list as currently shown, which after a search is the
				// filtered list, so the lookup matches the tapped row.
				AndroidApplication.getInstance().SetCurrentLocation(locations.get(position));
				startActivity(intent);
			}
			
		});
		
	    final Button sortNameButton =(Button) rootView.findViewById(R.id.buttonName);
    	sortNameButton.setOnClickListener(new View.OnClickListener() { 
	    	public void onClick(View v) {
	    		// Sort mode is global state read by Location.compareTo, 0 for name and 1 for
	    		// region, so it must be set before UpdateData sorts.
	    		AndroidApplication.getInstance().SetSortMode(0);
	    		UpdateData();
	    	}
	    }); 

     	final Button sortRegionButton =(Button) rootView.findViewById(R.id.buttonRegion);
    	sortRegionButton.setOnClickListener(new View.OnClickListener() { 
	    	public void onClick(View v) {
	    		AndroidApplication.getInstance().SetSortMode(1);
	    		UpdateData();
	    	}
	    }); 
    	
    	searchButton =(Button) rootView.findViewById(R.id.buttonSearch);
    	searchButton.setOnClickListener(new View.OnClickListener() { 
	    	public void onClick(View v) {
	    		// Hiding the bar keeps the typed text, but UpdateSearchData then skips the filter
	    		// because searchActive is false, which restores the full list.
	    		if (searchActive) {
	    			searchLayout.setVisibility(View.GONE);
	    			searchButton.setText("Search");
	    		}
	    		else {
	    			searchLayout.setVisibility(View.VISIBLE);
	    			searchButton.setText("Hide");
	    		}
	    		searchActive = !searchActive;
	    		UpdateSearchData();
	    	}
	    }); 

	    final ImageButton infoButton = (ImageButton) rootView.findViewById(R.id.buttonInfo);
	    infoButton.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	Intent intent = new Intent(getActivity(), InfoView.class);
        		startActivity(intent);
	        }
	    });
	    
        etSearch.addTextChangedListener(new TextWatcher() {

             public void afterTextChanged(Editable s) {

             }

             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             public void onTextChanged(CharSequence s, int start, int before, int count) {
            	 // Refilters on every keystroke, each time reloading and resorting the whole list
            	 // first.
            	 UpdateSearchData();
             }

        });

	    
        return rootView;
    }
    
    public void UpdateData() {
    	locations.clear();
		locations.addAll(Arrays.asList(AndroidApplication.getInstance().GetCurrentList()));
		Collections.sort(locations);
		customAdapter.notifyDataSetChanged(); 
		lv.setSelection(topPosition);
    }
    
    public void UpdateSearchData() {
    	UpdateData();
        String searchString = etSearch.getText().toString();
        searchString = searchString.toLowerCase();
        // Example: with the bar open and "OAK" typed, the lowered "oak" keeps a name such as "Old
        // Oak Cellars" and drops the rest; an empty box or a hidden bar leaves the full sorted
        // list from UpdateData.
        if (searchString.length() > 0 && searchActive ) {
	        ArrayList<Location> searchArray = new ArrayList<Location>();
	        for (int i = 0; i < locations.size(); i++) {
	        	if (locations.get(i).name.toLowerCase().contains(searchString)) {
	       			searchArray.add(locations.get(i));
	        	}
	        }
	        locations.clear();
	        locations.addAll(searchArray);
	        customAdapter.notifyDataSetChanged();
		}
        
    }
    
	class CustomAdapter extends ArrayAdapter {
		Activity context;

		CustomAdapter(Activity context) {
			// Passing locations to the superclass makes the adapter's count and items follow this
			// list.
			super(context, R.layout.list_item, locations);

			this.context = context;
		}

		@Override
		public View getView(int position, View row, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A fresh row is inflated on every call; the recycled row argument is not reused.
			View newView = inflater.inflate(R.layout.list_item, null);
			if (position < locations.size()) {
				LinearLayout layout		= (LinearLayout) newView.findViewById(R.id.celllayout);
				// Even positions get the first color and odd ones the second, so rows 0 and 2
				// match and row 1 differs.
				if (position % 2 == 0) {
					layout.setBackgroundColor(0xFFF5F5F5);
				}
				else {
					layout.setBackgroundColor(0xFFD5D5D5);
				}
				TextView text01 = (TextView) newView.findViewById(R.id.text1);
				TextView text02 = (TextView) newView.findViewById(R.id.text2);
				text01.setText(locations.get(position).name);
				text02.setText(locations.get(position).region);
			}
			return newView;
		}
	}

}
