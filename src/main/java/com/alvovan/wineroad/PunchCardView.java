/*
 * Shows a two-sided punch card screen: a varietals layout and a wineries layout, with one always
 * visible and the other gone. Two toggle buttons swap which layout is visible and keep their
 * checked states opposite. Each of the 20 cells on each side opens PunchCardDetail. Before
 * launching it, the cell writes its side into PunchCardDetail.isVarital and its index into
 * PunchCardDetail.gridID; the intent itself carries no extras. A close button finishes the
 * activity.
 */
package com.alvovan.wineroad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

/**
 * Keeps the two layouts and two toggles as fields because the listeners created in onCreate read
 * and change them long after onCreate has returned.
 */
public class PunchCardView extends Activity {

	Activity thisActivity;
	/**
	 * Both toggle listeners write both of these, so after any click exactly one is checked and the
	 * other is unchecked.
	 */
	ToggleButton varietalButton, wineriesButton;
	/**
	 * Starts visible and is hidden only by the wineries toggle listener.
	 */
	LinearLayout varietalsLayout;
	/**
	 * Starts gone and is shown only by the wineries toggle listener.
	 */
	LinearLayout wineriesLayout;
	
    /**
     * Does all wiring once; every later behavior runs inside the listeners registered here. The
     * layout must define each id looked up below, since each lookup result is cast and used at
     * once without a null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call, because the lookups search the view tree
        // inflated from punchcard_layout.
        setContentView(R.layout.punchcard_layout);
        
        thisActivity = this;

        // button1 is the close control; finish() ends this activity and returns to the screen
        // below it on the back stack.
        ImageButton closeButton = (ImageButton)findViewById(R.id.button1);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	finish();
            }
        });
        
        // layouts
        varietalsLayout = (LinearLayout)findViewById(R.id.varietalsLayout);
        wineriesLayout = (LinearLayout)findViewById(R.id.wineriesLayout);
        
        // init state
        varietalsLayout.setVisibility(LinearLayout.VISIBLE);
        // GONE, unlike INVISIBLE, takes the wineries layout out of measurement, so the varietals
        // layout gets all the room.
        wineriesLayout.setVisibility(LinearLayout.GONE);
        
        // show/hide toggle buttons
        varietalButton = (ToggleButton)findViewById(R.id.buttonWines);
        // The starting checked states match the starting visibility set above, so the checked
        // toggle always belongs to the layout on screen.
        varietalButton.setChecked(true);
        wineriesButton = (ToggleButton)findViewById(R.id.buttonLocations);
        wineriesButton.setChecked(false);
        
        // Shows varietals, hides wineries and unchecks the other toggle. This button is
        // re-checked here, so clicking it while it is already checked keeps it checked.
        varietalButton.setOnClickListener(new View.OnClickListener() {
    	    public void onClick(View view) {
    	    	varietalsLayout.setVisibility(LinearLayout.VISIBLE);
    	        wineriesLayout.setVisibility(LinearLayout.GONE);
    	        varietalButton.setChecked(true);
    	        wineriesButton.setChecked(false);
    	    }
    	});
    	
        // Mirror of the varietals listener, with the visibilities swapped.
        wineriesButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		varietalsLayout.setVisibility(LinearLayout.GONE);
        	    wineriesLayout.setVisibility(LinearLayout.VISIBLE);
        	    wineriesButton.setChecked(true);
        	    varietalButton.setChecked(false);
        	}
    	});
        
        
        // launch custom Punch Card detail view
        
        // ---------------------------------
        // varietals card buttons
        // ---------------------------------
        // row 1
        ImageButton aButton = (ImageButton)findViewById(R.id.grid00);
        // Cell ids follow the pattern gridRC, with row R and column C both counted from 0, and
        // each listener stores gridID = R * 4 + C; grid00 therefore sends 0.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	// The intent only names the target class. The selection travels through the two
            	// static fields set next, which are written just before startActivity, so each
            	// click overwrites whatever an earlier click left there.
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	// true marks a varietals cell; the winery listeners further down set false and use
            	// the same index range.
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 0;
    			startActivity(intent);            	
            }
        });
        // aButton is reused for each lookup. Each listener is its own anonymous object with its
        // index fixed as a literal, so reassigning aButton does not change listeners that are
        // already registered.
        aButton = (ImageButton)findViewById(R.id.grid01);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 1;
    			startActivity(intent);            	
            }
        });
        // grid02 is row 0, column 2, so it sends 0 * 4 + 2 = 2.
        aButton = (ImageButton)findViewById(R.id.grid02);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 2;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.grid03);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 3;
    			startActivity(intent);            	
            }
        });
        // row 2
        aButton = (ImageButton)findViewById(R.id.grid10);
        // The second row starts at index 4 because every row holds four cells: grid10 gives 1 * 4
        // + 0 = 4.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 4;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.grid11);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 5;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.grid12);
        // grid12 gives 1 * 4 + 2 = 6.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 6;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.grid13);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 7;
    			startActivity(intent);            	
            }
        });
        // row 3
        aButton = (ImageButton)findViewById(R.id.grid20);
        // The third row starts at 2 * 4 + 0 = 8, and grid20 through grid23 send 8 to 11.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 8;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.grid21);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 9;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.grid22);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 10;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.grid23);
        // grid23 closes the third row with 2 * 4 + 3 = 11.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 11;
    			startActivity(intent);            	
            }
        });
        // row 4
        aButton = (ImageButton)findViewById(R.id.grid30);
        // The fourth row covers indices 12 to 15, from 3 * 4 + 0 to 3 * 4 + 3.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 12;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.grid31);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 13;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.grid32);
        // grid32 gives 3 * 4 + 2 = 14.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 14;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.grid33);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 15;
    			startActivity(intent);            	
            }
        });
        // row 5
        aButton = (ImageButton)findViewById(R.id.grid40);
        // The fifth and last row covers indices 16 to 19; grid40 gives 4 * 4 + 0 = 16.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 16;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.grid41);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 17;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.grid42);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 18;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.grid43);
        // grid43 is the last varietals cell at 4 * 4 + 3 = 19, so the varietals side only ever
        // sends indices 0 through 19.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = true;
            	PunchCardDetail.gridID = 19;
    			startActivity(intent);            	
            }
        });

        // ---------------------------------
        // winery card buttons
        // ---------------------------------
        // row 1
        aButton = (ImageButton)findViewById(R.id.member00);
        // Winery cells use the same memberRC naming and the same gridID = R * 4 + C values as the
        // varietals cells. Only isVarital = false tells the sides apart, so member00 and grid00
        // both send index 0.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	// This flag is written on every click, not just the first. As a static field it
            	// keeps the last value set, and a previous varietals click may have left it true.
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 0;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.member01);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 1;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.member02);
        // member02 gives 0 * 4 + 2 = 2.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 2;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.member03);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 3;
    			startActivity(intent);            	
            }
        });
        // row 2
        aButton = (ImageButton)findViewById(R.id.member10);
        // member10 starts the second row at 1 * 4 + 0 = 4.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 4;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.member11);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 5;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.member12);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 6;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.member13);
        // member13 gives 1 * 4 + 3 = 7.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 7;
    			startActivity(intent);            	
            }
        });
        // row 3
        aButton = (ImageButton)findViewById(R.id.member20);
        // member20 starts the third row at 2 * 4 + 0 = 8.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 8;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.member21);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 9;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.member22);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 10;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.member23);
        // member23 gives 2 * 4 + 3 = 11.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 11;
    			startActivity(intent);            	
            }
        });
        // row 4
        aButton = (ImageButton)findViewById(R.id.member30);
        // member30 starts the fourth row at 3 * 4 + 0 = 12.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 12;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.member31);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 13;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.member32);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 14;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.member33);
        // member33 gives 3 * 4 + 3 = 15.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 15;
    			startActivity(intent);            	
            }
        });
        // row 5
        aButton = (ImageButton)findViewById(R.id.member40);
        // member40 starts the fifth row at 4 * 4 + 0 = 16.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 16;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.member41);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 17;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.member42);
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 18;
    			startActivity(intent);            	
            }
        });
        aButton = (ImageButton)findViewById(R.id.member43);
        // member43 is the last winery cell and sends 4 * 4 + 3 = 19.
        aButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	Intent intent = new Intent(getApplicationContext(), PunchCardDetail.class);
            	PunchCardDetail.isVarital = false;
            	PunchCardDetail.gridID = 19;
    			startActivity(intent);            	
            }
        });        
        
    }

}
