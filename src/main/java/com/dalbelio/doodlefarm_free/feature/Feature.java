/*
 * Steps through promotional banners and loads the chosen banner's image as a sprite. When
 * DEFAULT_FEATURED is set, LoadFeatureXML fills the banner list from the built-in defaults.
 * SetNextBanner then moves round that list to the next banner that was not clicked recently and is
 * absent from the installs list. If none qualifies, it falls back to an empty banner with no
 * image. FeatureClick stamps a click time on matching banners, and that time feeds the
 * recent-click check.
 */
package com.dalbelio.doodlefarm_free.feature;

import android.util.Xml;

import com.dalbelio.doodlefarm_free.GameConfig;
import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.utils.Utils;

import java.util.Vector;

import org.daltania.engine.sprite.Sprite;

public class Feature implements GameConfig {
    public Feature( MyGame game ) {
        m_game = game;
    }
	
    public boolean SetNextBanner() {
        // With no banners, the modulo below would divide by zero, so an empty placeholder is
        // returned first.
        if (gBanners.size() == 0) {
            mFeatureBanner = new FeatureBanner();
            imageBanner = null;
            return true;
        }
        
		boolean ok = false;

		// leftCount limits the search to size()+1 tries, so the loop ends even when every banner
		// is rejected. For example, with 3 banners starting at index 0, it visits 1, 2, 0 and 1
		// before giving up.
		int leftCount = 0;
		do {

        ok = true;

        mCurBanner = (++mCurBanner) % gBanners.size();

		FeatureBanner f = gBanners.elementAt(mCurBanner);
		mFeatureBanner = f;
		
		leftCount++;
		
		// skip banners clicked recently
        if ( Utils.time(0) - mFeatureBanner.click < 1800000L )
        	ok = false;

        for (int i = 0; i < gInstalls.size(); i++) {
        	if ((gInstalls.elementAt(i)).id == mFeatureBanner.id)  {
        		ok = false;
        		break;
        	}
        }
        
		} while(leftCount <= gBanners.size() && !ok);

		// When nothing qualified, an empty banner with a null sprite is used and true is still
		// returned, the same as on success.
		if (ok == false) {
            mFeatureBanner = new FeatureBanner();
            imageBanner = null;
            return true;
        }

        return LoadFeaturedImage();
    }

    public boolean LoadFeaturedImage() {
        if ( mFeatureBanner != null )
        	imageBanner = m_game.getEngine().createSprite(mFeatureBanner.image);

        return true;
    }
    
    public void LoadFeatureXML(String fileName) {
    	if(DEFAULT_FEATURED) {
	        // Each pass resets mFeatureBanner to the first element, so it ends as the first
	        // default. Calling this again appends the defaults a second time.
	        for(int i=0; i<gDefaultBanners.length; i++) {
	            gBanners.add(gDefaultBanners[i]);
	        	
	            mFeatureBanner = gBanners.firstElement();
	        }
    	}
    }
    
    void SaveFeatureXML() {
        Xml.newSerializer();
    }
    
    public void UpdateFeatureXML(String remoteXml) {
        
    }

    
	public Sprite imageBanner;
	public FeatureBanner mFeatureBanner;
    String mLoadedFeaturedImage;
    MyGame m_game;

    public String mDoodleGodURL = "market://details?id=dalbelio.doodlegod";
    public String mDoodleDevilURL = "market://details?id=com.dalbelio.doodledevil";
    
    public String mDoodleGodBannerID = "dga";
    public String mDoodleDevilBannerID = "dda";
    
    boolean mChangeBanner;
    int 	MAX_BANNERS = 4;
    
	/**
	 * Each built-in banner gives a market URL, an image asset path, an id and a reward.
	 */
	FeatureBanner[] gDefaultBanners = {	new FeatureBanner(mDoodleGodURL, "featured/dg3.png", mDoodleGodBannerID, 50), 
											new FeatureBanner(mDoodleDevilURL, "featured/dd3.png", mDoodleDevilBannerID, 50),
											new FeatureBanner("market://details?id=dalbelio.doodlegod_free", "featured/dg3l.png", "dgla", 20)};
    Vector<FeatureBanner> gBanners = new Vector<FeatureBanner>();
	Vector<FeatureInstall> gInstalls = new Vector<FeatureInstall>();
    int mCurBanner = 0;
    
 
    public void FeatureClick(String id) {
        for (int i = 0; i < gBanners.size(); i++) {
        	FeatureBanner b = gBanners.elementAt(i);
            if ( b.id == id )
                b.click = Math . max ( Utils.time(0), b.click );
        }
        SaveFeatureXML();
    }
}
