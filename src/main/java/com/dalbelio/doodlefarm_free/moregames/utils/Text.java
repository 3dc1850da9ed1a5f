/*
 * Word-wraps text into a rectangle and draws it line by line with a GLFont. The main
 * WriteWordWrapped measures the string character by character and passes each finished line to
 * WriteWordWrappedHelper, which draws it and can append it to a vector. The vector overload
 * redraws those stored lines without measuring them again, and makeVector splits text in the same
 * way using Paint widths.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

import android.graphics.Paint;

import com.dalbelio.doodlefarm_free.ofRectangle;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.Text.GLFont;

public class Text {
	
	/**
	 * Draws theLength characters from theOffset, clipped to theMaxChars, and returns their width;
	 * it returns -1 once theOffset reaches theMaxChars, which callers treat as the end.
	 */
	static int WriteWordWrappedHelper(GL10 gl, GLFont f, String theString, int theX, int theY, int theWidth, int theJustification, boolean drawString, int theOffset, int theLength,int theMaxChars, Vector<String> strings)
	{
		
		if (theOffset+theLength > theMaxChars)
	    {
	      theLength = theMaxChars - theOffset;
	      if (theLength <= 0) return -1;
	    }
		
		String s = theString.substring(theOffset, theOffset+theLength);
		
        if (theJustification==0) {
        	float w = f.stringWidth2(s);
        	theX = (int)(theWidth/2+theX-w/2);
        }
        
        {
        f.drawString(gl, s, 0.5f+theX, theY);
        
    	    if(strings != null)
    	    	strings.add(s);
        }
        
        // It returns the pixel width drawn.
        return (int) f.stringWidth2(s);
	}
	
	/**
	 * Redraws lines that are already wrapped, one per line spacing.
	 */
	static void WriteWordWrapped(GL10 gl, GLFont aFont, ofRectangle theRect, Vector<String> strings, int theLineSpacing, int theJustification, int[] theMaxWidth, int theMaxChars, int[] theLastWidth)
	{
		
		int count = strings.size();
		int xx1 = (int) theRect.x;
		int yy1 = (int) theRect.y;
		for(int i=0; i<count; i++){
			String s = strings.elementAt(i);
			WriteWordWrappedHelper(gl, aFont, s, xx1, yy1, (int)theRect.width, theJustification, true, 0, s.length(), theMaxChars, null);
			yy1 += theLineSpacing;
		}
		
	}
	
	/**
	 * Returns the y offset of the last line, relative to theRect.y. theMaxWidth and theLastWidth
	 * are one-element arrays that pass widths out, and theLastWidth also passes in the first
	 * line's indent.
	 */
	public static int WriteWordWrapped(GL10 gl, GLFont aFont, ofRectangle theRect, String theLine, int theLineSpacing, int theJustification, int[] theMaxWidth, int theMaxChars, int[] theLastWidth, Vector<String> strings)
	{
		if (theMaxChars < 0) theMaxChars = theLine.length();

		int aYOffset = 0;

		// A value of -1 uses the font height of the whole string as the line spacing.
		if (theLineSpacing == -1){
			theLineSpacing = (int) aFont.stringHeight(theLine);
		}

		int	aYAdvance;

		int aCurPos = 0, aLineStartPos = 0;
		int aCurWidth = 0;

		char aCurChar = 0;
		int aSpacePos = -1;
		int aMaxWidth = 0;
		int anIndentX = 0;
		int aCurrentLineMaxWidth = 0, aLineMaxWidth = 0;
		if(theLastWidth != null)
		{
			aCurWidth = 0;
			anIndentX = theLastWidth[aCurWidth];
			aCurWidth = anIndentX;
		}

		while(aCurPos < theLine.length())
		{
			aCurChar = theLine.charAt(aCurPos);

			if (aCurChar == ' ') 
			{
				aSpacePos = aCurPos;
				aCurrentLineMaxWidth = aCurWidth;
			}
			else if(aCurChar == '\n') 
			{
				// A newline pushes the width past the rectangle to force the break branch below,
				// and marks itself as the break point so the line ends before it.
				aCurrentLineMaxWidth = aCurWidth;
				aCurWidth = (int) theRect.width + 1;
				aSpacePos = aCurPos;
				aCurPos++;
			}

			int aWrittenWidth;

			aCurWidth += aFont.stringWidth2(String.valueOf(aCurChar));

			if (aCurWidth > theRect.width)
			{

				// The line ends at the last space or newline, and any spaces after it are skipped
				// so the next line does not begin with them.
				if (aSpacePos != -1)
				{
					WriteWordWrappedHelper(gl, aFont, theLine, (int)theRect.x+anIndentX, (int)theRect.y+aYOffset, (int)theRect.width, theJustification, true, aLineStartPos, aSpacePos-aLineStartPos, theMaxChars, strings);
					aWrittenWidth = aCurWidth+anIndentX;

					if (aWrittenWidth < 0)
						break;  // We're off the end of the rectangle now

					aCurPos = aSpacePos + 1;

					if (aCurChar != '\n')
					{
						int aLineLen = theLine.length();
						while (aCurPos < aLineLen && theLine.charAt(aCurPos)==' ') aCurPos++;
					}
				}
				else
				{
					// With no space on the line, the word is cut before the character that
					// overflowed, but at least one character is written so the loop keeps
					// advancing.
					if (aCurPos < aLineStartPos + 1)
						aCurPos++;

					int xx1 = (int)theRect.x+anIndentX;
					int yy1 = (int)theRect.y+aYOffset;
					aWrittenWidth = WriteWordWrappedHelper(gl, aFont, theLine, xx1, yy1, (int)theRect.width, theJustification, true,  aLineStartPos, aCurPos - aLineStartPos, theMaxChars, strings);

					if (aWrittenWidth < 0)
						break;  // We're off the end of the rectangle now

					aCurrentLineMaxWidth = aWrittenWidth;

					if ((theMaxWidth != null) && (aWrittenWidth > theMaxWidth[0]))
						theMaxWidth[0] = aWrittenWidth;
					if (theLastWidth != null)
						theLastWidth[0] = aWrittenWidth;

				}

				if(aWrittenWidth > aMaxWidth){
					aMaxWidth = aWrittenWidth;
					if(aCurrentLineMaxWidth == 0)
						aCurrentLineMaxWidth = aWrittenWidth;
				}


				// The indent from theLastWidth applies only to the first line.
				aLineStartPos = aCurPos;
				aSpacePos = -1;
				aYAdvance = theLineSpacing;
				aCurWidth = 0;
				anIndentX = 0;
				aYOffset += aYAdvance;
				aLineMaxWidth = Math.max(aLineMaxWidth, aCurrentLineMaxWidth);
				aCurrentLineMaxWidth = 0;
			}
			else
				aCurPos++;
		}

		if(aLineStartPos < theLine.length())
		{
			int xx1 = (int)theRect.x+anIndentX;
			int yy1 = (int)theRect.y+aYOffset;
			int aWrittenWidth = WriteWordWrappedHelper(gl, aFont, theLine, xx1, yy1, (int)theRect.width, theJustification, true, aLineStartPos, theLine.length() - aLineStartPos, theMaxChars, strings);

      if (aWrittenWidth >= 0)
        {
          aLineMaxWidth = Math.max(aLineMaxWidth, aWrittenWidth);

          if (theMaxWidth != null && aWrittenWidth > theMaxWidth[0])
            theMaxWidth[0] = aWrittenWidth;

          if (theLastWidth != null)
            theLastWidth[0] = aWrittenWidth;

          aYAdvance = theLineSpacing;
          aYOffset += aYAdvance;
        }
		}
		else if (aCurChar == '\n') 
		{
			// Text that ends in a newline still takes a line of height, and the last width becomes
			// 0.
			aYOffset += theLineSpacing;
			if (theLastWidth != null)
				theLastWidth[0] = 0;
		}

    if (aLineMaxWidth == 0)
      aLineMaxWidth = aCurWidth;

    if (theMaxWidth != null)
      theMaxWidth[0] = aLineMaxWidth;

		// Two lines at spacing 20 bring aYOffset to 40, so this returns 20, the top of the last
		// line.
		return aYOffset-theLineSpacing;
	}
	
	String FormatLine(GLFont aFont, String theLine, int aWidth) 
	{
		return "";
	}
	
	/**
	 * Splits str into lines no wider than maxW, breaking at each newline, after the last space
	 * where possible, and inside a word otherwise; a line broken at a space keeps that trailing
	 * space.
	 */
	public static void makeVector(Paint paint, String str, Vector<String> vector, int maxW){
		int lenStr = str.length();
		int curPos = 0;
		int lastPos = 0;
		int startPos = 0;
		while(curPos < lenStr){
			char c = str.charAt(curPos);
			if(c == '\n')
			{
				String s = str.substring(startPos, curPos);
				vector.add(s);
				startPos = curPos+1; // left after first '\n'
			}
			if(c == ' '){
				lastPos = curPos+1;
			}
			String ss = str.substring(startPos, curPos+1);
			int w = (int)Math.ceil(paint.measureText(ss));
			// With no space since startPos, the word is cut before this character (taking at least one).
			if(w > maxW){
				if(lastPos <= startPos) lastPos = Math.max(curPos, startPos+1);
				String s = str.substring(startPos, lastPos);
				vector.add(s);
				// If "ab c" fits but "ab cd" does not, "ab " is added and measuring restarts at
				// "cd".
				startPos = lastPos;
				curPos = startPos;
			}
			curPos++;
		}
		// A string that ends in a newline adds no empty last line.
		if(lenStr > 0 && curPos != startPos){
			String s = str.substring(startPos);
			vector.add(s);
		}
	}

}
