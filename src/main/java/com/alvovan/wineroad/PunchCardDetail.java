package com.alvovan.wineroad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * One punch card cell: which card it is on and its varietal or member winery. PunchCardView sets
 * the two static fields before it starts this screen.
 */
public class PunchCardDetail extends Activity {

	/**
	 * These are static fields rather than intent extras: PunchCardView sets them before each
	 * start, and they fall back to false and 0 if the process restarts.
	 */
	public static boolean	isVarital;
	public static int		gridID;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.punchcarddetail_layout);

		String[] names = getResources().getStringArray(isVarital ? R.array.varietals : R.array.member_wineries);
		((TextView) findViewById(R.id.cardText)).setText(isVarital ? "Varietals" : "Wineries");
		((TextView) findViewById(R.id.nameText)).setText(names[gridID]);

		ImageButton closeButton = (ImageButton) findViewById(R.id.button1);
		closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
	}
}
