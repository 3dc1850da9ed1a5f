/*
 * Keeps a fixed table of short quotes, each tagged with an animal or other element name, and draws
 * a chosen one as animated text through the game's OpenGL font labels. The constructor fills the
 * table once through init, and getQuote returns one entry whose element equals the name asked for.
 * The caller then passes that entry and a growing time value t to DrawQuote, DrawQuoteCentered or
 * DrawQuoteCredits on each frame; all three slide the text in along a cosine curve and then sway
 * it on a slow sine. Labels are built inside the draw calls and released through deleteLabels, so
 * the fonts owned by the game are the state these methods share.
 */
package com.dalbelio.doodlefarm_free.gamemodel;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.utils.Constants;
import com.dalbelio.doodlefarm_free.utils.Utils;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * The only state held here is the game handle and the quote table; colours, label caches and
 * screen size all live in objects reached through m_game.
 */
public class Quote implements Constants {
    /**
     * Gives access to fontMedium for quote text, fontAuthor for the author line, SCR_W for
     * horizontal layout, and the engine whose m_useHD flag picks the vertical position in
     * DrawQuote.
     */
    MyGame m_game;

    /**
     * Entries stay in the order init adds them, and getQuote keeps that order when it collects the
     * matches for a name. A given random index therefore always maps to the same entry within one
     * element's group.
     */
    Vector<QuoteData> gQuotes = new Vector<QuoteData>();

    /**
     * The table is filled here, so getQuote can be called as soon as construction returns. Each
     * Quote instance builds its own table.
     */
    public Quote(MyGame game) {
        m_game = game;

        // init only appends and never clears gQuotes, so a second call would hold every entry
        // twice and double every group that getQuote chooses from.
        init();
    }

    /**
     * Adds one entry per call in a fixed order. The first argument is the lookup key, the second
     * the displayed text, and the third the author line, which some entries leave as an empty
     * string.
     */
    void init() {

        // The element value of this entry comes from QuoteData's no-arg constructor. getQuote
        // returns it only when a caller passes that same value, and it uses the same constructor
        // for its not-found result.
        gQuotes.add(new QuoteData());

        // Birth
        gQuotes.add(new QuoteData("Birth",
                "Your birth is a mistake you'll spend your whole life trying to correct.", "Chuck Palahniuk"));

        // Ant
        gQuotes.add(new QuoteData("Ant", "An ant on the move does more than a dozing ox", "Lao Tzu"));
        // Entries that share a key form one group. A lookup for "Ant" collects all three Ant
        // entries and lets Utils.rand choose among them, and adding another Ant line here enlarges
        // that group without any other change.
        gQuotes.add(new QuoteData("Ant", "An ant may well destroy a whole dam", "Chinese Proverb"));
        // Keys are matched by exact string equality, so each key's spelling and capitals must
        // agree with what the caller passes to getQuote.
        gQuotes.add(new QuoteData("Ant", "A little water is a sea to an ant", "African Proverb"));

        // Bat
        gQuotes.add(new QuoteData("Bat", "Twinkle, twinkle little bat How I wonder what you're at! Up above the world you fly, Like a tea-tray in the sky", "Lewis Carroll"));

        // Cachalot
        gQuotes.add(new QuoteData("Cachalot", "'Cachalot' is derived from an archaic French word for 'tooth'", ""));

        // Cavy
        gQuotes.add(new QuoteData("Cavy", "A small South American rodent, having blackish brown fur, with four parallel rows of white spots along its sides", ""));

        // Heron
        gQuotes.add(new QuoteData("Heron", "What birds can have their bills more peculiarly formed than the ibis, the spoonbill, and the heron?", "Alfred Russel Wallace"));

        // Moth
        gQuotes.add(new QuoteData("Moth", "Life is a frail moth flyingCaught in the web of the years that pass", "Sara Teasdale"));
        // Moth has three entries, so getQuote takes the random path for it rather than the
        // single-match path.
        gQuotes.add(new QuoteData("Moth", "The atoms become like a moth, seeking out the region of higher laser intensity", "Steven Chu"));
        // A group's size is simply the number of entries carrying the same key, wherever they sit
        // in the list. Grouping them under one heading only makes the table easier to read.
        gQuotes.add(new QuoteData("Moth", "The problem with cats is that they get the same exact look whether they see a moth or an ax-murderer", "Paula Poundstone"));

        // Poult
        gQuotes.add(new QuoteData("Poult", "The foxes have a sincere interest in prolonging the lives of the poultry", ""));
        // The same sentence also appears under "Fox", apart from a final full stop. A lookup never
        // crosses keys, so "Poult" and "Fox" draw from separate groups even when their texts
        // overlap.
        gQuotes.add(new QuoteData("Poult", "The sleeping fox catches no poultry", "Benjamin Franklin"));

        // Rooster
        gQuotes.add(new QuoteData("Rooster", "You can be a rooster one day and a feather duster the next", "Frank McManus"));
        // When the author string is not empty, DrawQuote draws it on fontAuthor next to the quote,
        // aligned to the right.
        gQuotes.add(new QuoteData("Rooster", "Hungry rooster don't cackle w'en he fine a wum", "Joel Chandler"));

        // Albatross
        gQuotes.add(new QuoteData("Albatross", "My decision is under extreme duress. The court, I feel, is placing an albatross around my neck", "Ronald Reed"));

        // Anteater
        gQuotes.add(new QuoteData("Anteater", "Anteater -- who could have ever thought that such an animal could be so expressive? It's all in their eyes", "Gregory Colbert"));

        // Antelope
        gQuotes.add(new QuoteData("Antelope", "Set the gearshift for the high gear of your soul, you've got to run like an antelope out of control", ""));
        // Both Antelope entries have an empty author. In DrawQuote that moves the base y down by
        // 10, and an empty author label is still built and drawn.
        gQuotes.add(new QuoteData("Antelope", "Though the lion and the antelope happen to live in the same forest, the antelope still has time to grow up", ""));

        // Badger
        gQuotes.add(new QuoteData("Badger", "The behavior of badgers differs by family, but all shelter underground, living in burrows called setts which may be very extensive", ""));

        // Bear
        gQuotes.add(new QuoteData("Bear", "The rule about bears is their unpredictability.", ""));
        // The author string is drawn exactly as stored, so any leading spaces or full stops in it
        // appear on screen.
        gQuotes.add(new QuoteData("Bear", "When a pine needle falls in the forest, the eagle sees it; the deer hears it, and the bear smells it.", "an old First Nations saying"));

        // Beaver
        gQuotes.add(new QuoteData("Beaver", "Beaver do better work than the Corps of Engineers.", "Mike Todd"));
        // Keys with exactly one entry make getQuote return that entry without calling Utils.rand.
        gQuotes.add(new QuoteData("Beaver", "Canada has two emblems - the beaver and the maple.", "John W. Dawson"));

        // Bee
        gQuotes.add(new QuoteData("Bee", "Hope is the only bee that makes honey without flowers.", "Robert Green Ingersoll"));
        gQuotes.add(new QuoteData("Bee", "The bee is more honored than other animals, not because she labors, but because she labors for others", "Saint John Chrysostom"));
        // A key with three entries passes 2 to Utils.rand, and the number it returns is used
        // directly as the index into the matches.
        gQuotes.add(new QuoteData("Bee", "The busy bee has no time for sorrow.", "William Blake"));

        // Boar
        gQuotes.add(new QuoteData("Boar", "A boar makes the rite useless by inhaling the smell of the offerings", "Guru Nanak"));
        gQuotes.add(new QuoteData("Boar", "Once you take the hide off, you can't tell the difference between boar and pork", "Tim Barnes"));

        // Bug
        gQuotes.add(new QuoteData("Bug", "Frogs have it easy, they can eat what bugs them", ""));
        gQuotes.add(new QuoteData("Bug", "It is better to be a young June-bug than an old bird of paradise", "Mark Twain"));

        // Butterfly
        gQuotes.add(new QuoteData("Butterfly", "The butterfly counts not months but moments, and has time enough.", "Rabindranath"));
        gQuotes.add(new QuoteData("Butterfly", "The fluttering of a butterfly's wings can effect climate changes on the other side of the planet", "Paul Erlich"));
        gQuotes.add(new QuoteData("Butterfly", "What the caterpillar calls the end of the world, the master calls a butterfly.", "Richard Bach"));

        // Camel
        gQuotes.add(new QuoteData("Camel", "It is easier for a camel to go through the eye of a needle, than for a rich man to enter the kingdom of God", "Bible"));
        gQuotes.add(new QuoteData("Camel", "The barking of a dog does not disturb the man on a camel", "Egyptian Proverb"));
        gQuotes.add(new QuoteData("Camel", "Tie your camel, then trust in Allah", "Arabian Proverb"));

        // Cat
        gQuotes.add(new QuoteData("Cat", "Dogs have Owners, Cats have Staff.", "Margaret Benson"));
        gQuotes.add(new QuoteData("Cat", "Every dog has his day - but the nights are reserved for the cats", "Margaret Benson"));
        gQuotes.add(new QuoteData("Cat", "People that hate cats, will come back as mice in their next life", "Margaret Benson"));

        // Catfish
        gQuotes.add(new QuoteData("Catfish", "The catfish is kind of like the bluegill. And they're the easiest fish to catch that has any size to it.", "Denny Halgren"));

        // Cheetah
        gQuotes.add(new QuoteData("Cheetah", "A cheetah among cars is like a rocket among jets", "Unknown"));

        // Chicken
        gQuotes.add(new QuoteData("Chicken", "It is better to be the head of chicken than the rear end of an ox", "Japanese Proverb"));
        gQuotes.add(new QuoteData("Chicken", "The key to everything is patience. You get the chicken by hatching the egg, not by smashing it.", "Arnold H. Glasgow"));
        gQuotes.add(new QuoteData("Chicken", "You can't hatch chickens from fried eggs", "Dutch Proverb"));

        // Chinchilla
        gQuotes.add(new QuoteData("Chinchilla", "Chinchilla is said to be more chic than mink, though personally it reminds me of unborn burlap", "Patrick Dennis"));

        // Cobra
        gQuotes.add(new QuoteData("Cobra", "He's not going to retire. That's like asking a tiger or a cobra to retire", "Morley Safer"));
        gQuotes.add(new QuoteData("Cobra", "It's like having a cobra in the nursery with your grandchildren. You get rid of the cobra or you won't have any grandchildren", "Theodore Hesburgh"));

        // Cock
        gQuotes.add(new QuoteData("Cock", "As the old cock crows the young cock learns", "Irish Saying"));
        gQuotes.add(new QuoteData("Cock", "Cock your hat - angles are attitudes", "Frank Sinatra"));
        gQuotes.add(new QuoteData("Cock", "Every cock is proud on his own dung hill", "Sergio Winnermann"));

        // Cockroach
        gQuotes.add(new QuoteData("Cockroach", "Cockroaches and socialites are the only things that can stay up all night and eat anything", "Herb Caen"));
        gQuotes.add(new QuoteData("Cockroach", "I am a survivor. I am like a cockroach, you just can't get rid of me", "Madonna"));
        gQuotes.add(new QuoteData("Cockroach", "If you step on people in this life, you're going to come back as a cockroach", "Willie Davis"));

        // Coon
        gQuotes.add(new QuoteData("Coon", "Coons are primarily nocturnal and thrive in many cities as well as wilderness areas", ""));
        // Both Coon entries have no author, so with DrawQuote every Coon quote takes the y += 10
        // shift unless the HD branch overrides y.
        gQuotes.add(new QuoteData("Coon", "Their tracks are commonly found near water", ""));

        // Cow
        gQuotes.add(new QuoteData("Cow", "A publisher who writes is like a cow in a milk bar.", "Arthur Koestler"));
        gQuotes.add(new QuoteData("Cow", "All the good ideas I ever had came to me while I was milking a cow.", "Grant Wood"));
        gQuotes.add(new QuoteData("Cow", "Holy cow!", "Harry Caray"));

        // Crab
        gQuotes.add(new QuoteData("Crab", "A crab does not give birth to a bird", "African Proverb"));
        gQuotes.add(new QuoteData("Crab", "The crab that walks too far falls into the pot", "Haitian Proverb"));
        gQuotes.add(new QuoteData("Crab", "You cannot teach a crab to walk straight", "Aristophanes"));

        // Crocodile
        gQuotes.add(new QuoteData("Crocodile", "An appeaser is one who feeds a crocodile - hoping it will eat him last", "Winston Churchill"));
        gQuotes.add(new QuoteData("Crocodile", "If you're going to live by the river, make friends with the crocodile", "Indian Proverb"));
        gQuotes.add(new QuoteData("Crocodile", "Only when you have crossed the river can you say the crocodile has a lump on his snout", "Ashanti Proverb"));

        // Crow
        gQuotes.add(new QuoteData("Crow", "Crows bewail the dead sheep, and then eat them", ""));
        gQuotes.add(new QuoteData("Crow", "Crows everywhere are equally black", "Chinese Proverb"));
        gQuotes.add(new QuoteData("Crow", "The eagle never lost so much time, as when he submitted to learn of the crow.", "William Blake"));

        // Cuckoo
        gQuotes.add(new QuoteData("Cuckoo", "The cuckoo who is on to himself is halfway out of the clock.", "Wilson Mizner"));
        gQuotes.add(new QuoteData("Cuckoo", "Young people on a lark might keep in mind that all birds, except cuckoos, build their nests before hatching their eggs", ""));

        // Deer
        gQuotes.add(new QuoteData("Deer", "A Traveller should have a hog's nose, deer's legs, and an ass's back", "Benjamin Franklin"));
        gQuotes.add(new QuoteData("Deer", "An army of deer would be more formidable commanded by a lion, than a an army of lions commanded by a stag", ""));

        // Dingo
        gQuotes.add(new QuoteData("Dingo", "Like all domestic dogs, dingoes tend towards a phonetic communication, the difference being that they howl and whimper more", ""));

        // Dinosaur
        gQuotes.add(new QuoteData("Dinosaur", "If size did matter, the dinosaurs would still be alive", "Wendelin Wiedeking"));
        gQuotes.add(new QuoteData("Dinosaur", "The dinosaur's eloquent lesson is that if some bigness is good, an overabundance of bigness is not necessarily better.", "Eric Johnston"));
        gQuotes.add(new QuoteData("Dinosaur", "We have destroyed the dinosaur", "Harold Washington"));

        // Dog
        gQuotes.add(new QuoteData("Dog", "Dogs are better than human beings because they know but do not tell", "Emily Dickinson"));
        gQuotes.add(new QuoteData("Dog", "Dogs are not our whole life, but they make our lives whole", "Roger Caras"));
        gQuotes.add(new QuoteData("Dog", "If it wasn't for dogs, some people would never go for a walk", "Sergio Mann"));

        // Dolphin
        gQuotes.add(new QuoteData("Dolphin", "Dolphins are marine mammals that are closely related to whales and porpoises", ""));
        gQuotes.add(new QuoteData("Dolphin", "I brought you a tuna sandwich. They say it's brain food. I guess because there's so much dolphin in it, and you know how smart they are", "Marge Simpson"));
        gQuotes.add(new QuoteData("Dolphin", "Profit is a new kind of shark that looks just like a dolphin", "John McNamara"));

        // Donkey
        gQuotes.add(new QuoteData("Donkey", "The world would not make a racehorse of a donkey", "Irish Proverb"));
        gQuotes.add(new QuoteData("Donkey", "There is no glory in outstripping donkeys", "Marcus Aurelius"));

        // Duck
        gQuotes.add(new QuoteData("Duck", "Happy as a duck in water", ""));
        gQuotes.add(new QuoteData("Duck", "Man who waits for roast duck to fly into mouth must wait very, very long time.", "Chinese Proverbs"));
        gQuotes.add(new QuoteData("Duck", "Not the cry, but the flight of the wild duck, leads the flock to fly and follow.", ""));

        // Duckbill
        gQuotes.add(new QuoteData("Duckbill", "This is the duck-billed platypus of journalism, an egg-laying mammal with fur - it's just something very bizarre", "Jack Shafer"));

        // Eagle
        gQuotes.add(new QuoteData("Eagle", "A friend is like an eagle; you don't find them flying in flocks", ""));
        gQuotes.add(new QuoteData("Eagle", "The eagle suffers little birds to sing, And is not careful what they mean thereby", "William Shakespeare"));
        gQuotes.add(new QuoteData("Eagle", "You cannot fly like an eagle with wings of a wren", "William James"));

        // Eel
        gQuotes.add(new QuoteData("Eel", "An eel held by the tail is not yet caught", "Irish Proverb"));
        gQuotes.add(new QuoteData("Eel", "Marriage is like putting your hand into a bag of snakes in the hope of pulling out an eel.", "Leonardo da Vinci"));
        gQuotes.add(new QuoteData("Eel", "There is no eel so small but it hopes to become a whale", "German Proverb"));

        // Egg
        gQuotes.add(new QuoteData("Egg", "An unhatched egg is\nto me the greatest\nchallenge in life.", "E. B. White"));
        // The Egg texts contain explicit \n breaks, unlike most other entries, so each string
        // fixes its own line breaks before the label is built. The label height from
        // getLabelHeight then sets how far DrawQuote lifts the text.
        gQuotes.add(new QuoteData("Egg", "Don't put all your\neggs in one basket.", "Proverb"));
        gQuotes.add(new QuoteData("Egg", "Love and eggs are\nbest when they\nare fresh.", "Proverb"));
        gQuotes.add(new QuoteData("Egg", "The eggs do not\nteach the hen.", "Proverb"));
        gQuotes.add(new QuoteData("Egg", "You can't make\nan omelet\nwithout breaking eggs.", "Proverb"));

        // Elephant
        gQuotes.add(new QuoteData("Elephant", "A gentle hand may lead even an elephant by a hair", "Indian Proverb"));
        gQuotes.add(new QuoteData("Elephant", "When you have got an elephant by the hind legs and he is trying to run away, it's best to let him run", "Abraham Lincoln"));
        gQuotes.add(new QuoteData("Elephant", "Words are cheap. The biggest thing you can say is 'elephant'.", "Charlie Chaplin"));

        // Falcon
        gQuotes.add(new QuoteData("Falcon", "A wise falcon hides his talons", ""));
        gQuotes.add(new QuoteData("Falcon", "The wing of the Falcon brings to the king, the wing if the crow brings him to the cemetery", "Muhammad Iqbal"));

        // Flamingo
        gQuotes.add(new QuoteData("Flamingo", "I couldn't find an official flamingo day.", "Jody O'Connell"));
        gQuotes.add(new QuoteData("Flamingo", "We're not flamingo nuts, but we are flamingo crazy.", "Marian Woods"));

        // Flounder
        gQuotes.add(new QuoteData("Flounder", "Now I know how a flounder feels. I was getting tossed all over the place", "Kathy Carroll"));

        // Fly
        gQuotes.add(new QuoteData("Fly", "About 99 percent of the black flies that fly around your face are females", "Joe Brancato"));
        gQuotes.add(new QuoteData("Fly", "I turn and turn in my cell like a fly that doesn't know where to die", "Antonio Gramsci"));

        // Fox
        gQuotes.add(new QuoteData("Fox", "If the lion was advised by the fox, he would be cunning.", "William Blake"));
        // This matches the Poult text at the top of the table apart from the final full stop, yet
        // it is a separate entry returned only for the key "Fox".
        gQuotes.add(new QuoteData("Fox", "The sleeping fox catches no poultry.", "Benjamin Franklin"));

        // Frog
        gQuotes.add(new QuoteData("Frog", "Never try to catch two frogs with one hand", "Chinese Proverbs"));
        gQuotes.add(new QuoteData("Frog", "When an elephant is in trouble, even a frog will kick him", "Hindu Proverb"));
        gQuotes.add(new QuoteData("Frog", "Where there are no swamps there are no frogs", "German Proverb"));

        // Giraffe
        gQuotes.add(new QuoteData("Giraffe", "I'm a giraffe. I even walk like a giraffe with a long neck and legs. It's a pretty dumb animal, mind you.", "Sophia Loren"));
        gQuotes.add(new QuoteData("Giraffe", "You need that guy like a giraffe needs strep throat", "Ann Landers"));

        // Goat
        gQuotes.add(new QuoteData("Goat", "Don't approach a goat from the front, a horse from the back, or a fool from any side", "Yiddish Proverb"));
        gQuotes.add(new QuoteData("Goat", "Put silk on a goat and it is still a goat", "Irish Proverb"));

        // Goose
        gQuotes.add(new QuoteData("Goose", "Kill not the goose that lays the golden eggs", "English Proverb"));
        gQuotes.add(new QuoteData("Goose", "Listen to all, plucking a feather from every passing goose, but, follow no one absolutely", "Chinese proverb"));
        gQuotes.add(new QuoteData("Goose", "What's good for the goose is good for the gander", "American proverb"));

        // Gopher
        gQuotes.add(new QuoteData("Gopher", "Gopher tortoises will dig burrows and red-tailed hawks and great horned owls will hunt in the open pines,", "David Price"));
        gQuotes.add(new QuoteData("Gopher", "What kind of wood is gopher wood is the wrong question. The right question is what does it mean?", "Mackie Jenkins"));

        // Gorilla
        gQuotes.add(new QuoteData("Gorilla", "It's a little like wrestling a gorilla. You don't quit when you're tired-you quit when the gorilla is tired", "Robert Strauss"));
        gQuotes.add(new QuoteData("Gorilla", "You do not teach the paths of the forest to an old gorilla", "African Proverb"));

        // Grasshopper
        gQuotes.add(new QuoteData("Grasshopper", "Different fields, different grasshoppers; different seas, different fish", "Indonesian Proverb"));
        gQuotes.add(new QuoteData("Grasshopper", "If would be very big news nationally if we got positive results from grasshoppers", "Greg Johnson"));

        // Griffon
        gQuotes.add(new QuoteData("Griffon", " A large Old World vulture in the bird of prey family Accipitridae, it is a scavenger, feeding mostly from carcasses of dead animals", ""));

        // Guinea pigs
        gQuotes.add(new QuoteData("Guinea pigs", "All of us are guinea pigs in the laboratory of God. Humanity is just a work in progress.", "Tennessee Williams"));
        // Keys may contain spaces, as "Guinea pigs" does; the caller must pass the same string
        // with the same space and capitals.
        gQuotes.add(new QuoteData("Guinea pigs", "I guess nobody wants to be the guinea pig.", "Bob Orr"));

        // Hamster
        gQuotes.add(new QuoteData("Hamster", "I don't believe in reincarnation, and I didn't believe in it when I was a hamster.", "Shane Ritchie"));
        gQuotes.add(new QuoteData("Hamster", "I love running cross country....On a track, I feel like a hamster.", "Robin Williams"));

        // Hawk
        gQuotes.add(new QuoteData("Hawk", "The bird hunting a locust is unaware of the hawk hunting him", "English Proverb"));
        gQuotes.add(new QuoteData("Hawk", "The chicken is never declared in the court of hawks", "African Proverb"));
        gQuotes.add(new QuoteData("Hawk", "The hawk with talent hides its talons", "English proverb"));

        // Hedgehog
        gQuotes.add(new QuoteData("Hedgehog", "The fox knows many things - the hedgehog, one big one", "Archilochus"));
        gQuotes.add(new QuoteData("Hedgehog", "We all make mistakes, as the hedgehog said as he climbed off the scrubbing brush", ""));

        // Herring
        gQuotes.add(new QuoteData("Herring", "Boston's a hole, the herring-pond is wide", "Robert Browning"));
        gQuotes.add(new QuoteData("Herring", "If you want to catch a trout, don't fish in a herring barrel", "Ann Landers"));

        // Hippo
        gQuotes.add(new QuoteData("Hippo", "There is an eagle in me that wants to soar, and there is a hippopotamus in me that wants to wallow in the mud", "Carl Sandburg"));

        // Horse
        gQuotes.add(new QuoteData("Horse", "A good horse should be seldom spurred", "Thomas Fuller"));
        gQuotes.add(new QuoteData("Horse", "A horse is dangerous at both ends and uncomfortable in the middle", "Ian Fleming"));
        gQuotes.add(new QuoteData("Horse", "Once the horse is out of the barn, it's hard to get him or her back in", "Gary Libby"));

        // Hummingbird
        gQuotes.add(new QuoteData("Hummingbird", "Quick as a humming bird is my love, Dipping into the hearts of flowers", "James Oppenheim"));

        // Hyena
        gQuotes.add(new QuoteData("Hyena", "A fly is as untamable as a hyena.", "Ralph Waldo Emerson"));
        gQuotes.add(new QuoteData("Hyena", "A fly is as untamable as a hyena.", "Ralph Waldo Emerson"));
        gQuotes.add(new QuoteData("Hyena", "A sense of humor is good for you. Have you ever heard of a laughing hyena with heart burn?", "Bob Hope"));
        gQuotes.add(new QuoteData("Hyena", "There's always the hyena of morality at the garden gate, and the real wolf at the end of the street.", " D.H. Lawrence"));
        gQuotes.add(new QuoteData("Hyena", "There's always the hyena of morality at the garden gate, and the real wolf at the end of the street.", "D.H. Lawrence"));

        // Iguana
        gQuotes.add(new QuoteData("Iguana", "Dancing at the Blue Iguana", "Charlotte Ayanna"));

        // Jackal
        gQuotes.add(new QuoteData("Jackal", "Dogs may bark and jackals howl; but Truth moves Majestically forward", "Sri Sathya Sai Baba"));
        gQuotes.add(new QuoteData("Jackal", "The Day Of The Jackal", "Frederick Forsyth"));

        // Jaguar
        gQuotes.add(new QuoteData("Jaguar", "In twelfth and thirteenth, the two Jaguars of Eddie Irvine", "Murray Walker"));

        // Kangaroo
        gQuotes.add(new QuoteData("Kangaroo", "This is a kangaroo court. Do you know what that is? It's a farce.", "Don Talbot"));

        // Kiwi
        gQuotes.add(new QuoteData("Kiwi", "I don't look like no kiwi bird", "Muhammad Ali"));

        // Koala
        gQuotes.add(new QuoteData("Koala", "I got access to a private tour of the zoo. I got to go in a cage with a koala, which I highly recommend.", "Todd Barry"));

        // Ladybug
        gQuotes.add(new QuoteData("Ladybug", "The ladybug is the state insect.", "Michael Miller"));

        // Lama
        gQuotes.add(new QuoteData("Lama", "You don't have to be the Dalai Lama to tell people that life's about change.", "John Cleese"));

        // Leech
        gQuotes.add(new QuoteData("Leech", "A skilful leech is better far, than half a hundred men of war", "Samuel Butler"));
        gQuotes.add(new QuoteData("Leech", "I don't think most people associate me with leeches or how to get them off. But I know how to get them off", "Nancy Reagan"));

        // Lemur
        gQuotes.add(new QuoteData("Lemur", "How many lemurs are left?", "GreenAnswers"));
        // An empty author here still goes through deleteLabels and initLabel in the same way as a
        // real name, because every method passes q.author on without checking it.
        gQuotes.add(new QuoteData("Lemur", "They are named after the lemures (ghosts or spirits) of Roman mythology", ""));

        // Leopard
        gQuotes.add(new QuoteData("Leopard", "A leopard can not change his spots", "African Proverb"));
        gQuotes.add(new QuoteData("Leopard", "Wert thou a leopard thou wert germane to the lion", "William Shakespeare"));

        // Lion
        gQuotes.add(new QuoteData("Lion", "Do not attempt to confute a lion after he's dead", "Talmud"));
        gQuotes.add(new QuoteData("Lion", "Every dog is a lion at home.", "H. G. Bohn"));
        gQuotes.add(new QuoteData("Lion", "The wrath of the lion is the wisdom of God.", "William Blake"));

        // Lizard
        gQuotes.add(new QuoteData("Lizard", "I am the lizard king. I can do anything.", "Jim Morrison"));

        // Lobster
        gQuotes.add(new QuoteData("Lobster", "Back in the 1860s no one wanted to eat lobster", "Glenn Jones"));
        gQuotes.add(new QuoteData("Lobster", "The world is my lobster.", "Henry J. Tillman"));

        // Lynx
        gQuotes.add(new QuoteData("Lynx", "Lynx-eyes to our neighbors, and moles to ourselves", "Jean de La Fontaine"));

        // Magpie
        gQuotes.add(new QuoteData("Magpie", "I have a magpie mind. I like anything that glitters.", ""));

        // Mammoth
        gQuotes.add(new QuoteData("Mammoth", "Being with an insanely jealous person is like being in the room with a dead mammoth.", "Mike Nichols"));
        gQuotes.add(new QuoteData("Mammoth", "I feel like a woolly mammoth.", "Mark McKinnon"));

        // Mantis
        gQuotes.add(new QuoteData("Mantis", "Mantises are camouflaged, and most species make use of protective coloration to blend in with the foliage or substrate", ""));

        // Mink
        gQuotes.add(new QuoteData("Mink", "The Polo Lounge is like a fine old mink coat: opulent, dignified and warm.", "Bryan Miller"));

        // Mole
        gQuotes.add(new QuoteData("Mole", "Death is still working like a mole, And digs my grave at each remove.", "George Herbert"));
        gQuotes.add(new QuoteData("Mole", "To make a mountain of a mole-hill", "H. F. Ellis"));

        // Monkey
        gQuotes.add(new QuoteData("Monkey", "A person who misses a chance and the monkey who misses its branch can't be saved", "Indian Proverb"));
        gQuotes.add(new QuoteData("Monkey", "The higher monkey climbs, the more you see of its behind", "German proverb"));

        // Moose
        gQuotes.add(new QuoteData("Moose", "Kissing power is stronger than will power: Girls need to 'prove their love' like a moose needs a hat rack", "Abigail Van Buren"));

        // Mosquito
        gQuotes.add(new QuoteData("Mosquito", "Even a mosquito doesn't get a slap on the back until it starts to work", "Anton Megus"));
        gQuotes.add(new QuoteData("Mosquito", "If you think you are too small to be effective, you have never been in bed with a mosquito", "Betty Reese"));
        gQuotes.add(new QuoteData("Mosquito", "The best blood will sometimes get into a fool or a mosquito", "Austin O'Malley"));

        // Mussel
        gQuotes.add(new QuoteData("Mussel", "So, have you heard about the oyster who went to a disco and pulled a mussel?", "Billy Connolly"));

        // Osterich
        gQuotes.add(new QuoteData("Osterich", "An ostrich with its head in the sand is just as blind to opportunity as to disaster", ""));
        // The key is the string "Osterich" exactly as written, so only that spelling finds these
        // two entries.
        gQuotes.add(new QuoteData("Osterich", "It takes true courage to be a dove, but no honor accrues to being an ostrich", ""));

        // Owl
        gQuotes.add(new QuoteData("Owl", "A wise old owl sat on an oak; The more he saw the less he spoke; The less he spoke the more he heard", "Unknown Author"));
        gQuotes.add(new QuoteData("Owl", "The crow wished everything was black, the owl, that every thing was white", "William Blake"));
        gQuotes.add(new QuoteData("Owl", "The rabbits' eye differs from that of the owl.", "Greek proverb"));

        // Ox
        gQuotes.add(new QuoteData("Ox", "He that steals an egg will steal an ox", "Irish Proverb"));
        // The text repeats a Chicken entry, but it belongs only to the Ox group because grouping
        // goes by the first argument alone.
        gQuotes.add(new QuoteData("Ox", "It is better to be the head of chicken than the rear end of an ox", "Japanese Proverb"));
        gQuotes.add(new QuoteData("Ox", "The end of an ox is beef, and the end of a lie is grief", "African Proverb"));

        // Panda
        gQuotes.add(new QuoteData("Panda", "We need to learn more about pandas", "Terry Maple"));

        // Panther
        gQuotes.add(new QuoteData("Panther", "I am not a demon. I am a lizard, a shark, a heat-seeking panther", "Nicolas Cage"));
        gQuotes.add(new QuoteData("Panther", "I played, like, a year of piano until I learned the Pink Panther theme. That was my goal.", "Jack Black"));

        // Parrot
        gQuotes.add(new QuoteData("Parrot", "I'm a parrot. I can pick up an accent and just do it.", "Brion James"));
        gQuotes.add(new QuoteData("Parrot", "So live that you would not mind selling your pet parrot to the town gossip", "Will Rogers"));
        gQuotes.add(new QuoteData("Parrot", "Teach a parrot the terms 'supply and demand' and you've got an economist.", "Thomas Carlyle"));

        // Peacock
        gQuotes.add(new QuoteData("Peacock", "At 20 a man is a\uFFFDpeacock, at 30 a lion, at 40 a camel, at 50 a serpent, at 60 a dog, at 70 an ape, and at 80 nothing", "Baltasar Gracian"));
        gQuotes.add(new QuoteData("Peacock", "Sparrows who emulate peacocks are likely to break a thigh", "Burmese Proverb"));
        gQuotes.add(new QuoteData("Peacock", "The pride of the peacock is the glory of God", "William Blake"));

        // Penguin
        gQuotes.add(new QuoteData("Penguin", "It's practically impossible to look at a penguin and feel angry", "Joe Moore"));
        gQuotes.add(new QuoteData("Penguin", "There's nothing cuter than a baby penguin", "Lynn Duncan"));

        // Pig
        gQuotes.add(new QuoteData("Pig", "Give to a pig when it grunts and a child when it cries, and you will have a fine pig and a bad child", "Danish Proverb"));
        gQuotes.add(new QuoteData("Pig", "I learned long ago, never to wrestle with a pig, you get dirty; and besides, the pig likes it.", "George Bernard Shaw"));
        gQuotes.add(new QuoteData("Pig", "I like pigs. Dogs look up to us. Cats look down on us. Pigs treat us as equals.", "Winston Churchill"));

        // Pigeon
        gQuotes.add(new QuoteData("Pigeon", "Accept that some days you're the pigeon, and some days you're the statue", ""));
        gQuotes.add(new QuoteData("Pigeon", "Kill no more pigeons than you can eat", "Benjamin Franklin"));

        // Pike
        gQuotes.add(new QuoteData("Pike", "We would just be feeding the pike", "Patty Berkhahn"));

        // Piranha
        gQuotes.add(new QuoteData("Piranha", "There is a sense that there's blood in the water and when that happens around here, the piranhas come rushing", "Tom Tancredo"));
        gQuotes.add(new QuoteData("Piranha", "They are like piranha. They smell it.", "Greg Amundson"));

        // Polar bear
        gQuotes.add(new QuoteData("Polar bear", "Another thing to get used to in the Arctic is being in the food chain. There are polar bears there, and polar bears eat people.", " Neil Shubin"));
        gQuotes.add(new QuoteData("Polar bear", "There will be no polar ice by 2060. Somewhere along that path, the polar bear drops out.", "Larry Schweiger"));

        // Polar fox
        gQuotes.add(new QuoteData("Polar fox", "Polar fox lives in some of the most frigid extremes on the planet", "Anton Rybakov"));

        // Porcupine
        gQuotes.add(new QuoteData("Porcupine", "If you start throwing hedgehogs under me, I shall throw a couple of porcupines under you", "Nikita Khrushchev"));
        gQuotes.add(new QuoteData("Porcupine", "The porcupine, whom one must handle gloved, may be respected, but never loved", "Arthur Guiterman"));

        // Rabbit
        gQuotes.add(new QuoteData("Rabbit", "A sly rabbit will have three openings to its den", "Chinese Proverb"));
        // Same text as an Owl entry without its final full stop. Each copy is reached only through
        // its own key.
        gQuotes.add(new QuoteData("Rabbit", "The rabbits' eye differs from that of the owl", "Greek proverb"));
        gQuotes.add(new QuoteData("Rabbit", "To go rabbit hunting with a dead ferret", "English Proverb"));

        // Ram
        gQuotes.add(new QuoteData("Ram", "I believe in horoscopes. I was born under the sign of the Ram, which means I'm headstrong, don't like people telling me what to do", "Loretta Lynn"));
        gQuotes.add(new QuoteData("Ram", "The mountains skipped like rams, and the little hills like lambs", "Bible"));

        // Raptor
        gQuotes.add(new QuoteData("Raptor", "They were existed dating back to approximately 83 to 70 million years ago. This is the only known and currently recognized species", ""));

        // Rat
        gQuotes.add(new QuoteData("Rat", "Anyone can rat, but it takes a certain amount of ingenuity to re-rat", "Winston Churchill"));
        gQuotes.add(new QuoteData("Rat", "Hating people is like burning down your own house to get rid of a rat", "Harry Emerson Fosdick"));
        gQuotes.add(new QuoteData("Rat", "The trouble with the rat-race is that even if you win, you're still a rat", "Lily Tomlin"));

        // Rhino
        gQuotes.add(new QuoteData("Rhino", "Love is like a Rhino, short-sighted, but always willing to find a way.", "Unknown Author"));
        gQuotes.add(new QuoteData("Rhino", "Nobody imagined five or eight years ago that the rhinos would survive and that we would be facing a problem of too many", "N.K. Vasu"));

        // Scorpion
        gQuotes.add(new QuoteData("Scorpion", "Because we focused on the snake, we missed the scorpion", "Egyptian Proverb"));
        gQuotes.add(new QuoteData("Scorpion", "Those who charm scorpions and handle snakes only brand themselves with their own hands.", "Sri Guru Granth"));

        // Seacow
        gQuotes.add(new QuoteData("Seacow", "Very large aquatic mammal", ""));

        // Seagull
        gQuotes.add(new QuoteData("Seagull", "The seagull sees farthest who flies highest", ""));
        gQuotes.add(new QuoteData("Seagull", "When the seagulls follow the trawler, it's because they think sardines will be thrown in to the sea", "Eric Cantona"));

        // Seal
        gQuotes.add(new QuoteData("Seal", "Seals are known as marine or aquatic mammals", ""));

        // Shark
        gQuotes.add(new QuoteData("Shark", "I am the shark among the fishes, and the Ganges among the rivers.", "Bhagavad Gita"));
        gQuotes.add(new QuoteData("Shark", "You're much more likely to be attacked by lightning or by your own toilet than you are by a shark", "Peter Benchley"));

        // Sheep
        gQuotes.add(new QuoteData("Sheep", "In order to be an immaculate member of a flock of sheep, one must above all be a sheep oneself.", "Albert Einstein"));
        gQuotes.add(new QuoteData("Sheep", "To create man was a quaint and original idea, but to add the sheep was tautology", "Mark Twain"));
        gQuotes.add(new QuoteData("Sheep", "Who makes himself a sheep will be eaten by the wolves", ""));

        // Shrimp
        gQuotes.add(new QuoteData("Shrimp", "I'm horrified of lobsters. And shrimp and lobsters are the cockroaches of the ocean", "Brooke Burke"));
        gQuotes.add(new QuoteData("Shrimp", "The USA and USSR will only agree when shrimps learn to fly", "Nikita Khrushchev"));

        // Skunk
        gQuotes.add(new QuoteData("Skunk", "As welcome as a skunk at a lawn party", ""));
        gQuotes.add(new QuoteData("Skunk", "Make yourself a good man, then you can be certain there is at least one less skunk in the world", "American Proverb"));
        gQuotes.add(new QuoteData("Skunk", "Sometimes when you get in a fight with a skunk, you can't tell who started it.", "Lloyd Doggett"));

        // Sloth
        gQuotes.add(new QuoteData("Sloth", "All things are easy to industry, all things are difficult to sloth", "Benjamin Franklin"));
        gQuotes.add(new QuoteData("Sloth", "Diligence overcomes difficulties, sloth makes them", "Benjamin Franklin"));

        // Snail
        gQuotes.add(new QuoteData("Snail", "In philosophy if you aren't moving at a snail's pace you aren't moving at all", "Iris Murdoch"));
        gQuotes.add(new QuoteData("Snail", "The hand that dips into the bottom of the pot will eat the biggest snail", "Wole Soyinka"));

        // Sparrow
        gQuotes.add(new QuoteData("Sparrow", "I am only a sparrow amongst a great flock of sparrows", "Evita Peron"));
        gQuotes.add(new QuoteData("Sparrow", "The old age of an eagle is better than the youth of a sparrow", "Proverb"));

        // Spider
        gQuotes.add(new QuoteData("Spider", "When spider webs unite, they can tie up a lion", "Ethiopian Proverb"));
        gQuotes.add(new QuoteData("Spider", "Whose hope shall be cut off, and whose trust shall be a spider's web. (Job 8:14)", "Bible"));
        gQuotes.add(new QuoteData("Spider", "The bird a nest, the spider a web, man friendship.", "William Blake"));

        // Squirrel
        gQuotes.add(new QuoteData("Squirrel", "A squirrel is just a rat with a cuter outfit!", "Sarah Jessica Parker"));
        gQuotes.add(new QuoteData("Squirrel", "Even a blind squirrel finds an acorn sometimes", ""));

        // Stork
        gQuotes.add(new QuoteData("Stork", "His mother should have thrown him away and kept the stork", "Mae West"));
        gQuotes.add(new QuoteData("Stork", "The only bird that gives the poor a real tumble is the stork", "Wilson Mizner"));

        // Swan
        gQuotes.add(new QuoteData("Swan", "Ego: The fallacy whereby a goose thinks he's a swan", "Anna Bor"));
        gQuotes.add(new QuoteData("Swan", "Now wakes the hour, Now sleeps the swan, Behold the dream, The dream is gone", "Pink Floyd"));

        // Tarantula
        gQuotes.add(new QuoteData("Tarantula", "He looked about as inconspicuous as a tarantula on a slice of angel food", "Raymond Chandler"));

        // Tiger
        gQuotes.add(new QuoteData("Tiger", "He who rides a tiger is afraid to dismount", "Chinese Proverbs"));
        gQuotes.add(new QuoteData("Tiger", "In the past, those who foolishly sought power by riding on the back of the tiger ended up inside.", "John Fitzgerald"));
        gQuotes.add(new QuoteData("Tiger", "When a man wants to murder a tiger, it's called sport; when the tiger wants to murder him it's called ferocity", "George Bernard Shaw"));

        // Trepang
        gQuotes.add(new QuoteData("Trepang", "Large sea cucumbers that are taken mostly in the southwestern Pacific and are boiled, dried, and used especially in Asian cuisine", ""));

        // Turkey
        gQuotes.add(new QuoteData("Turkey", "A lot of Thanksgiving days have been ruined by not carving the turkey in the kitchen", "Kin Hubbard"));
        gQuotes.add(new QuoteData("Turkey", "A turkey never voted for an early Christmas.", "Irish Proverb"));
        gQuotes.add(new QuoteData("Turkey", "Coexistence... what the farmer does with the turkey - until Thanksgiving", "Mike Connolly"));

        // Turtle
        gQuotes.add(new QuoteData("Turtle", "All the thoughts of a turtle are turtle", "Ralph Waldo Emerson"));
        gQuotes.add(new QuoteData("Turtle", "Anytime you see a turtle up on top of a fence post, you know he had some help", "Alex Haley"));
        gQuotes.add(new QuoteData("Turtle", "The turtle makes progress only when he sticks his neck out", "James Bryant"));

        // Whale
        gQuotes.add(new QuoteData("Whale", "If you were to make little fishes talk, they would talk like whales", "Oliver Goldsmith"));
        gQuotes.add(new QuoteData("Whale", "The whale is endangered, while the ant continues to do just fine", "Bill Vaughn"));
        // A repeat of an Eel text. As with the other shared texts, only lookups for "Whale" can
        // return this entry.
        gQuotes.add(new QuoteData("Whale", "There is no eel so small but it hopes to become a whale", "German Proverb"));

        // Wolf
        gQuotes.add(new QuoteData("Wolf", "Fear makes the wolf bigger than he is", "German Proverb"));
        gQuotes.add(new QuoteData("Wolf", "If you call one wolf, you invite the pack", "Bulgarian Proverb"));
        gQuotes.add(new QuoteData("Wolf", "Live with wolves, and you learn to howl", "Spanish Proverb"));

        // Woodpecker
        gQuotes.add(new QuoteData("Woodpecker", "Even the lonely woodpecker owes his success to the fact that he uses his head", "Joe Marcucci"));
        gQuotes.add(new QuoteData("Woodpecker", "The ivory-billed woodpecker has a rare chance at recovery, but no one is listening.", "David Carruth"));
        gQuotes.add(new QuoteData("Woodpecker", "When a dead tree falls, the woodpeckers share in its death", "Malayan Proverb"));

        // Yeti
        gQuotes.add(new QuoteData("Yeti", "Seeing the yeti will really startle the guests because it is so real, so convincing", "Joe Rohde"));
        gQuotes.add(new QuoteData("Yeti", "There is indeed a legend of a yeti, or abominable snowman, that is considered the protector of the Himalayas", "Kathy Rogers"));
        gQuotes.add(new QuoteData("Yeti", "There is precious little in civilization to appeal to a Yeti", "Edmund Hillary"));

        // Zebra
        gQuotes.add(new QuoteData("Zebra", "A zebra does not change its spots.", "Al Gore"));
        // Zebra closes the table; adding an element anywhere only requires the new entries to
        // share one exact key string.
        gQuotes.add(new QuoteData("Zebra", "You had to drive through the cows and sheep to get to the zebras", "Rod Weeks"));
    }

    /**
     * Runs a linear scan over the whole table and allocates a new Vector on every call, so calling
     * it once when a quote is chosen costs less than calling it on every frame. The result is one
     * of the entries whose element equals the argument, or a new QuoteData when nothing matches.
     */
    public QuoteData getQuote(String element) {

        int count = gQuotes.size();
        Vector<QuoteData> result = new Vector<QuoteData>();
        for (int i = 0; i < count; i++) {
            // Uses String.equals, so matching is case-sensitive: "cat" finds nothing even though
            // "Cat" has three entries.
            if (gQuotes.elementAt(i).element.equals(element))
                result.add(gQuotes.elementAt(i));
        }

        // Chooses among three cases. Exactly one match returns that match directly. Several
        // matches pass size minus one to Utils.rand and use its result as the index, so for three
        // matches the argument is 2. No match returns a new QuoteData, whose text or element the
        // draw methods check before drawing anything.
        return result.size() == 1 ? result.elementAt(0) : (result.size() > 1 ? result.elementAt(Utils.rand(result
                .size() - 1)) : new QuoteData());
    }

    /**
     * Releases the labels that the draw methods created, keyed by the same text and author
     * strings. The text goes to fontMedium and the author to fontAuthor, matching the fonts used
     * in initLabel. Call it once the quote is no longer shown; a later draw call builds the labels
     * again through initLabel.
     */
    public void deleteLabels(QuoteData q) {
        m_game.fontMedium.deleteLabel(q.text);
        m_game.fontAuthor.deleteLabel(q.author);
    }

    public void initQuote(QuoteData q) {

    }

    /**
     * Called once per frame, with t counting up from the moment the quote appears. The quote text
     * is drawn near the left margin in a brown colour, and the author is aligned to the right
     * edge. Both fonts are set back to white before the method returns.
     */
    public void DrawQuote(GL10 gl, QuoteData q, float t) {
        // An empty element or empty text skips all drawing, and also the colour change, so the
        // fonts keep whatever colour they already had.
        if (q.element.length() == 0 || q.text.length() == 0)
            return;

        // The entry slide runs on t2 = 4t and lasts while t2 is below π/2, that is while t is
        // under about 0.393. During it dx = 200·cos(t2) falls from 200 to 0. At t = 0.2, for
        // example, t2 = 0.8 and dx ≈ 139.3.
        float coef = 4.0F;
        float t2 = t * coef;
        float dx = 0.0F;
        // After the slide, dx = 10·sin(0.5·(t − 2π)), because π/2 times coef equals 2π. It uses t,
        // not t2, so the sway has a period of 4π in t and moves the text between 10 and 30 pixels
        // from the left. At t = 3π, for example, dx = 10 and x = 10.
        if (t2 < 1.5707963267948966)
            dx = (float) (200.0 * Math.cos(t2));
        else
            dx = (float) (10.0 * Math.sin(0.5 * (t - 1.5707963267948966 * coef)));

        // The text rests 20 pixels from the left edge. Subtracting dx starts it at x = −180 when t
        // = 0, off the left side, and it reaches 20 when dx reaches 0.
        float x = 20.0F;
        x -= dx;
        // At this point y is the vertical centre of the quote text; after the label height is
        // known it is reduced by half of that height.
        float y = 345.0F;

        // A quote with no author is drawn 10 pixels further along y, so y becomes 355.
        if (q.author.equals(""))
            y += 10;
        // In HD mode y is set to 600, which replaces the 345 or 355 chosen above, so the no-author
        // shift has no effect there.
        if (m_game.getEngine().m_useHD)
            y = 600;

        // Both fonts take the same dark brown colour. The colour persists on the font objects,
        // which is why the end of this method sets them back to white.
        m_game.fontMedium.setColor(48, 38, 25, 255);
        m_game.fontAuthor.setColor(48, 38, 25, 255);

        String s = q.text;
        // The label is rebuilt from the same string on every frame, with the screen width minus 20
        // passed as the width argument. deleteLabels later frees it by the same string.
        m_game.fontMedium.initLabel(gl, s, m_game.SCR_W - 20, false);
        int h = m_game.fontMedium.getLabelHeight(s);
        // Integer halving of h centres the text block on y. For example, a label 41 high gives h /
        // 2 = 20, so the text's y becomes 325 from a base of 345.
        y -= h / 2;
        m_game.fontMedium.drawLabel(gl, s, x, y);

        // The author's width is measured before its label is built, and the right-alignment below
        // depends on that width.
        float w = m_game.fontAuthor.stringWidth(q.author);
        m_game.fontAuthor.initLabel(gl, q.author);
        // The author's left edge is SCR_W − x − w, which is SCR_W − 20 + dx − w. It mirrors the
        // text's margin and moves the opposite way to the text. With SCR_W = 480, w = 100 and dx =
        // 0 the author spans 360 to 460. At t = 0 it starts at 560, off the right side. Its y is
        // offset from the text's y by the text height h.
        m_game.fontAuthor.drawLabel(gl, q.author, m_game.SCR_W - x - w, h + y);

        // Sets both fonts back to white so that text drawn later with them, including by
        // DrawQuoteCredits, which sets no colour itself, is not left brown.
        m_game.fontMedium.setColor(255, 255, 255, 255);
        m_game.fontAuthor.setColor(255, 255, 255, 255);
    }

    /**
     * Draws only the quote text, centred on the screen horizontally and on the given y vertically,
     * using the same slide-in curve as DrawQuote and a sway of 5 pixels instead of 10. No author
     * is drawn here.
     */
    public void DrawQuoteCentered(GL10 gl, QuoteData q, float t, float y) {
        // The colour is set before the empty check, so fontMedium is white after this call even
        // when nothing is drawn.
        m_game.fontMedium.setColor(255, 255, 255, 255);

        // Only the text is checked here; unlike DrawQuote, an empty element does not stop the
        // drawing.
        if (q.text.length() == 0)
            return;

        float coef = 4.0F;
        float t2 = t * coef;
        float dx = 0.0F;
        // Until t reaches about 0.393, dx eases from 200 to 0. After that dx swings between −5 and
        // 5 with a period of 4π in t.
        if (t2 < 1.5707963267948966)
            dx = (float) (200.0 * Math.cos(t2));
        else
            dx = (float) (5.0 * Math.sin(0.5 * (t - 1.5707963267948966 * coef)));

        String s = q.text;
        // The label is built again on each call with the boolean argument set to true, and its
        // height and width are then read from the same string.
        m_game.fontMedium.initLabel(gl, s, true);
        int h = m_game.fontMedium.getLabelHeight(s);

        // w is an int, so w / 2 uses integer division; an odd width such as 201 gives 100.
        int w = m_game.fontMedium.getLabelWidth(s);
        float f = y - h / 2;
        // The left edge is the screen centre minus half the label width minus dx. With SCR_W = 480
        // and w = 201 the text rests at 140, and at t = 0 it starts at −60 and slides in from the
        // left. Subtracting h / 2 from y centres the text vertically on y.
        m_game.fontMedium.drawLabel(gl, s, m_game.SCR_W / 2 - w / 2 - dx, f);
    }

    /**
     * Draws the quote centred on a caller-given point (x, y), with the author's right edge at rest
     * lined up with the right edge of the text. Both strings slide in and sway by the same dx but
     * in opposite directions. No colour is set here, so the fonts' current colours apply.
     */
    public void DrawQuoteCredits(GL10 gl, QuoteData q, float t, float x, float y) {
        // Only empty text returns early; an empty author is still built and drawn as a label.
        if (q.text.length() == 0)
            return;
        float coef = 4.0F;
        float t2 = t * coef;
        float dx = 0.0F;
        if (t2 < 1.5707963267948966)
            dx = (float) (200.0 * Math.cos(t2));
        else
            dx = (float) (5.0 * Math.sin(0.5 * (t - 1.5707963267948966 * coef)));

        // Both labels are created on every call. The quote uses initLabel without a width or flag
        // argument, and deleteLabels frees both by the same strings.
        m_game.fontMedium.initLabel(gl, q.text);
        m_game.fontAuthor.initLabel(gl, q.author);

        // Width and height come from stringWidth and stringHeight as floats, so ww / 2 and hh / 2
        // keep their fractions.
        float ww = m_game.fontMedium.stringWidth(q.text);
        float hh = m_game.fontMedium.stringHeight(q.text);
        // The text's left edge is x − ww/2 − dx. With x = 240 and ww = 300 it rests at 90, and at
        // t = 0 it starts at −110.
        float xx = x - ww / 2 - dx;
        // The quote's y is 30 units away from the author's y; both are measured from y − hh/2.
        m_game.fontMedium.drawLabel(gl, q.text, xx, y - hh / 2 + 30);
        float w = m_game.fontAuthor.stringWidth(q.author);
        // The author's left edge is x + ww/2 − w + dx, so its right edge is x + ww/2 + dx. With x
        // = 240, ww = 300, w = 80 and dx = 0 the author spans 310 to 390, ending where the text
        // ends. At t = 0 it starts 200 further right, at 510, moving the opposite way to the text.
        m_game.fontAuthor.drawLabel(gl, q.author, ww / 2 + x - w + dx, y - hh / 2);
    }
}
