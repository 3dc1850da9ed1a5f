/*
 * Runs the animated credits screen as a timed loop over gCreditScript entries. Each entry first
 * flies two element sprites along random splines from opposite screen edges to the centre. Once
 * the flight ends, the entry's QuoteData is drawn over a character animation chosen by job and
 * company. update() advances the flight and the per-person countdown at a fixed 1/60 s per frame,
 * and draw() reads the same timers to decide what to show. click() opens the review page, or skips
 * ahead: it ends the current flight or ends the current person's turn.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MSASpline;
import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.SettingsAnim;
import com.dalbelio.doodlefarm_free.gamemodel.ElementData;
import com.dalbelio.doodlefarm_free.gamemodel.QuoteData;
import com.dalbelio.doodlefarm_free.ofRectangle;
import com.dalbelio.doodlefarm_free.ofxVec2f;
import com.dalbelio.doodlefarm_free.rendered.Rendered;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

public class LayoutCredits extends LayoutBase {

	//Credits screen
	boolean gCreditsInit = false;	
	SettingsAnim animLogos;
	SettingsAnim animStars;
	SettingsAnim animCow;
	SettingsAnim animMonkey;
	SettingsAnim animHand;
	SettingsAnim animDirector;
	SettingsAnim animDirectorPaper;
	SettingsAnim animDirectorMouth;
	SettingsAnim animDirectorHand;
	SettingsAnim animArtist;
	SettingsAnim animArtistSmoke;
	SettingsAnim animArtistHand;
	SettingsAnim animArtistFoot;
	SettingsAnim animDesigner;
	SettingsAnim animDesignerPaper;
	SettingsAnim animDesignerHead;
	SettingsAnim animMusician;
	SettingsAnim animMusicianPlates;
	SettingsAnim animMusicianFoot;
	SettingsAnim animMusicianLeftArm;
	SettingsAnim animMusicianRightArm;
	SettingsAnim animMusicianMouth;
	SettingsAnim animProgrammer;
	SettingsAnim animProgrammerText;
	SettingsAnim animProgrammerHand;
	SettingsAnim animJBLogo;
	SettingsAnim animSMLogo;
	
	/**
	 * Anims drawn and updated in list order each frame; updateCreditsAnimations rebuilds it, so
	 * background sprites always come first.
	 */
	Vector <SettingsAnim> anims_credits;
	
	/**
	 * Seconds left for the current person, counted down only after the flight ends; reaching zero
	 * or below advances to the next script entry.
	 */
	float mTTL;		//Time to live
	float mQuoteTime;
	
	/**
	 * Index into gCreditScript, or -1 before the first entry has been reached.
	 */
	int mCurPerson;
	/**
	 * Seconds of flight left; above zero means elements are flying. draw() and
	 * updateCreditsAnimations test for exactly 0, which works because update() clamps it to 0 once
	 * the flight is over.
	 */
	float mCreditsFly;
	/**
	 * Parallel to mSplines: element i follows spline i.
	 */
	Vector <RenderedElement> mElements;	
	Vector <MSASpline>	mSplines;
	Sprite imageCreditsFlash;
	String	mLastJob;
	
	/**
	 * ElementData keyed by element name; InitFly looks up script names here, so every name used in
	 * gCreditScript must be a key.
	 */
	Map <String,ElementData> gCreditElements = new HashMap();
	
	MyGame m_game;
	
	public LayoutCredits(MyGame game) {
		m_game=game;
	}
	
	@Override
	public String getTitle() {
		return " ";
	}

	@Override
	public int getLayout() {
		return Layout.LAYOUT_CREDITS;
	}

	@Override
	public boolean HasOnlyBackButton() {
		return true;
	}

	@Override
	public boolean HasThanksButton() {
		return true;
	}
	
	@Override
	public boolean HasNewsButton() {
		return true;
	}
	
	@Override
	public boolean HasFeatureButton() {
		return true;
	}

	@Override
	public void setup(int aLayout) {
		
		// Loads assets only on the first entry; later calls return at once because of
		// gCreditsInit.
		InitCredits();
		
		mTTL = 0;
		// With mCurPerson at -1 and mTTL at 0, the first flight moves whatever mElements already
		// holds (empty on first entry). The next non-flying update then advances to entry 0.
		mCurPerson = -1;
		mQuoteTime = 0;
		
		mCreditsFly = CRED_FLY_TIME;
		// Called while mCreditsFly is above zero, so the list holds only the five background
		// anims.
		updateCreditsAnimations("-","-");
		mLastJob = "";
	}
	
	int NUM_CREDIT_ELEMENTS = 10;
	int E_CREDIT_FIELDS = 2;
	/**
	 * Flat name/filename pairs: pair i sits at indices 2*i and 2*i+1, e.g. i=3 gives "Games" and
	 * its png. NUM_CREDIT_ELEMENTS must equal the pair count.
	 */
	String[] gCreditElementsTable = {
	"Discipline","credits/elements/discipline.png",
	    "Experience","credits/elements/experience.png",
	    "Fun","credits/elements/fun.png",
	    "Games","credits/elements/games.png",
	    "Knowledge","credits/elements/knowledge.png",
	    "Money","credits/elements/money.png",
	    "Rock-n-roll","credits/elements/rock_n_roll.png",
	    "Software","credits/elements/software.png",
	    "Virtue","credits/elements/virtue.png",
	    "Work","credits/elements/work.png",	
	};
	
	/**
	 * Indexed by ScriptEntry.q, whose values run 0 to 8, so the final empty QuoteData is never
	 * selected by the script.
	 */
	QuoteData gPersons[] = {
			new QuoteData("Dalbelio", "Oleg\nMarchenko", "Original Idea"),
			new QuoteData("Dalbelio", "Pavel\nGrimsby", "Game Designer"),
			new QuoteData("Dalbelio", "Dmitri\nSolberg", "Game Designer"),
			//Game Designer
			new QuoteData("Dalbelio", "Oleg\nMarchenko", "Game Designer"),
			new QuoteData("Dalbelio", "Yuri\nBrandt", "Lead Artist"),
			new QuoteData("Dalbelio", "Boris\nLindqvist", "Artist"),
			new QuoteData("Dalbelio", "Dmitri\nSolberg", "Programmer"),
			//Sound Atmo
			new QuoteData("Strategic Music", "Strategic\nMusic", "Sound Atmosphere"),
			//Special Thanks
			new QuoteData("", "Tomas\nWeller", "Special Thanks"),
			//Empty
			new QuoteData()		
		};
	
	void InitCredits() {
		if (gCreditsInit) {
			return;
		}
		
		mElements = new Vector();
		mSplines = new Vector();
		anims_credits = new Vector();
		
		int i;		
		
		//Credits
		animLogos = new SettingsAnim(0,0);	
		animStars = new SettingsAnim(106,315);
		animCow = new SettingsAnim(95,346);
		animMonkey = new SettingsAnim(38,322);
		animHand = new SettingsAnim(240,306);
		
		animDirector = new SettingsAnim(15,12);
		animDirectorPaper = new SettingsAnim(119,22);
		animDirectorMouth = new SettingsAnim(68,53);
		animDirectorHand = new SettingsAnim(39,87);
		
		animArtist = new SettingsAnim(10,25);
		animArtistSmoke = new SettingsAnim(137,54);
		animArtistFoot = new SettingsAnim(103,107);
		animArtistHand = new SettingsAnim(25,59);
		
		animDesigner = new SettingsAnim(2,20);
		animDesignerPaper = new SettingsAnim(2,105);		
		animDesignerHead = new SettingsAnim(62,25);
				
		animMusician = new SettingsAnim(6,9);		
        animMusicianPlates = new SettingsAnim(12,38);
		animMusicianFoot = new SettingsAnim(38,162);
		animMusicianLeftArm = new SettingsAnim(112,96);
	    animMusicianRightArm = new SettingsAnim(91,101);               
        animMusicianMouth = new SettingsAnim(97,52);
		

		animProgrammer = new SettingsAnim(3,23);
        animProgrammerText = new SettingsAnim(110,37);
        animProgrammerHand = new SettingsAnim(47,53);
		
		animJBLogo = new SettingsAnim(155,10);
		animSMLogo = new SettingsAnim(155,10);
		
		animLogos.Load("credits/bkg_credits.png");
		animStars.Load("","credits/stars_anim_01.png",
				"credits/stars_anim_02.png",
				"credits/stars_anim_03.png");
		animCow.Load("","credits/cow_anim_01.png",
				"credits/cow_anim_02.png", 
				"credits/cow_anim_03.png");
		animMonkey.Load("","credits/monkey_anim_01.png",
				"credits/monkey_anim_02.png", 
				"credits/monkey_anim_03.png");
		animHand.Load("","credits/hand_anim_01.png",
				"credits/hand_anim_02.png", 
				"credits/hand_anim_03.png");
		
		animDirector.Load("credits/director/director.png");
		animDirectorPaper.Load("","credits/director/paper_anim_01.png", 
				 "credits/director/paper_anim_02.png", 
				 "credits/director/paper_anim_03.png",
				 "credits/director/paper_anim_04.png");
		animDirectorMouth.Load("","credits/director/mouth_dir_anim_01.png", 
				 "credits/director/mouth_dir_anim_02.png", 
				 "credits/director/mouth_dir_anim_03.png",
				 "credits/director/mouth_dir_anim_04.png");
        animDirectorHand.Load("","credits/director/hand_dir_anim_01.png", 
        		"credits/director/hand_dir_anim_02.png", 
        		"credits/director/hand_dir_anim_03.png",
        		"credits/director/hand_dir_anim_04.png");
		
		animArtist.Load("credits/artist/artist.png");
		animArtistSmoke.Load("","credits/artist/smoke_anim_01.png", 
				 "credits/artist/smoke_anim_02.png", 
				 "credits/artist/smoke_anim_03.png",
				 "credits/artist/smoke_anim_04.png");
		animArtistFoot.Load("","credits/artist/foot_artist_anim_01.png", 
				"credits/artist/foot_artist_anim_02.png", 
				"credits/artist/foot_artist_anim_03.png",
				"credits/artist/foot_artist_anim_04.png");
        animArtistHand.Load("","credits/artist/hand_artist_anim_01.png", 
        		"credits/artist/hand_artist_anim_02.png", 
        		"credits/artist/hand_artist_anim_03.png",
        		"credits/artist/hand_artist_anim_04.png");
		
		animDesigner.Load("credits/game_designer/game_designer.png");		
		animDesignerHead.Load("","credits/game_designer/hand_head_anim_01.png",
	        	"credits/game_designer/hand_head_anim_02.png",
	        	"credits/game_designer/hand_head_anim_03.png",
	        	"credits/game_designer/hand_head_anim_04.png");
		animDesignerPaper.Load("","credits/game_designer/hand_paper_anim_01.png",
	        	"credits/game_designer/hand_paper_anim_02.png",
	        	"credits/game_designer/hand_paper_anim_03.png",
	        	"credits/game_designer/hand_paper_anim_04.png");
	        	
		animProgrammer.Load("credits/programmer/programmer.png");		
		animProgrammerText.Load("","credits/programmer/text_prog_anim_01.png",
	        	"credits/programmer/text_prog_anim_02.png",
	        	"credits/programmer/text_prog_anim_03.png",
	        	"credits/programmer/text_prog_anim_04.png");
		animProgrammerHand.Load("","credits/programmer/hand_prog_anim_01.png",
	        	"credits/programmer/hand_prog_anim_02.png",
	        	"credits/programmer/hand_prog_anim_03.png",
	        	"credits/programmer/hand_prog_anim_04.png");        	
		
		animMusician.Load("credits/musician/musician.png");		
		animMusicianPlates.Load("","credits/musician/plates_anim_01.png",
	        	"credits/musician/plates_anim_02.png",
	        	"credits/musician/plates_anim_03.png",
	        	"credits/musician/plates_anim_04.png");
		animMusicianFoot.Load("","credits/musician/foot_anim_01.png",
	        	"credits/musician/foot_anim_02.png",
	        	"credits/musician/foot_anim_03.png",
	        	"credits/musician/foot_anim_04.png");
		animMusicianLeftArm.Load("","credits/musician/left_arm_anim_01.png", 
	        	"credits/musician/left_arm_anim_02.png");
		animMusicianRightArm.Load("","credits/musician/right_arm_anim_01.png", 
	        	"credits/musician/right_arm_anim_02.png");
		animMusicianMouth.Load("","credits/musician/mouth_anim_01.png",
	        	"credits/musician/mouth_anim_02.png",
	        	"credits/musician/mouth_anim_03.png",
	        	"credits/musician/mouth_anim_04.png");
		animJBLogo.Load("credits/jb_logo.png");
		animSMLogo.Load("credits/strategic_music_logo.png");
		imageCreditsFlash = m_game.getEngine().createSprite("credits/flash.png");
		
		ElementData e;
		// Builds one ElementData per table pair and registers it by name; a duplicate name would
		// replace the earlier entry.
		for (i=0;i<NUM_CREDIT_ELEMENTS;i++) {			
			e = new ElementData();
			e.name = gCreditElementsTable[E_CREDIT_FIELDS*i];
			e.filename = gCreditElementsTable[E_CREDIT_FIELDS*i+1];
			e.found = false;
			e.image = m_game.getEngine().createSprite(e.filename);
			gCreditElements.put(e.name, e);
		}
		
		updateCreditsAnimations("-","-");
		gCreditsInit = true;
	}
	
	void updateCreditsAnimations(String company, String job){
		anims_credits.clear();		
		anims_credits.add(animLogos);
 	    anims_credits.add(animStars);
 	    anims_credits.add(animCow);
 	    anims_credits.add(animMonkey);
 	    anims_credits.add(animHand);
 	    // Characters and logos are added only when no flight is running; the "-" job passed during
 	    // flights matches no branch anyway.
 	    if(mCreditsFly == 0){
 	    	if (job.equals("CEO") || job.equals("Original Idea") || job.equals("Special Thanks")){
 	    		anims_credits.add(animDirector);
 	    		anims_credits.add(animDirectorPaper);
 	    		anims_credits.add(animDirectorMouth);
 	    		anims_credits.add(animDirectorHand);
 	    	} else if (job.equals("Artist") || job.equals("Lead Artist")){			
 	    		anims_credits.add(animArtist);
 	    		anims_credits.add(animArtistSmoke);
 	    		anims_credits.add(animArtistHand);
 	    		anims_credits.add(animArtistFoot);
 	    	} else if (job.equals("Game Designer")){
 	    		anims_credits.add(animDesigner);
 	    		anims_credits.add(animDesignerHead);
 	    		anims_credits.add(animDesignerPaper);
 	    	} else if (job.equals("Programmer")){
 	    		anims_credits.add(animProgrammer);
 	    		anims_credits.add(animProgrammerText);
 	    		anims_credits.add(animProgrammerHand);
 	    	} else if (job.equals("Musician") ||
 	    			job.equals("Atmosphere") ||
 	    			job.equals("") ||
 	    			job.equals("Sound Atmosphere")){
 	    		anims_credits.add(animMusician);
 	    		anims_credits.add(animMusicianPlates);
 	    		anims_credits.add(animMusicianFoot);
 	    		anims_credits.add(animMusicianLeftArm);
 	    		anims_credits.add(animMusicianRightArm);
 	    		anims_credits.add(animMusicianMouth);
 	    	}
 	    	// Adds the matching logo after the character so it draws on top; any other company
 	    	// string adds no logo.
 	    	if (company.equals("Dalbelio")){ 			
 	    		anims_credits.add(animJBLogo);
 	    	} else if (company.equals("Strategic Music")){	    		
 	    		anims_credits.add(animSMLogo);
 	    	}	    	
 	    }     
 	    mLastJob = job;
	}
	
	/**
	 * Flight length in seconds; update() divides by it to get spline progress, so it must stay
	 * non-zero.
	 */
	float CRED_FLY_TIME = 1.0f;
	
	/**
	 * Builds the flight for mCurPerson: two elements start just off the left and right edges at
	 * Y_CENTER, and each gets a three-point spline ending at a shared centre point.
	 */
	void InitFly()
	{
		mSplines.clear();
		mElements.clear();
		
		//Y position of the middle of the area for
		// intersecting characters
		int Y_CENTER = 112;
		int MAX_Y = 212;
		
		if (mCurPerson != -1) {
			ScriptEntry s = gCreditScript[mCurPerson];
			
			// A name missing from gCreditElements would return null and fail at the frame
			// assignment below.
			ElementData e1 = gCreditElements.get(s.e1);
			ElementData e2 = gCreditElements.get(s.e2);
			RenderedElement r1 = new RenderedElement();
			RenderedElement r2 = new RenderedElement();
			r1.e = e1;
			r2.e = e2;
			// Writes the frame on the shared ElementData objects held in gCreditElements, not on
			// copies.
			r1.e.frame = r2.e.frame = MyGame.FRAME_NONE; 
			r1.x = - m_game.ELEMENT_SZ;
			r2.x =  m_game.SCR_W;
			r1.y = r2.y = Y_CENTER;
			r1.w = r1.h = r2.w = r2.h = m_game.ELEMENT_SZ;
			mElements.add(r1);
			mElements.add(r2);
			
			for (int i=0;i<mElements.size();i++) {
				RenderedElement r = mElements.elementAt(i);
				r.dragged = r.selected = false;
				MSASpline spline2D = new MSASpline();
				
				spline2D.push_back(new ofxVec2f(r.x,r.y));
				// Random midpoint: x in 0 to MAX_W-ELEMENT_SZ-1, y offset by 16. For example, a
				// 40-pixel element gives y between 16 and 187 with MAX_Y 212.
				spline2D.push_back(new ofxVec2f( Utils.rand() % (m_game.MAX_W - m_game.ELEMENT_SZ) ,
						Utils.rand() % (MAX_Y - m_game.ELEMENT_SZ) + 16));
				// Both splines end at the same point, centred horizontally on the screen, so the
				// two elements meet there.
				spline2D.push_back(new ofxVec2f(m_game.SCR_W/2 - m_game.ELEMENT_SZ/2 ,
						Y_CENTER - m_game.ELEMENT_SZ/2));
				mSplines.add(spline2D);				
			}
		}
		
	}
	
	@Override
	public void draw(GL10 gl) {
		
		int i;
		// Drawn first so the quote, flying elements and flash render over the characters.
		for (i=0; i<anims_credits.size(); i++)
    	{  
            anims_credits.elementAt(i).Draw(gl);
    	}
		
		// Shows the quote once the flight is over; during a flight, the moving elements are drawn
		// instead.
		if (mCreditsFly == 0) {
			if (mCurPerson != -1) {
				QuoteData q = gPersons[gCreditScript[mCurPerson].q];
				if (mLastJob != q.author) {
					// Rebuilds the character set with q.element as company and q.author as job.
					updateCreditsAnimations(q.element, q.author);					
					mLastJob = q.author;
				}
				
				// The fonts are shared with other layouts, so they are set to the dark text colour
				// here and reset to white right after drawing.
				m_game.fontMedium.setColor(48, 38, 25,255);
				m_game.fontAuthor.setColor(48, 38, 25, 255);
				m_game.m_quotes.DrawQuoteCredits(gl, q,mQuoteTime ,236,150);						
				m_game.fontMedium.setColor(255, 255, 255,255);
				m_game.fontAuthor.setColor(255, 255, 255,255);
			}
			
		} else {
			 
			for(i=0;i<mElements.size();i++) {
				m_game.m_layout.DrawElement(gl,mElements.elementAt(i));
			}
		}
		
		String msg = "  Please remember that your 5 star\n"+
		 "reviews help keep the updates coming!";

		ofRectangle r = m_game.fontAuthor.getStringBoundingBox(msg);
		// Centre x for the review message, shifted right by 90 from the screen middle; the
		// bounding box halves centre the text on that point.
		float x = m_game.SCR_W/2 - 10 + 100 ;
		float y = m_game.SCR_H/2+50;
		m_game.fontAuthor.setColor(48, 38, 25, 255);
		m_game.fontAuthor.drawString(gl, msg, x - r.width/2  , y - r.height/2);
		m_game.fontAuthor.setColor(255, 255, 255);
		
		Rendered tap=new Rendered();
		tap.x=240;
		tap.y=330;
		tap.h=0;
		tap.w=0;
				
		m_game.m_tutorial.DrawTapV(gl, "  Tap", tap,2,0,0);

		// Flash fades over the first 0.3 s of a person's turn. mTTL starts at 3 when the flight
		// ends, so alpha is 1; at mTTL 2.85 it is 0.5, and it is hidden from 2.7 down.
		if (mCreditsFly == 0 && mTTL > 2.7f) {
            float alpha = (mTTL - 2.7f)/0.3f;
            imageCreditsFlash.setColor((float)255, (float)255, (float)255, (float)255*alpha);
		    imageCreditsFlash.onDraw(gl, 0, 0);
		    imageCreditsFlash.setColor((float)255, (float)255, (float)255, (float)255);
        }	
		
	}
	
	@Override
	public void update() {
		
		int i;
		// Every listed anim advances once per frame, including during flights.
		for (i=0; i<anims_credits.size(); i++)
    	{
       		anims_credits.elementAt(i).Update();
    	}
		
		if (mCreditsFly > 0) {
			// Fixed step assumes 60 updates per second; 1.0 s of flight takes about 60 calls, and
			// float rounding can end slightly above or below zero.
			mCreditsFly-=1/60.0f;
			
			// Progress 0 to 1 along each spline, e.g. mCreditsFly 0.75 gives t = 0.25.
			float t = 1 - mCreditsFly / CRED_FLY_TIME;
			
			for (i=0;i<mElements.size();i++) {
				RenderedElement r = mElements.elementAt(i);
				MSASpline spline2D = mSplines.elementAt(i);
				ofxVec2f v = spline2D.sampleAt(t);
				
				r.x = v.x;
				r.y = v.y;
			}
		} else {
			
			// Clamps any small negative left by the float steps, so the exact ==0 tests elsewhere
			// see the flight as finished.
			mCreditsFly = 0;		
			float CRED_DURATION = 3;
			
			mTTL -= 1 / 60.0f;
		    mQuoteTime+=1/60.0f;
			
			// Turn over: reset the countdown, move to the next entry, start its flight, and strip
			// the characters until the flight lands.
			if (mTTL <= 0) {
				mTTL = CRED_DURATION;
				mQuoteTime = 1000;
				// Wraps the index, e.g. 8 becomes 9 % 9 = 0, so the credits loop forever; -1
				// becomes 0 on the first pass.
				mCurPerson = ++mCurPerson % NUM_CREDIT_SCRIPTS;
				mCreditsFly = CRED_FLY_TIME;			
				InitFly();
				updateCreditsAnimations("-","-");
			}
		}
	}
	
	@Override
	public boolean click(int x, int y) {

		// The review area is tested first, so a tap falling in both rectangles counts as a review
		// tap.
		ofRectangle rectReview=new ofRectangle(23,264,282,128);
		ofRectangle rectJob = new ofRectangle(0,0,320,200);
			
	    if (rectReview.pick(x, y)) {
	          	        
	        m_game.openReviewPage();
	        m_game.LogEvent("Review");

	        m_game.m_config.AwardReview();
	        
	    } else if (rectJob.pick(x, y)) {
	    	// First tap ends the flight at once, leaving elements wherever they were; a tap after
	    	// landing zeroes mTTL so the next update moves to the next person.
	    	if (mCreditsFly > 0) {
				mCreditsFly = 0;
			}
			else {
				mTTL = 0;
			}			
	    }
	    

		// Reports every tap as handled, even one outside both areas.
		return true;
	}
	
	/**
	 * One credit step: two element names to fly in (keys of gCreditElements) and the gPersons
	 * index of the quote shown afterwards.
	 */
	class ScriptEntry {
		String e1,e2;
		int q;

		ScriptEntry(String _e1, String _e2, int _q) {
			e1 = _e1;
			e2 = _e2;
			q = _q;
		}
	};
	
	/**
	 * Must equal gCreditScript's length; the modulo in update() relies on it to wrap the index.
	 */
	int NUM_CREDIT_SCRIPTS = 9;
	
	ScriptEntry gCreditScript[] = {
			new ScriptEntry ("Money","Discipline",0),
			new ScriptEntry ("Games","Knowledge",1),
			new ScriptEntry ("Fun","Experience",2),
			new ScriptEntry ("Games","Virtue",3),
			new ScriptEntry ("Virtue","Experience",4),
			new ScriptEntry ("Work","Virtue",5),
			new ScriptEntry ("Software","Fun",6),
			new ScriptEntry ("Rock-n-roll","Work",7),
			new ScriptEntry ("Games","Fun",8),
	};
}
