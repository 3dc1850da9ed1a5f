/*
 * Holds one promotional banner: its link, image path, id, reward and last click time. Both
 * constructors start the click time at 0.
 */
package com.dalbelio.doodlefarm_free.feature;

public class FeatureBanner {
    public String url;
    String image;
    public String id;
    int        reward;

    long click;

    
    FeatureBanner ( ) {
       id = "";
       url = "";
       image = "";
       reward = 0;
       click = 0;
    }

    FeatureBanner ( String _url, String _image, String _id, int _reward ) {
       url = _url;
       image = _image;
       id = _id;
       reward = _reward;
       click = 0;
    }
};
