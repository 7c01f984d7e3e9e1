/*
 * Picks a measurement system from a locale's country code: US, LR and MM map to the shared
 * Imperial instance, and every other country, including an empty code, maps to Metric. Both
 * instances hold the same "imperial" and "metric" strings, so callers tell them apart by
 * reference. The setters change a shared instance for every caller.
 */
package com.garmemex.kindwoodapp.utilities;

import java.util.Locale;

public class UnitLocale {
	
	public static UnitLocale Imperial = new UnitLocale();
	public static UnitLocale Metric = new UnitLocale();
	
	private String imperial;
	
	public UnitLocale(){
		imperial="imperial";
		metric="metric";
	}
	
	public String getImperial(){
		return imperial;
	}
	
	public void setImperial(String imperial){
		this.imperial = imperial;
	}
	
	
	public String getMetric(){
		return metric;
	}
	
	public void setMetric(String metric){
		this.metric = metric;
	}
	
	private String metric;

	/**
	 * Uses the device's current default locale, so the answer follows the user's region setting.
	 */
	public static UnitLocale getDefault(){
		return getLocaleImperialOrMetric(Locale.getDefault());
	}
	
	public static UnitLocale getLocaleImperialOrMetric(Locale locale){
		final String country = locale.getCountry();
		
		if ("US".equals(country))
			return Imperial;
		if ("LR".equals(country))
			return Imperial;
		if ("MM".equals(country))
			return Imperial;
		
		return Metric;
	}
	
}
