package com.dalbelio.doodlefarm_free;

import android.app.Activity;
import android.os.Bundle;

import com.flurry.android.AppCircle;
import com.flurry.android.FlurryAgent;

public class AppCircleView extends Activity {
    
  public AppCircle appCircle;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set the app_circle_view.xml layout resource
    setContentView(R.layout.app_circle_view);
    
    // get AppCircle object
    appCircle = FlurryAgent.getAppCircle();

    // Open the AppCircle catalog
    appCircle.openCatalog(this,"test");
  } 
}
