/*
 * Holds the fixed catalogue data for the game model: 17 group entries and 137 element entries,
 * each built from three string arguments, plus a few prompt strings. An element is tied to its
 * group only by its second string, which repeats a group's first string exactly, so the two arrays
 * must be edited together. Both arrays are instance fields built when a Tables object is
 * constructed. getInstance builds one object on its first call and returns that same object
 * afterwards, so callers that go through it share the same arrays. The count constants and prompt
 * strings are static and need no instance.
 */
package com.dalbelio.doodlefarm_free.gamemodel;

/**
 * There is no explicit constructor, so the default public one runs the field initializers in
 * declaration order, building gGroupsTable before gElementsTable. Calling new Tables() directly
 * skips m_instance and gives a separate pair of arrays that getInstance callers will not see.
 */
public class Tables
{
    /**
     * Stays null until the first getInstance call. Because the field is public and not final,
     * other code can read or overwrite it, and getInstance hands back whatever non-null object it
     * holds.
     */
    public static  Tables m_instance   = null;
           
    /**
     * A compile-time constant that is not derived from gGroupsTable; it matches the 17 entries
     * listed there, so adding or removing a group means changing this number by hand.
     */
    public static  final    int     NUM_GROUPS             = 17;
    /**
     * Counted by hand against gElementsTable, whose entries run from "Albatross" to "Zebra" and
     * total 137 (for example 5 under A and 8 under B). Any entry added to or removed from that
     * array must be reflected here.
     */
    public static  final    int     NUM_ELEMENTS           = 137;
    /**
     * The three fields are the GroupData constructor arguments, in this order: group name, image
     * path and a hex-notation string.
     */
    public static  final    int     G_FIELDS               = 3;    // number of fields in  gGroupsTable[]
    /**
     * The three fields are the ElementData constructor arguments, in this order: element name,
     * group name and image path.
     */
    public static  final    int     E_FIELDS               = 3;    // number of fields in  gElementsTable[]
    

    /**
     * This string and the next differ only in singular versus plural wording. The parentheses are
     * part of the text itself, so whoever displays them gets them as written.
     */
    public static  final    String  NEW_ELEMENT_CREATED     = "(new element created)";
    public static  final    String  NEW_ELEMENTS_CREATED    = "(new elements created)";    
    /**
     * Unlike TAP_TO_SKIP below, this prompt carries no parentheses. Each string is used exactly as
     * written here, so any change to punctuation or wording must be made in the constant itself.
     */
    public static  final    String  TAP_TO_CONTINUE         = "tap to continue";    
    public static  final    String  TAP_TO_SKIP             = "(skip)";  
    

    
    /**
     * Lazily creates the single shared Tables on the first call and returns the stored object on
     * every call after that. For example, two successive calls return references that are equal by
     * ==, so a change made to gElementsTable through one call is visible through the other.
     */
    public static Tables getInstance()
    {    	
        // This null check is what stops the arrays from being rebuilt. Without it, every call
        // would construct fresh 17- and 137-entry arrays, and earlier changes to the tables would
        // be lost to later callers.
        if (m_instance == null)
            m_instance = new Tables();
        
        // After the assignment above, m_instance is non-null, so this never returns null unless
        // other code has reset the field in between.
        return m_instance;
    }
    

    /**
     * Entries are indexed 0 to 16 in the listed order, which is not alphabetical: index 0 is
     * "WaterBirds" and index 16 is "BigStrange". The image file name is not derived mechanically
     * from the group name ("BirdsPrey" maps to "groups/group_birds_of_prey.png"), so each path
     * must be written out in full. The third value is a String starting with "0x" followed by six
     * hex digits, not an int literal, so any parsing of it happens outside this class.
     */
    public GroupData[]   gGroupsTable = new GroupData[]
    {
        // GroupName   GroupImageFilename
        new GroupData( "WaterBirds"         , "groups/group_water_birds.png"            , "0x48ad85"),
        new GroupData( "Birds"              , "groups/group_birds.png"                  , "0x4092ba"),
        new GroupData( "BirdsPrey"          , "groups/group_birds_of_prey.png"          , "0x4c8fb0"),
        new GroupData( "FishesCrustaceas"   , "groups/group_fishes_crustaceas.png"      , "0x4c6bb0"),
        new GroupData( "BigFishes"          , "groups/group_big_fishes.png"             , "0x032187"),
        new GroupData( "UngulateAnimals"    , "groups/group_ungulate_animals.png"       , "0x326734"),
        new GroupData( "Poultry"            , "groups/group_poultry.png"                , "0x0a932d"),
        new GroupData( "DomesticAnimals"    , "groups/group_domestic_animals.png"       , "0x39a691"),
        new GroupData( "Rodents"            , "groups/group_rodents.png"                , "0x767b4d"),
        new GroupData( "Waterfowl"          , "groups/group_waterfowl.png"              , "0x62b899"),
        new GroupData( "PredatoryAnimals"   , "groups/group_predatory_animals.png"      , "0xb56242"),
        new GroupData( "Felines"            , "groups/group_felines.png"                , "0xd97a09"),
        new GroupData( "Insects"            , "groups/group_insects.png"                , "0xa97d3f"),
        new GroupData( "FlyingInsects"      , "groups/group_flying_insects.png"         , "0x9ed6ea"),
        new GroupData( "LizardsSnakes"      , "groups/group_lizards_and_snakes.png"     , "0x696a4f"),
        new GroupData( "Marsupials"         , "groups/group_marsupials.png"             , "0x3eaa27"),
        new GroupData( "BigStrange"         , "groups/group_big_and_strange.png"        , "0x748920")
    };    
    
    
    /**
     * Entries are grouped by first letter, with blank lines between letters; index 0 is
     * "Albatross" and index 136 is "Zebra". Every second argument is spelled exactly like one of
     * the 17 group names above, including case (for example "Bat" goes to "BirdsPrey"). The image
     * path is not derived from the element name: "Polar bear" uses "elements/polarbear.png", while
     * "Polar fox" uses "elements/polar_fox.png". Each path must therefore be given in full in its
     * own entry.
     */
    public ElementData[] gElementsTable = new ElementData[]              
    {   //Element               //Group                 //pixmap filename

        new ElementData("Albatross"     ,"WaterBirds"           ,"elements/albatross.png"),
        new ElementData("Anchovy"       ,"FishesCrustaceas"     ,"elements/anchovy.png"),
        new ElementData("Ant"           ,"Insects"              ,"elements/ant.png"),
        new ElementData("Anteater"      ,"BigStrange"           ,"elements/anteater.png"),
        new ElementData("Antelope"      ,"UngulateAnimals"      ,"elements/antelope.png"),
        new ElementData("Badger"        ,"PredatoryAnimals"     ,"elements/badger.png"),
        new ElementData("Bat"           ,"BirdsPrey"            ,"elements/bat.png"),
        new ElementData("Bear"          ,"PredatoryAnimals"     ,"elements/bear.png"),
        new ElementData("Beaver"        ,"Waterfowl"            ,"elements/beaver.png"),
        new ElementData("Bee"           ,"FlyingInsects"        ,"elements/bee.png"),
        new ElementData("Boar"          ,"UngulateAnimals"      ,"elements/boar.png"),
        new ElementData("Bug"           ,"Insects"              ,"elements/bug.png"),
        new ElementData("Butterfly"     ,"FlyingInsects"        ,"elements/butterfly.png"),
        
        new ElementData("Cachalot"      ,"BigFishes"            ,"elements/cachalot.png"),
        new ElementData("Camel"         ,"UngulateAnimals"      ,"elements/camel.png"),
        new ElementData("Cat"           ,"DomesticAnimals"      ,"elements/cat.png"),
        new ElementData("Catfish"       ,"BigFishes"            ,"elements/catfish.png"),
        new ElementData("Cavy"          ,"DomesticAnimals"      ,"elements/cavy.png"),
        new ElementData("Cheetah"       ,"Felines"              ,"elements/cheetah.png"),
        new ElementData("Chicken"       ,"Poultry"              ,"elements/chicken.png"),
        new ElementData("Chinchilla"    ,"Rodents"              ,"elements/chinchilla.png"),
        new ElementData("Cobra"         ,"LizardsSnakes"        ,"elements/cobra.png"),
        new ElementData("Cockroach"     ,"Insects"              ,"elements/cockroach.png"),
        new ElementData("Coon"          ,"PredatoryAnimals"     ,"elements/coon.png"),
        new ElementData("Cow"           ,"DomesticAnimals"      ,"elements/cow.png"),
        new ElementData("Crab"          ,"FishesCrustaceas"     ,"elements/crab.png"),
        new ElementData("Crocodile"     ,"Waterfowl"            ,"elements/crocodile.png"),
        new ElementData("Crow"          ,"Birds"                ,"elements/crow.png"),
        new ElementData("Cuckoo"        ,"Birds"                ,"elements/cuckoo.png"),
        
        new ElementData("Deer"          ,"UngulateAnimals"      ,"elements/deer.png"),
        new ElementData("Dingo"         ,"PredatoryAnimals"     ,"elements/dingo.png"),
        new ElementData("Dinosaur"      ,"BigStrange"           ,"elements/dinosaur.png"),
        new ElementData("Dog"           ,"DomesticAnimals"      ,"elements/dog.png"),
        new ElementData("Dolphin"       ,"BigFishes"            ,"elements/dolphin.png"),
        new ElementData("Donkey"        ,"DomesticAnimals"      ,"elements/donkey.png"),
        new ElementData("Duck"          ,"WaterBirds"           ,"elements/duck.png"),
        new ElementData("Duckbill"      ,"WaterBirds"           ,"elements/duckbill.png"),
        
        new ElementData("Eagle"         ,"BirdsPrey"            ,"elements/eagle.png"),
        new ElementData("Eel"           ,"FishesCrustaceas"     ,"elements/eel.png"),
        new ElementData("Egg"           ,"Poultry"              ,"elements/egg.png"),
        new ElementData("Elephant"      ,"BigStrange"           ,"elements/elephant.png"),
        
        new ElementData("Falcon"        ,"BirdsPrey"            ,"elements/falcon.png"),
        new ElementData("Flamingo"      ,"WaterBirds"           ,"elements/flamingo.png"),
        new ElementData("Flounder"      ,"BigFishes"            ,"elements/flounder.png"),
        new ElementData("Fly"           ,"FlyingInsects"        ,"elements/fly.png"),
        new ElementData("Fox"           ,"PredatoryAnimals"     ,"elements/fox.png"),
        new ElementData("Frog"          ,"LizardsSnakes"        ,"elements/frog.png"),
        
        new ElementData("Giraffe"       ,"UngulateAnimals"      ,"elements/giraffe.png"),
        new ElementData("Goat"          ,"UngulateAnimals"      ,"elements/goat.png"),
        new ElementData("Goose"         ,"Poultry"              ,"elements/goose.png"),
        new ElementData("Gopher"        ,"Rodents"              ,"elements/gopher.png"),
        new ElementData("Gorilla"       ,"BigStrange"           ,"elements/gorilla.png"),
        new ElementData("Grasshopper"   ,"FlyingInsects"        ,"elements/grasshopper.png"),
        new ElementData("Griffon"       ,"BirdsPrey"            ,"elements/griffon.png"),
        
        new ElementData("Hamster"       ,"Rodents"              ,"elements/hamster.png"),
        new ElementData("Hawk"          ,"BirdsPrey"            ,"elements/hawk.png"),
        new ElementData("Hedgehog"      ,"PredatoryAnimals"     ,"elements/hedgehog.png"),
        new ElementData("Heron"         ,"WaterBirds"           ,"elements/heron.png"),
        new ElementData("Herring"       ,"FishesCrustaceas"     ,"elements/herring.png"),
        new ElementData("Hippo"         ,"Waterfowl"            ,"elements/hippo.png"),
        new ElementData("Horse"         ,"DomesticAnimals"      ,"elements/horse.png"),
        new ElementData("Hummingbird"   ,"Birds"                ,"elements/hummingbird.png"),
        new ElementData("Hyena"         ,"PredatoryAnimals"     ,"elements/hyena.png"),
        
        new ElementData("Iguana"        ,"LizardsSnakes"        ,"elements/iguana.png"),

        new ElementData("Jackal"        ,"PredatoryAnimals"     ,"elements/jackal.png"),
        new ElementData("Jaguar"        ,"Felines"              ,"elements/jaguar.png"),
        
        new ElementData("Kangaroo"      ,"Marsupials"           ,"elements/kangaroo.png"),
        new ElementData("Kiwi"          ,"Birds"                ,"elements/kiwi.png"),
        new ElementData("Koala"         ,"Marsupials"           ,"elements/koala.png"),
        
        new ElementData("Ladybug"       ,"FlyingInsects"        ,"elements/ladybug.png"),
        new ElementData("Lama"          ,"UngulateAnimals"      ,"elements/lama.png"),
        new ElementData("Leech"         ,"LizardsSnakes"        ,"elements/leech.png"),
        new ElementData("Lemur"         ,"Marsupials"           ,"elements/lemur.png"),
        new ElementData("Leopard"       ,"Felines"              ,"elements/leopard.png"),
        new ElementData("Lion"          ,"Felines"              ,"elements/lion.png"),
        new ElementData("Lizard"        ,"LizardsSnakes"        ,"elements/lizard.png"),
        new ElementData("Lobster"       ,"FishesCrustaceas"     ,"elements/lobster.png"),
        new ElementData("Lynx"          ,"Felines"              ,"elements/lynx.png"),
        
        new ElementData("Magpie"        ,"Birds"                ,"elements/magpie.png"),
        new ElementData("Mammoth"       ,"BigStrange"           ,"elements/mammoth.png"),
        new ElementData("Mantis"        ,"Insects"              ,"elements/mantis.png"),
        new ElementData("Mink"          ,"Rodents"              ,"elements/mink.png"),
        new ElementData("Moth"          ,"FlyingInsects"        ,"elements/moth.png"),
        new ElementData("Mole"          ,"Rodents"              ,"elements/mole.png"),
        new ElementData("Monkey"        ,"BigStrange"           ,"elements/monkey.png"),
        new ElementData("Moose"         ,"UngulateAnimals"      ,"elements/moose.png"),
        new ElementData("Mosquito"      ,"FlyingInsects"        ,"elements/mosquito.png"),
        new ElementData("Mouse"         ,"Rodents"              ,"elements/mouse.png"),
        new ElementData("Mussel"        ,"FishesCrustaceas"     ,"elements/mussel.png"),
        
        new ElementData("Osterich"      ,"Birds"                ,"elements/ostrich.png"),
        new ElementData("Owl"           ,"BirdsPrey"            ,"elements/owl.png"),
        new ElementData("Ox"            ,"UngulateAnimals"      ,"elements/ox.png"),
        
        new ElementData("Panda"         ,"Marsupials"           ,"elements/panda.png"),
        new ElementData("Panther"       ,"Felines"              ,"elements/panter.png"),
        new ElementData("Parrot"        ,"Birds"                ,"elements/parrot.png"),
        new ElementData("Peacock"       ,"Birds"                ,"elements/peacock.png"),
        new ElementData("Penguin"       ,"WaterBirds"           ,"elements/penguin.png"),
        new ElementData("Pig"           ,"DomesticAnimals"      ,"elements/pig.png"),
        new ElementData("Pigeon"        ,"Birds"                ,"elements/pigeon.png"),
        new ElementData("Pike"          ,"BigFishes"            ,"elements/pike.png"),
        new ElementData("Piranha"       ,"FishesCrustaceas"     ,"elements/piranha.png"),
        new ElementData("Polar bear"    ,"Waterfowl"            ,"elements/polarbear.png"),
        new ElementData("Polar fox"     ,"PredatoryAnimals"     ,"elements/polar_fox.png"),
        new ElementData("Porcupine"     ,"Rodents"              ,"elements/porcupine.png"),
        new ElementData("Poult"         ,"Poultry"              ,"elements/poult.png"),
        
        new ElementData("Rabbit"        ,"Marsupials"            ,"elements/rabbit.png"),
        new ElementData("Ram"           ,"DomesticAnimals"       ,"elements/ram.png"),
        new ElementData("Raptor"        ,"BigStrange"            ,"elements/raptor.png"),
        new ElementData("Rat"           ,"Rodents"               ,"elements/rat.png"),
        new ElementData("Rhino"         ,"Waterfowl"             ,"elements/rhino.png"),
        new ElementData("Rooster"       ,"Poultry"               ,"elements/rooster.png"),
        
        new ElementData("Scorpion"      ,"Insects"              ,"elements/scorpion.png"),
        new ElementData("Seacow"        ,"Waterfowl"            ,"elements/seacow.png"),
        new ElementData("Seagull"       ,"WaterBirds"           ,"elements/seagull.png"),
        new ElementData("Seal"          ,"Waterfowl"            ,"elements/seal.png"),
        new ElementData("Shark"         ,"BigFishes"            ,"elements/shark.png"),
        new ElementData("Sheep"         ,"DomesticAnimals"      ,"elements/sheep.png"),
        new ElementData("Shrimp"        ,"FishesCrustaceas"     ,"elements/shrimp.png"),
        new ElementData("Skunk"         ,"Rodents"              ,"elements/skunk.png"),
        new ElementData("Sloth"         ,"Marsupials"           ,"elements/sloth.png"),
        new ElementData("Snail"         ,"Insects"              ,"elements/snail.png"),
        new ElementData("Sparrow"       ,"Birds"                ,"elements/sparrow.png"),
        new ElementData("Spider"        ,"Insects"              ,"elements/spider.png"),
        new ElementData("Squirrel"      ,"Rodents"              ,"elements/squirell.png"),
        new ElementData("Stork"         ,"WaterBirds"           ,"elements/stork.png"),
        new ElementData("Swan"          ,"WaterBirds"           ,"elements/swan.png"),
        
        new ElementData("Tarantula"     ,"Insects"              ,"elements/tarantula.png"),
        new ElementData("Tiger"         ,"Felines"              ,"elements/tiger.png"),
        new ElementData("Trepang"       ,"FishesCrustaceas"     ,"elements/trepang.png"),
        new ElementData("Turkey"        ,"Poultry"              ,"elements/turkey.png"),
        new ElementData("Turtle"        ,"LizardsSnakes"        ,"elements/turtle.png"),
        
        new ElementData("Whale"         ,"BigFishes"            ,"elements/whale.png"),
        new ElementData("Wolf"          ,"PredatoryAnimals"     ,"elements/wolf.png"),
        new ElementData("Woodpecker"    ,"BirdsPrey"            ,"elements/woodpecker.png"),
        new ElementData("Worm"          ,"Insects"              ,"elements/worm.png"),
        
        new ElementData("Yeti"          ,"BigStrange"           ,"elements/yeti.png"),

        new ElementData("Zebra"         ,"UngulateAnimals"      ,"elements/zebra.png")                                                          
    };

}
