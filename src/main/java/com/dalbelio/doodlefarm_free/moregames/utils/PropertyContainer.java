/*
 * Integer-keyed store of string properties backed by a HashMap, used as the base of MyGraphic.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

import java.util.HashMap;
import java.util.Map;

public class PropertyContainer {
	
	  protected Map<Integer, String> mProps = new HashMap<Integer, String>();
	
	  public boolean HasProperty( Integer key )
	  {
	  	return mProps.containsKey(key);
	  }
	
	  public String GetPropertyRef( Integer key )
	  {
	  	// Returns null both for a missing key and for a key stored with a null value; HasProperty
	  	// tells them apart.
	  	return mProps.get(key);
	  }
	
	  public void SetProperty(Integer key, String value, boolean autoCreate)
	  {
		if( !HasProperty(key) )
		{
			AddProperty(key, value);
		}
		else
		{
			mProps.remove(key);
			mProps.put(key, value);
		}
	  }
	
	  public void AddProperty(Integer key, String value)
	  {
		mProps.put(key, value);
	  }
	
	  public void RemoveProperty( Integer key )
	  {
		mProps.remove(key);

	  }
	
	  public void RemoveAllProps()
	  {
	  	mProps.clear();
	  }
	
}
