/*
 * Builds the game's group and element maps and its reaction list from static tables held here and
 * in Tables. CreateElements runs first: it loads a sprite for each of the first 17 group entries
 * and 137 element entries and stores them by name in MyGame's gGroups and gElements maps.
 * InitReactions then copies each table entry's group onto the stored element, recomputes which
 * groups count as found, and refills gReactions from gReactionsTable for episodes 1 and 2. All of
 * this state lives on the MyGame singleton, so CreateElements must have filled the maps before
 * InitReactions reads them.
 */
package com.dalbelio.doodlefarm_free;

import com.dalbelio.doodlefarm_free.gamemodel.ElementData;
import com.dalbelio.doodlefarm_free.gamemodel.GroupData;
import com.dalbelio.doodlefarm_free.gamemodel.ReactionData;
import com.dalbelio.doodlefarm_free.gamemodel.Tables;

import java.util.Iterator;
import java.util.Map;

import org.daltania.engine.Engine;

public class Reactions {
	
	/**
	 * Row count of gReactionsTable; the table holds exactly 131 rows and InitReactions reads this
	 * many, so adding or removing a row means changing this number too.
	 */
	public final static int NUM_REACTIONS = 131;
	/**
	 * Strings per row: row i starts at index i*5, so row 2 spans indices 10 to 14 and yields
	 * Anchovy, Shrimp, Flounder and two trailing entries.
	 */
	public final static int R_FIELDS = 5;
	
	Reactions()	{}

	void CreateElements() {
		Engine engine = MyGame.getInstance().getEngine();
	
		
		// Reads the first 17 group entries, so the table must hold at least that many or the array
		// read throws.
		for (int i = 0; i < 17; i++) {			
			GroupData g = Tables.m_instance.gGroupsTable[i];			
			
			// The sprite goes into slot 0 of the group's image array, and the table's own group
			// object is stored under its name, so a repeated name replaces the earlier entry.
			g.image[0] = engine.createSprite(Tables.m_instance.gGroupsTable[i].res);
			MyGame.m_instance.gGroups.put(g.name, g);			
		}

		for (int i=0;i<137;i++) {
			ElementData e = Tables.m_instance.gElementsTable[i];	
			e.image = engine.createSprite(Tables.m_instance.gElementsTable[i].filename); 		
					
			// found is cleared on the table entry before the new ElementData is built from it, and
			// the map receives that new object, so later field writes on map entries do not reach
			// the table entries.
			e.found = false;
			ElementData ee = new ElementData(e);
			MyGame.m_instance.gElements.put(ee.name,ee);			
		}
		
		MyGame.getInstance().m_localize.InitKidsSafe(MyGame.m_instance.mKidsSafe);

	}
	
	/**
	 * Copies each table entry's group onto the map entry with the same name and skips names the
	 * map lacks; only group is written, so found and any other state on map entries survive.
	 */
	void RefreshElements()	{
		for (int i=0;i<137;i++)	{
			ElementData e = Tables.m_instance.gElementsTable[i];			
			ElementData ee = MyGame.m_instance.gElements.get(e.name);
			if (ee != null)	{
				ee.group = e.group;
			}
		}
	}
	
	/**
	 * Works in two passes: the first clears found on the group of every stored element, the second
	 * sets it on each group that has at least one found element. Groups that no stored element
	 * belongs to keep their old flag. Each element's group must be a key in gGroups, or get
	 * returns null and the assignment throws.
	 */
	void UpdateGroupVisibility() {
		Iterator<Map.Entry<String, ElementData>> it = MyGame.m_instance.gElements.entrySet().iterator(); 
		
		while(it.hasNext()) {
			Map.Entry<String, ElementData> en = it.next();
			ElementData el = en.getValue();
			MyGame.m_instance.gGroups.get(el.group).found = false;
		} 

		 // This pass must follow the first one in full; merging the two would let a later unfound
		 // element clear a flag that an earlier found element had set.
		 it = MyGame.m_instance.gElements.entrySet().iterator(); 
			
			while(it.hasNext()) {
				Map.Entry<String, ElementData> en = it.next();
				ElementData el = en.getValue();
				if (el.found)
					MyGame.m_instance.gGroups.get(el.group).found = true;
			} 

	}
	
	
	
	/**
	 * The order matters: groups are refreshed before visibility is computed from them, and the
	 * list is cleared so that repeated calls do not append duplicate reactions.
	 */
	public void InitReactions() {
		RefreshElements();
		UpdateGroupVisibility();
		MyGame.m_instance.gReactions.clear();
		switch (MyGame.m_instance.mEpisode)	{
		case 1:
		case 2:
			{
				for (int i=0;i<NUM_REACTIONS;i++)	{
					// Each ReactionData receives one row's five strings in table order.
					MyGame.m_instance.gReactions.add(new ReactionData(gReactionsTable[i*R_FIELDS + 0],gReactionsTable[i*R_FIELDS + 1],gReactionsTable[i*R_FIELDS + 2],gReactionsTable[i*R_FIELDS + 3],gReactionsTable[i*R_FIELDS + 4]));
					}			
				}
			break;
			// Any other episode leaves gReactions empty after the clear above.
			default:
			break;
		}
	}
		
	   
	/**
	 * Flat array of 131 rows of five strings each, read by index in InitReactions; rows that name
	 * fewer entries fill the remaining slots with empty strings.
	 */
	public static String gReactionsTable[] = {
    	"Anchovy","Anchovy","Herring","","",
    	"Anchovy","Mosquito","Leech","","",
    	"Anchovy","Shrimp","Flounder","","",
    	"Anchovy","Snail","Shrimp","Mussel","",
    	"Ant","Poult","Mosquito","","",
    	"Bear","Penguin","Polar bear","","",
    	"Beaver","Chicken","Duck","","",
    	"Beaver","Duck","Duckbill","","",
    	"Horse","Horse","Zebra","","",
    	"Boar","Cow","Ox","","",
    	"Bug","Butterfly","Ladybug","","",
    	"Camel","Horse","Lama","","",
    	"Cat","Cheetah","Jaguar","","",
    	"Cat","Fox","Lynx","","",
    	"Cat","Hamster","Mink","Squirrel","",
    	"Cat","Herring","Piranha","","",
    	"Cat","Lynx","Cheetah","","",
    	"Cat","Rat","Dog","","",
    	"Cat","Zebra","Lemur","","",
    	"Chicken","Chicken","Rooster","","",
    	"Chicken","Rooster","Poult","","",
    	"Cobra","Lizard","Iguana","","",
    	"Cobra","Herring","Eel","","",
    	"Cockroach","Ladybug","Ant","","",
    	"Cockroach","Grasshopper","Mantis","","",
    	"Cockroach","Mosquito","Fly","","",
    	"Cockroach","Snail","Bug","","",
    	"Cockroach","Ant","Spider","","",
    	"Coon","Elephant","Anteater","","",
    	"Cow","Deer","Horse","","",
    	"Cow","Donkey","Camel","","",
    	"Cow","Penguin","Seal","","",
    	"Crocodile","Penguin","Hippo","","",
    	"Crow","Osterich","Falcon","","",
    	"Dog","Griffon","Hyena","","",
    	"Dog","Magpie","Fox","","",
    	"Donkey","Goat","Moose","","",
    	"Duck","Osterich","Heron","","",
    	"Eagle","Falcon","Hawk","","",
    	"Eagle","Mole","Owl","","",
    	"Egg","Egg","Chicken","","",
    	"Fly","Hummingbird","Butterfly","","",
    	"Giraffe","Hippo","Elephant","","",
    	"Goat","Moose","Cow","","",
    	"Goat","Ram","Donkey","","",
    	"Gorilla","Crocodile","Raptor","","",
    	"Hamster","Rat","Beaver","","",
    	"Heron","Albatross","Stork","","",
    	"Heron","Cat","Gopher","","",
    	"Herring","Duck","Penguin","","",
    	"Herring","Eel","Pike","","",
    	"Horse","Tiger","Lion","","",
    	"Hyena","Dog","Wolf","","",
    	"Polar fox","Duck","Seagull","","",
    	"Dog","Eagle","Griffon","","",
    	"Hyena","Fox","Jackal","","",
    	"Kangaroo","Bear","Koala","","",
    	"Kangaroo","Lizard","Frog","","",
    	"Leech","Mosquito","Moth","","",
    	"Leech","Cockroach","Snail","","",
    	"Lemur","Squirrel","Monkey","","",
    	"Leopard","Moose","Antelope","","",
    	"Lynx","Cheetah","Leopard","","",
    	"Lynx","Leopard","Panther","","",
    	"Lynx","Panther","Leopard","","",
    	"Monkey","Donkey","Sloth","","",
    	"Monkey","Penguin","Dolphin","","",
    	"Moose","Lynx","Deer","","",
    	"Mouse","Squirrel","Chinchilla","","",
    	"Mouse","Crow","Bat","","",
    	"Mouse","Worm","Ant","","",
    	"Mouse","Ant","Cockroach","Mole","",
    	"Mouse","Hamster","Cavy","","",
    	"Mouse","Mosquito","Grasshopper","","",
    	"Mouse","Mouse","Rat","Cat","",
    	"Mouse","Worm","Mole","","",
    	"Osterich","Horse","Giraffe","","",
    	"Ox","Monkey","Gorilla","","",
    	"Panda","Gopher","Badger","","",
    	"Peacock","Chicken","Turkey","","",
    	"Peacock","Crow","Parrot","","",
    	"Peacock","Rooster","Osterich","","",
    	"Pig","Cat","Goat","","",
    	"Pig","Goat","Ram","Sheep","",
    	"Pig","Mammoth","Boar","","",
    	"Pigeon","Chicken","Peacock","","",
    	"Pigeon","Duck","Swan","","",
    	"Pigeon","Heron","Flamingo","","",
    	"Pigeon","Rat","Crow","","",
    	"Pigeon","Seal","Catfish","","",
    	"Pike","Cobra","Lizard","","",
    	"Pike","Piranha","Shark","","",
    	"Piranha","Duck","Eagle","","",
    	"Polar bear","Bear","Panda","","",
    	"Polar bear","Fox","Polar fox","","",
    	"Polar bear","Gorilla","Yeti","","",
    	"Porcupine","Hamster","Hedgehog","","",
    	"Poult","Chicken","Sparrow","","",
    	"Poult","Mosquito","Kiwi","","",
    	"Rabbit","Chinchilla","Kangaroo","","",
    	"Raptor","Mammoth","Dinosaur","","",
    	"Rat","Mouse","Hamster","","",
    	"Rat","Ant","Scorpion","","",
    	"Rat","Crow","Magpie","","",
    	"Rooster","Turkey","Goose","","",
    	"Seagull","Cheetah","Albatross","","",
    	"Shark","Beaver","Bear","","",
    	"Shark","Cow","Seacow","","",
    	"Shark","Hippo","Whale","","",
    	"Shark","Lizard","Crocodile","","",
    	"Shark","Whale","Cachalot","","",
    	"Shrimp","Scorpion","Crab","","",
    	"Shrimp","Trepang","Lobster","","",
    	"Shrimp","Turtle","Trepang","","",
    	"Snail","Duckbill","Turtle","","",
    	"Sparrow","Crow","Cuckoo","","",
    	"Sparrow","Mosquito","Hummingbird","","",
    	"Sparrow","Rooster","Woodpecker","","",
    	"Sparrow","Sparrow","Pigeon","","",
    	"Spider","Fly","Mosquito","","",
    	"Spider","Scorpion","Tarantula","","",
    	"Squirrel","Beaver","Coon","Rabbit","",
    	"Squirrel","Coon","Porcupine","","",
    	"Squirrel","Elephant","Mammoth","","",
    	"Tarantula","Chinchilla","Skunk","","",
    	"Tarantula","Worm","Cobra","","",
    	"Turkey","Hippo","Pig","","",
    	"Wolf","Dog","Dingo","","",
    	"Woodpecker","Hippo","Rhino","","",
    	"Zebra","Fly","Bee","","",
    	"Zebra","Panther","Tiger","","",
    };

}
