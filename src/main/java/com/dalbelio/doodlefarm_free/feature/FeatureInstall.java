/*
 * Pairs a banner id with a from string; Feature skips any banner whose id appears in its install
 * list.
 */
package com.dalbelio.doodlefarm_free.feature;

public class FeatureInstall {
    String id;
    String from;
    
    FeatureInstall ( ) {
       id = "";
       from = "";
    }

    FeatureInstall ( String _id, String _from ) {
        id = _id;
        from = _from;
    }
};
