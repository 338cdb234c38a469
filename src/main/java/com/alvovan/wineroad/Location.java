/*
 * Holds one place read from an XML resource element: its text attributes, its coordinates and a
 * wine, dine or lodge kind. The constructor reads from the parser's current element, so the caller
 * must position the parser on that element first, and attributes the element lacks stay null.
 * compareTo orders locations by name or by region according to the sort mode held in the
 * application singleton, so Collections.sort follows whichever mode was set last.
 */
package com.alvovan.wineroad;

import android.content.res.XmlResourceParser;

public class Location implements Comparable{
	public enum eLocType {WINE_TYPE, DINE_TYPE, LODGE_TYPE}

	String	name;
	String	address;
	String	address2;
	String	city;
	String	region;
	String	zip;
	String	phone;
	String	web;
	String	hours;
	String	description;
	String	snooth;
	String	google;
	float	latitude;
	float	longitude;
	eLocType	type;
	
	public Location(XmlResourceParser parser,eLocType locType) {
		String	lat			= "";
		String	lon			= "";
		
		try {
			name		= parser.getAttributeValue(null,"Name");
		} catch (NullPointerException e) {e.printStackTrace();}
		try {
			address		= parser.getAttributeValue(null,"Location");
		} catch (NullPointerException e) {}
		try {
			address2	= parser.getAttributeValue(null,"Address2");
		} catch (NullPointerException e) {}
		try {
			city		= parser.getAttributeValue(null,"City");
		} catch (NullPointerException e) {}
		try {
			region		= parser.getAttributeValue(null,"Region");
		} catch (NullPointerException e) {}
		try {
			zip			= parser.getAttributeValue(null,"Zip");
		} catch (NullPointerException e) {}
		try {
			phone		= parser.getAttributeValue(null,"Phone");
		} catch (NullPointerException e) {}
		try {
			web			= parser.getAttributeValue(null,"Website");
		} catch (NullPointerException e) {}
		try {
			hours		= parser.getAttributeValue(null,"Hours");
		} catch (NullPointerException e) {}
		try {
			description	= parser.getAttributeValue(null,"Description");
		} catch (NullPointerException e) {}
		try {
			snooth		= parser.getAttributeValue(null,"Snooth");
		} catch (NullPointerException e) {}
		try {
			google		= parser.getAttributeValue(null,"Google");
		} catch (NullPointerException e) {}

		// The kind comes from the caller rather than from an attribute, so one constructor serves
		// every kind.
		type		= locType;
		
		// A missing Latitude or Longitude stops the reading here; a coordinate not read stays empty.
		try {
			lat		= parser.getAttributeValue(null, "Latitude").trim();
			lon		= parser.getAttributeValue(null, "Longitude").trim();
		} catch (NumberFormatException | NullPointerException e) { e.printStackTrace(); }
		
		// On a parse failure, an empty coordinate included, the coordinate keeps its default of 0.
		try {
			latitude	= Float.valueOf(lat.trim()).floatValue();
		} catch (NumberFormatException nfe) {
			System.out.println("NumberFormatException: " + nfe.getMessage());
		} 

		try {
			longitude	= Float.valueOf(lon.trim()).floatValue();
		} catch (NumberFormatException nfe) {
			System.out.println("NumberFormatException: " + nfe.getMessage());
		} 

	}
	
	@Override
	public int compareTo(Object o) {
		int compValue;

		// Mode 1 compares regions and any other value compares names, both ignoring case: "napa"
		// and "Napa" compare as equal, and because Collections.sort is stable they keep their
		// order from before the sort.
		if (AndroidApplication.getInstance().GetSortMode() == 1) {
			compValue = region.compareToIgnoreCase(((Location)o).region);
		}
		else {
			compValue = name.compareToIgnoreCase(((Location)o).name);
		}
		
		return compValue;
		
	}

}
