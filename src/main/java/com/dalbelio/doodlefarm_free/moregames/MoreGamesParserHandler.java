/*
 * SAX handler that builds a list of Game objects from a more-games XML document. Character data
 * goes into a builder that is cleared at every start and end tag, so at an element's end the
 * builder holds that element's trailing text. Header values (Icon, Title, GetFree, GetFull) and
 * page content (Image, Text) are kept in fields. A Page start creates the current Game if none
 * exists, a Page end adds a picture or text page, and a Game end appends the game to the list.
 */
package com.dalbelio.doodlefarm_free.moregames;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MoreGamesParserHandler extends DefaultHandler
{
  boolean m_phraseOnly = false;
  int m_sectionIndex = 0;
  int m_subSectionIndex = 0;

  int m_secLevel = 0;
  int m_currSectionIndex;
  int m_currSubSectionIndex;
  int topicLevel = 0;
  int childNodeIndex = 0;

  WatchTrailerHandler m_handler;

  public String m_version = "";

  private Vector<Game> m_games;
  private Game m_curGame;
  private GamePage m_curGamePage;
  private StringBuilder builder;

  private String icon;
  private String title;
  private String getfree;
  private String getfull;
  private String m_pageType;
  private String image;
  private String text;
  private String video;

  static final String Game = "Game";
  static final String Icon = "Icon";
  static final String Title = "Title";
  static final String GetFree = "GetFree";
  static final String GetFull = "GetFull";
  static final String Page = "Page";
  static final String Image = "Image";
  static final String Text = "Text";
  static final String Video = "Video";

  private String m_currTag;

  public MoreGamesParserHandler(WatchTrailerHandler handler)
  {
    m_handler = handler;
  }

  /**
   * Returns the games gathered so far; the list is created in startDocument, so it is null before
   * parsing starts.
   */
  public Vector<Game> getTopicTree()
  {
    return m_games;
  }

  @Override
  public void characters(char[] ch, int start, int length) throws SAXException
  {
    {
      super.characters(ch, start, length);
      builder.append(ch, start, length);
      String s = builder.toString();
    }
  }

  @Override
  public void endElement(String uri, String localName, String name) throws SAXException
  {
    super.endElement(uri, localName, name);
    // Resetting m_curGame lets the next Page element create a new game.
    if (localName.equals(Game))
    {
      if (m_curGame != null)
      {
        m_games.add(m_curGame);
      }
      m_curGame = null;
    }
    else if (localName.equals(Icon))
    {
      icon = builder.toString();
    }
    else if (localName.equals(Title))
    {
      title = builder.toString();
    }
    else if (localName.equals(GetFree))
    {
      getfree = builder.toString();
    }
    else if (localName.equals(GetFull))
    {
      getfull = builder.toString();
    }
    else if (localName.equals(Page))
    {
      // The page uses the Image and Text values read before this end tag; these fields are never
      // cleared, so a missing child reuses the previous page's value.
      if (m_pageType.equals("picture"))
      {
        m_curGamePage = new PicTextPage(image, text);
        m_curGame.AddPage(m_curGamePage);
      }
      if (m_pageType.equals("text"))
      {
        m_curGamePage = new TextPage(text);
        m_curGame.AddPage(m_curGamePage);
      }
    }
    else if (localName.equals(Image))
    {
      image = builder.toString();
    }
    else if (localName.equals(Text))
    {
      text = builder.toString();
    }
    else if (localName.equals(Video))
    {
      video = builder.toString();
    }
    else if (localName.equals("Version"))
    {
      m_version = builder.toString();
    }

    // Clearing here keeps text between sibling tags out of the next element's value.
    builder.setLength(0);
  }

  @Override
  public void startDocument() throws SAXException
  {
    super.startDocument();
    m_games = new Vector<Game>();
    builder = new StringBuilder();
  }

  @Override
  public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException
  {
    super.startElement(uri, localName, name, attributes);
    builder.setLength(0);

    if (localName.equals(Game))
    {
    }
    if (localName.equals(Page))
    {
      // the game is created lazily from the header elements read so far
      if (m_curGame == null)
      {
        // Header values must come before the first Page of each game; otherwise the values left
        // from the previous game are used.
        m_curGame = new Game(icon, title, getfree, getfull);
      }
      int i = 0, atrCount = attributes.getLength();
      for (; i < atrCount; i++)
      {
        // Only the type attribute is read; with none, the page type stays as an earlier Page set
        // it.
        if (attributes.getLocalName(i).equals("type"))
        {
          m_pageType = attributes.getValue(i);
        }
      }
    }
    else if (localName.equals("Version"))
    {
    }
  }
}
