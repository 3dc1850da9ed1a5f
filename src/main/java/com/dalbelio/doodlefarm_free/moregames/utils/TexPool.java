/*
 * Keeps one shared map from names to sprites, which are created by the game's engine from asset
 * paths and reached through the lazily created GetInstance.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

import android.content.Context;

import com.dalbelio.doodlefarm_free.MyGame;

import java.util.HashMap;
import java.util.Map;

import org.daltania.engine.sprite.Sprite;

public class TexPool {
	
	Map<String,Sprite> mImages;
	
	protected TexPool(){
		mImages = new HashMap<String,Sprite>();
	} 
	
	/**
	 * Returns null for unknown names.
	 */
	public Sprite GetTexture(String name){
		return mImages.get(name);
	}
	
	/**
	 * Both overloads do the same work: adding a name that already exists replaces its sprite, and
	 * 0 is always returned.
	 */
	public int AddTexture(Context context, String name, String path){
		Sprite p = MyGame.getInstance().getEngine().createSprite(path);
		mImages.put(name, p);
		return 0;
	}
	
	public int AddTexture(String name, String path, Context context){
		Sprite p = MyGame.getInstance().getEngine().createSprite(path);
		mImages.put(name, p);
		return 0;
	}
	
	public void UnloadAll(){
		mImages.clear();
	}
	
	public static TexPool pool = null;
	public static TexPool GetInstance(){
		if(pool == null)
		pool = new TexPool();
		return pool;
	}
};
