/*
 * Callback receiving the video path of a clicked trailer page.
 */
package com.dalbelio.doodlefarm_free.moregames;

public interface WatchTrailerHandler
{
  public void OnWatchTrailer(String trailerPath);
}
